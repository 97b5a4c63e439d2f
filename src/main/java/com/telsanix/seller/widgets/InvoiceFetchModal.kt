/*
 * Shows an in-window form that asks for a single number for one invoice operation method and
 * passes it, with that method, to onAccept. Set method before show, because show reads its name
 * and logo into a newly inflated layout before attaching it to the activity's content view.
 * Sending leaves the form open; hide removes it.
 */
package com.telsanix.seller.widgets

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.telsanix.seller.R
import com.telsanix.seller.databinding.InvoiceFetchModalBinding
import com.telsanix.seller.models.OperationsMethodsModel
import com.telsanix.seller.utils.hideKeyboard
import com.telsanix.seller.utils.Constants

class InvoiceFetchModal(private val context: AppCompatActivity) {
    var onAccept: ((number: String, method: OperationsMethodsModel) -> Unit)? = null

    var method: OperationsMethodsModel? = null

    private var viewGroup: ViewGroup? = null

    private var binding: InvoiceFetchModalBinding? = null

    fun show() {
        binding = InvoiceFetchModalBinding.inflate(context.layoutInflater)

        binding!!.btnCancel.setOnClickListener {
            hide()
        }

        binding!!.btnSend.setOnClickListener {
            onAccept?.invoke(binding!!.tiNumber.text.toString(), method!!)
        }

        binding!!.txtOperatorName.text = method?.name
        // The image URL is the shared image base plus the method's logo; the circle logo shows
        // while loading and again if loading fails.
        Glide.with(context)
            .load(Constants.BASE_URL_IMAGE+method?.logo)
            .placeholder(R.drawable.ic_circle_logo)
            .error(R.drawable.ic_circle_logo)
            .fitCenter()
            .into(binding!!.imgOperator)

        viewGroup = context.window.decorView.findViewById(android.R.id.content)
        viewGroup?.addView(binding!!.root)
    }

    fun hide() {
        context.hideKeyboard()
        viewGroup?.removeView(binding?.root)
    }

    // Java-style setters for the properties above, in the form the screens call them.
    @JvmName("assignMethod")
    fun setMethod(method: OperationsMethodsModel) { this.method = method }
    @JvmName("assignOnAccept")
    fun setOnAccept(onAccept: (String, OperationsMethodsModel) -> Unit) { this.onAccept = onAccept }
}
