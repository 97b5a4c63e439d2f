/*
 * Overlays a form on the host activity that reads a number for one operator and passes it, with
 * the chosen OperationsMethodsModel, to the onAccept callback. The caller sets method and
 * onAccept, then calls show(), which inflates a fresh binding, fills in the operator name and
 * logo, and appends the layout to the activity's content view. hide() removes it again.
 */
package com.telsanix.seller.widgets

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.telsanix.seller.R
import com.telsanix.seller.databinding.PacketFetchModalBinding
import com.telsanix.seller.models.OperationsMethodsModel
import com.telsanix.seller.utils.Constants
import com.telsanix.seller.utils.hideKeyboard

class PacketFetchModal(private val context: AppCompatActivity) {
    var onAccept: ((String, OperationsMethodsModel) -> Unit)? = null
    var method: OperationsMethodsModel? = null
    private var viewGroup: ViewGroup? = null
    private var binding: PacketFetchModalBinding? = null

    fun show() {
        binding = PacketFetchModalBinding.inflate(context.layoutInflater)
        binding?.btnCancel?.setOnClickListener { hide() }
        binding?.btnSend?.setOnClickListener {
            // Send does not close the overlay. method must be set before Send is tapped, because
            // the !! throws on null.
            onAccept?.invoke(binding?.tiNumber?.text.toString(), method!!)
        }


        binding?.txtOperatorName?.text = method?.name

        // ic_circle_logo is shown while the logo loads and if the load fails.
        Glide.with(context)
            .load("${Constants.BASE_URL_IMAGE}${method?.logo}")
            .placeholder(R.drawable.ic_circle_logo)
            .error(R.drawable.ic_circle_logo)
            .into(binding!!.imgOperator)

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
    fun setOnAccept(onAccept: (String, OperationsMethodsModel) -> Unit) { this.onAccept = onAccept }
}
