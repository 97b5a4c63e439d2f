/*
 * Binds each InvoiceTypeModel to an invoice row showing its name, a fixed set of amount lines,
 * optional detail lines and a logo. BaseAdapter declares the two overrides: bindingInflater
 * supplies the row binding and onItemViewReady fills it for one item. Each prefixed line takes its
 * prefix from the text the layout first gave that view, saved in the view's tag, so rebinding a
 * reused row never stacks prefixes. The logo is one adapter-wide value, so every row loads the
 * same image.
 */
package com.telsanix.seller.content.main.ui.operations.actions.invoices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bumptech.glide.Glide
import com.telsanix.seller.R
import com.telsanix.seller.base.BaseAdapter
import com.telsanix.seller.databinding.InvoiceMethodItemBinding
import com.telsanix.seller.models.InvoiceTypeModel
import com.telsanix.seller.utils.Constants

class AvailableInvoicesAdapter : BaseAdapter<InvoiceTypeModel, InvoiceMethodItemBinding>() {

    /**
     * Path appended to Constants.BASE_URL_IMAGE for every row's image. A change reaches only rows
     * bound afterwards, since nothing here refreshes rows already on screen.
     */
    var logo = ""

    /**
     * Passes attachParent through, so the caller decides whether the inflated row is added to
     * parent at once.
     */
    override fun bindingInflater(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        attachParent: Boolean
    ): InvoiceMethodItemBinding =
        InvoiceMethodItemBinding.inflate(layoutInflater, parent, attachParent)

    /**
     * Sets every view on each call and picks visibility in both branches, because a reused row
     * still holds the state of the item it showed before.
     */
    override fun onItemViewReady(
        binding: InvoiceMethodItemBinding,
        item: InvoiceTypeModel,
        position: Int
    ) {
        binding.run {
            txtUserName.text = item.name
            // Each amount line starts from the label its layout gives the view and adds "$ " and
            // the value, e.g. "Total: " with 12.5 gives "Total: $ 12.5", however often the row is
            // reused.
            txtMinAmount.text = "${txtMinAmount.label()}\$ ${item.amountMin}"
            txtMinServiceCharge.text = "${txtMinServiceCharge.label()}\$ ${item.minServiceCharge}"
            txtMinTotal.text = "${txtMinTotal.label()}\$ ${item.newMinTotal}"
            txtTotalAmount.text = "${txtTotalAmount.label()}\$ ${item.total}"
            txtReconnectionAmount.text = "${txtReconnectionAmount.label()}\$ ${item.amountReconnection}"
            txtChargeService.text = "${txtChargeService.label()}\$ ${item.serviceCharge}"
            txtTotalAmountPayed.text = "${txtTotalAmountPayed.label()}\$ ${item.newTotal}"

            // Optional lines are hidden for null or empty values; the address is the only one
            // shown without a label prefix.
            if (item.address.isNullOrEmpty()) {
                txtAddress.visibility = View.GONE
            } else {
                txtAddress.visibility = View.VISIBLE
                txtAddress.text = item.address
            }

            if (item.sVar.isNullOrEmpty()) {
                txtSVar.visibility = View.GONE
            } else {
                txtSVar.visibility = View.VISIBLE
                txtSVar.text = "${txtSVar.label()}${item.sVar}"
            }

            // A null flag hides the line; otherwise the label is followed by "Si" or "No", e.g. a
            // label "Mandatory: " with true gives "Mandatory: Si".
            if (item.mandatory == null) {
                txtMandatory.visibility = View.GONE
            } else {
                txtMandatory.visibility = View.VISIBLE
                txtMandatory.text = "${txtMandatory.label()}${if (item.mandatory) "Si" else "No"}"
            }

            if (item.debtType.isNullOrEmpty()) {
                txtDebtType.visibility = View.GONE
            } else {
                txtDebtType.visibility = View.VISIBLE
                txtDebtType.text = "${txtDebtType.label()}${item.debtType}"
            }

            if (item.dateExpiration.isNullOrEmpty()) {
                txtDateExpiration.visibility = View.GONE
            } else {
                txtDateExpiration.visibility = View.VISIBLE
                txtDateExpiration.text = "${txtDateExpiration.label()}${item.dateExpiration}"
            }

            // Amount rows of zero or below are hidden after their text is set, the others shown.
            if (item.amountMin.toDouble() <= 0) {
                txtMinAmount.visibility = View.GONE
            } else {
                txtMinAmount.visibility = View.VISIBLE
            }

            if (item.minServiceCharge.toDouble() <= 0) {
                txtMinServiceCharge.visibility = View.GONE
            } else {
                txtMinServiceCharge.visibility = View.VISIBLE
            }

            if (item.newMinTotal.toDouble() <= 0) {
                txtMinTotal.visibility = View.GONE
            } else {
                txtMinTotal.visibility = View.VISIBLE
            }

            if (item.amountReconnection.toDouble() <= 0) {
                txtReconnectionAmount.visibility = View.GONE
            } else {
                txtReconnectionAmount.visibility = View.VISIBLE
            }

            // Scales the shared logo to fit imgInvoice, showing ic_circle_logo while loading and
            // again if the load fails.
            Glide.with(txtUserName.context)
                .load("${Constants.BASE_URL_IMAGE}${logo}")
                .fitCenter()
                .placeholder(R.drawable.ic_circle_logo)
                .error(R.drawable.ic_circle_logo)
                .into(imgInvoice)
        }
    }

    /** The label the layout gives this view, kept in its tag so that a reused row starts from it. */
    private fun TextView.label() = (tag ?: text.toString().also { tag = it }).toString()

    // Java-style setters for the properties above, in the form the screens call them.
    @JvmName("assignLogo")
    fun setLogo(logo: String) { this.logo = logo }
}
