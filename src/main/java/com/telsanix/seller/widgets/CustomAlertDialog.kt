/*
 * Shows a confirmation panel with a message on top of the activity's content view. message and
 * onAccept are read when show() runs, and message is copied into the text view at that moment, so
 * changing it later doesn't update a panel already shown. Confirming runs onAccept and then hides
 * the panel, while cancel only hides it.
 */
package com.telsanix.seller.widgets

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.telsanix.seller.databinding.CustomAlertDialogModalBinding
import com.telsanix.seller.utils.hideKeyboard

class CustomAlertDialog(private val context: AppCompatActivity) {
    private var binding: CustomAlertDialogModalBinding? = null
    private var viewGroup: ViewGroup? = null
    var message = ""
    var onAccept: (() -> Unit)? = null

    fun show() {
        binding = CustomAlertDialogModalBinding.inflate(context.layoutInflater)
        binding?.btnCancel?.setOnClickListener {
            hide()
        }

        binding?.apply {
            txtMessage.text = message
            btnSend.setOnClickListener {
                // onAccept runs before hide(), so the panel is still attached while the callback
                // works; with no onAccept set the button just closes it.
                onAccept?.let { it() }
                hide()
            }
        }
        viewGroup = context.window.decorView.findViewById(android.R.id.content)
        viewGroup?.addView(binding?.root)
    }

    fun hide() {
        context.hideKeyboard()
        viewGroup?.removeView(binding?.root)
    }

    // Java-style setters for the properties above, in the form the screens call them.
    @JvmName("assignMessage")
    fun setMessage(message: String) { this.message = message }
    @JvmName("assignOnAccept")
    fun setOnAccept(onAccept: () -> Unit) { this.onAccept = onAccept }
}
