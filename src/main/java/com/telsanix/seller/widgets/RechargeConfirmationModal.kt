/*
 * Overlays a recharge form on the host activity that reads a number and an amount and passes both,
 * with the chosen OperationsMethodsModel, to onAccept. The caller assigns method and onAccept
 * before calling show(). show() inflates a new binding, fills in the operator name and logo, and
 * adds the layout to the activity's content view. hide() hides the keyboard and detaches the
 * layout.
 */
package com.telsanix.seller.widgets

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.telsanix.seller.R
import com.telsanix.seller.databinding.RechargeConfirmationModalBinding
import com.telsanix.seller.models.OperationsMethodsModel
import com.telsanix.seller.utils.Constants
import com.telsanix.seller.utils.hideKeyboard

class RechargeConfirmationModal(private val context: AppCompatActivity) {
    var onAccept: ((String, String, OperationsMethodsModel) -> Unit)? = null
    var method: OperationsMethodsModel? = null
    private var viewGroup: ViewGroup? = null
    private var binding: RechargeConfirmationModalBinding? = null

    fun show() {
        binding = RechargeConfirmationModalBinding.inflate(context.layoutInflater)
        binding?.btnCancel?.setOnClickListener { hide() }
        binding?.btnSend?.setOnClickListener {
            // Both fields are passed as raw text with no checks. The overlay stays up until hide()
            // runs, and a null method throws here.
            onAccept?.invoke(
                binding?.tiNumber?.text.toString(),
                binding?.tiAmount?.text.toString(),
                method!!
            )
        }


        binding?.txtOperatorName?.text = method?.name

        Glide.with(context)
            .load("${Constants.BASE_URL_IMAGE}${method?.logo}")
            .placeholder(R.drawable.ic_circle_logo)
            .error(R.drawable.ic_circle_logo)
            .into(binding!!.imgOperator)

        // The content frame is looked up on each show(), and hide() removes the root from the most
        // recent show().
        viewGroup = context.window.decorView.findViewById(android.R.id.content)
        if (viewGroup != null) {
            viewGroup?.addView(binding?.root)
        }
    }

    fun hide() {
        context.hideKeyboard()
        if (viewGroup != null) {
            viewGroup?.removeView(binding?.root)
        }
    }

    // Java-style setters for the properties above, in the form the screens call them.
    @JvmName("assignMethod")
    fun setMethod(method: OperationsMethodsModel) { this.method = method }
    @JvmName("assignOnAccept")
    fun setOnAccept(onAccept: (String, String, OperationsMethodsModel) -> Unit) { this.onAccept = onAccept }
}
