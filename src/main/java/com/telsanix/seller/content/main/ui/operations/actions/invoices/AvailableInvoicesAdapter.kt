package com.telsanix.seller.content.main.ui.operations.actions.invoices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.telsanix.seller.R
import com.telsanix.seller.base.BaseAdapter
import com.telsanix.seller.databinding.InvoiceMethodItemBinding
import com.telsanix.seller.models.InvoiceTypeModel
import com.telsanix.seller.utils.Constants

class AvailableInvoicesAdapter : BaseAdapter<InvoiceTypeModel, InvoiceMethodItemBinding>() {

    /**
     * Image file name shared by every row; it is appended to Constants.BASE_URL_IMAGE, so all rows
     * show the same logo.
     */
    var logo = ""

    override fun bindingInflater(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        attachParent: Boolean
    ): InvoiceMethodItemBinding =
        InvoiceMethodItemBinding.inflate(layoutInflater, parent, attachParent)

    override fun onItemViewReady(
        binding: InvoiceMethodItemBinding,
        item: InvoiceTypeModel,
        position: Int
    ) {
        binding.run {
            txtUserName.text = item.name
            // Each amount line keeps the view's current text (its label) and adds "$ " and the
            // value, e.g. "Total: " with 12.5 gives "Total: $ 12.5".
            txtMinAmount.text = "${txtMinAmount.text}\$ ${item.amountMin}"
            txtMinServiceCharge.text = "${txtMinServiceCharge.text}\$ ${item.minServiceCharge}"
            txtMinTotal.text = "${txtMinTotal.text}\$ ${item.newMinTotal}"
            txtTotalAmount.text = "${txtTotalAmount.text}\$ ${item.total}"
            txtReconnectionAmount.text = "${txtReconnectionAmount.text}\$ ${item.amountReconnection}"
            txtChargeService.text = "${txtChargeService.text}\$ ${item.serviceCharge}"
            txtTotalAmountPayed.text = "${txtTotalAmountPayed.text}\$ ${item.newTotal}"

            // A null or empty optional field hides its row instead of showing a bare label.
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
                txtSVar.text = "${txtSVar.text}${item.sVar}"
            }

            if (item.mandatory == null) {
                txtMandatory.visibility = View.GONE
            } else {
                txtMandatory.visibility = View.VISIBLE
                // The Boolean is shown as "Si" or "No" after the label.
                txtMandatory.text = "${txtMandatory.text}${if (item.mandatory) "Si" else "No"}"
            }

            if (item.debtType.isNullOrEmpty()) {
                txtDebtType.visibility = View.GONE
            } else {
                txtDebtType.visibility = View.VISIBLE
                txtDebtType.text = "${txtDebtType.text}${item.debtType}"
            }

            if (item.dateExpiration.isNullOrEmpty()) {
                txtDateExpiration.visibility = View.GONE
            } else {
                txtDateExpiration.visibility = View.VISIBLE
                txtDateExpiration.text = "${txtDateExpiration.text}${item.dateExpiration}"
            }

            // Amount rows of zero or below are hidden after their text is set.
            if (item.amountMin.toDouble() <= 0) {
                txtMinAmount.visibility = View.GONE
            }

            if (item.minServiceCharge.toDouble() <= 0) {
                txtMinServiceCharge.visibility = View.GONE
            }

            if (item.newMinTotal.toDouble() <= 0) {
                txtMinTotal.visibility = View.GONE
            }

            if (item.amountReconnection.toDouble() <= 0) {
                txtReconnectionAmount.visibility = View.GONE
            }

            // The placeholder shows while loading, and the same drawable is used if the load
            // fails.
            Glide.with(txtUserName.context)
                .load("${Constants.BASE_URL_IMAGE}${logo}")
                .fitCenter()
                .placeholder(R.drawable.ic_circle_logo)
                .error(R.drawable.ic_circle_logo)
                .into(imgInvoice)
        }
    }

    // Java-style setters for the properties above, in the form the screens call them.
    @JvmName("assignLogo")
    fun setLogo(logo: String) { this.logo = logo }
}
