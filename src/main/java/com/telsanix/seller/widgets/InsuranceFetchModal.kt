/*
 * Shows an in-window form that collects a number, a document and a chasis value for one insurance
 * operation method and hands them to a callback. The caller sets method and onAccept, then calls
 * show, which inflates a fresh layout, fills in the method's name and logo, and attaches it over
 * the activity's content view; hide detaches it again. Tapping send does not close the form, so
 * the callback decides when to call hide.
 */
package com.telsanix.seller.widgets

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.telsanix.seller.R
import com.telsanix.seller.databinding.InsuranceFetchModalBinding
import com.telsanix.seller.models.OperationsMethodsModel
import com.telsanix.seller.utils.hideKeyboard
import com.telsanix.seller.utils.Constants

class InsuranceFetchModal(private val context: AppCompatActivity) {
    var onAccept: ((number: String, document: String, chasis:String, method: OperationsMethodsModel) -> Unit)? = null

    var method: OperationsMethodsModel? = null

    private var viewGroup: ViewGroup? = null

    private var binding: InsuranceFetchModalBinding? = null

    fun show() {
        binding = InsuranceFetchModalBinding.inflate(context.layoutInflater)

        binding!!.btnCancel.setOnClickListener {
            hide()
        }

        // Reads the three fields at tap time; method must be set by then or the !! throws.
        binding!!.btnSend.setOnClickListener {
            onAccept?.invoke(binding!!.tiNumber.text.toString(),binding!!.tiDocument.text.toString(),binding!!.tiChasis.text.toString(), method!!)
        }

        binding!!.txtOperatorName.text = method?.name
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
    fun setOnAccept(onAccept: (String, String, String, OperationsMethodsModel) -> Unit) { this.onAccept = onAccept }
}
