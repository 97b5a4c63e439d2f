/*
 * Shows a two-step password change panel on top of the activity's content view rather than in a
 * separate window. show() inflates a fresh layout, starts on step one and wires the single send
 * button by step1: first it hands the entered code to onSendCode, then both password fields to
 * onAccept. The caller moves on with changeStep(), and since neither callback hides the panel, the
 * caller also decides when to call hide().
 */
package com.telsanix.seller.widgets

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.telsanix.seller.databinding.ChangePasswordModalBinding
import com.telsanix.seller.utils.hideKeyboard

class ChangePasswordModal(private val context: AppCompatActivity) {
    var onSendCode: ((String) -> Unit)? = null
    var onAccept: ((String, String) -> Unit)? = null
    private var binding: ChangePasswordModalBinding? = null
    private var viewGroup: ViewGroup? = null
    /**
     * Picks which callback the send button fires; every show() resets it to true, and only
     * changeStep() clears it.
     */
    var step1 = true

    fun show() {
        binding = ChangePasswordModalBinding.inflate(context.layoutInflater)
        binding?.llStep1?.visibility = View.VISIBLE
        step1 = true
        binding?.btnSend?.text = "Siguiente"
        binding?.apply {
            btnCancel.setOnClickListener {
                hide()
            }
            btnSend.setOnClickListener {
                if (step1) {
                    onSendCode?.let { it(tiCode.text.toString()) }
                } else {
                    onAccept?.let { it(tiPassword.text.toString(), tiRepeatPassword.text.toString()) }
                }
            }
        }
        // android.R.id.content is the activity's content frame, so the panel is added as its last
        // child and draws above the screen's own layout.
        viewGroup = context.window.decorView.findViewById(android.R.id.content)
        viewGroup?.addView(binding?.root)
    }

    /**
     * Acts on the views of the latest show(); before any show() the binding is null, so only step1
     * changes.
     */
    fun changeStep() {
        step1 = false
        binding?.llStep1?.visibility = View.GONE
        binding?.llStep2?.visibility = View.VISIBLE
        binding?.btnSend?.text = "Cambiar"
    }

    fun hide() {
        context.hideKeyboard()
        // If show() never ran, viewGroup is null and this only hides the keyboard.
        viewGroup?.removeView(binding?.root)
    }

    // Java-style setters for the properties above, in the form the screens call them.
    @JvmName("assignOnSendCode")
    fun setOnSendCode(onSendCode: (String) -> Unit) { this.onSendCode = onSendCode }
    @JvmName("assignOnAccept")
    fun setOnAccept(onAccept: (String, String) -> Unit) { this.onAccept = onAccept }
}
