/*
 * Overlays a single-field form on the host activity and passes the entered number text to onAccept
 * when Send is tapped. Cancel calls hide(), which hides the keyboard and detaches the layout.
 * show() inflates a new binding on each call and appends it to the activity's content view.
 * onAccept is read at tap time, so an unset callback makes Send do nothing.
 */
package com.telsanix.seller.widgets

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.telsanix.seller.databinding.SendWhatsappAlertModalBinding
import com.telsanix.seller.utils.hideKeyboard

class SendWhatsappAlertModal(private val context: AppCompatActivity) {
    var onAccept: ((String) -> Unit)? = null
    private var viewGroup: ViewGroup? = null
    private var binding: SendWhatsappAlertModalBinding? = null

    fun show() {
        binding = SendWhatsappAlertModalBinding.inflate(context.layoutInflater)
        binding?.btnCancel?.setOnClickListener { hide() }
        binding?.btnSend?.setOnClickListener {
            onAccept?.invoke(binding?.tiNumber?.text.toString())
        }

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
    @JvmName("assignOnAccept")
    fun setOnAccept(onAccept: (String) -> Unit) { this.onAccept = onAccept }
}
