/*
 * Shows a confirmation panel for paying an invoice, where the user pays either its full new total
 * or its new minimum total, each through its own callback. The caller fills logo, number,
 * operator, invoiceType and the callbacks before show, which copies them into a freshly inflated
 * layout and attaches it over the activity's content view; hide detaches it.
 */
package com.telsanix.seller.widgets

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.telsanix.seller.R
import com.telsanix.seller.databinding.InvoiceConfirmationModalBinding
import com.telsanix.seller.models.InvoiceTypeModel
import com.telsanix.seller.utils.hideKeyboard
import com.telsanix.seller.utils.Constants

class InvoiceConfirmationModal(private val context: AppCompatActivity) {
    var onAcceptTotal: ((number: String, invoiceType: InvoiceTypeModel) -> Unit)? = null

    var onAcceptMin: ((number: String, invoiceType: InvoiceTypeModel) -> Unit)? = null

    var logo = ""

    var number = ""

    var operator = ""

    var invoiceType: InvoiceTypeModel? = null

    private var viewGroup: ViewGroup? = null

    private var binding: InvoiceConfirmationModalBinding? = null

    fun show() {
        binding = InvoiceConfirmationModalBinding.inflate(context.layoutInflater)

        binding!!.btnBack.setOnClickListener{
            hide()
        }

        binding!!.tiNumber.setText(number)
        binding!!.tiMinAmount.setText("$ ${invoiceType?.newMinTotal}")
        binding!!.tiAmount.setText("$ ${invoiceType?.newTotal}")
        binding!!.txtUserName.text = invoiceType?.name
        binding!!.txtOperatorName.setText(operator)

        // invoiceType must be set before show, since the !! throws otherwise. A newMinTotal of 0
        // or below, such as 0, hides both the minimum-amount button and its field, so only the
        // full total can be chosen.
        if( invoiceType?.newMinTotal!!.toDouble() <= 0 ) {
            binding!!.btnMinAmount.visibility = View.GONE
            binding!!.tilMinAmount.visibility = View.GONE
        }

        // The callbacks receive the number property as read at tap time, not the text in tiNumber,
        // so edits to that field are not passed on.
        binding!!.btnMinAmount.setOnClickListener {
            onAcceptMin?.invoke(number, invoiceType!!)
        }

        binding!!.btnTotalAmount.setOnClickListener {
            onAcceptTotal?.invoke(number, invoiceType!!)
        }

        Glide.with(context)
            .load(Constants.BASE_URL_IMAGE+logo)
            .placeholder(R.drawable.ic_circle_logo)
            .error(R.drawable.ic_circle_logo)
            .into(binding!!.imgOperator)

        viewGroup = context.window.decorView.findViewById(android.R.id.content)
        viewGroup?.addView(binding!!.root)
    }

    /**
     * If show was never called, viewGroup is null and nothing is removed; properties and callbacks
     * remain, so a later show works again.
     */
    fun hide() {
        context.hideKeyboard()
        viewGroup?.removeView(binding?.root)
    }

    // Java-style setters for the properties above, in the form the screens call them.
    @JvmName("assignInvoiceType")
    fun setInvoiceType(invoiceType: InvoiceTypeModel) { this.invoiceType = invoiceType }
    @JvmName("assignLogo")
    fun setLogo(logo: String) { this.logo = logo }
    @JvmName("assignNumber")
    fun setNumber(number: String) { this.number = number }
    @JvmName("assignOperator")
    fun setOperator(operator: String) { this.operator = operator }
    @JvmName("assignOnAcceptMin")
    fun setOnAcceptMin(onAcceptMin: (String, InvoiceTypeModel) -> Unit) { this.onAcceptMin = onAcceptMin }
    @JvmName("assignOnAcceptTotal")
    fun setOnAcceptTotal(onAcceptTotal: (String, InvoiceTypeModel) -> Unit) { this.onAcceptTotal = onAcceptTotal }
}
