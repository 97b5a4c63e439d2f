/*
 * Shows a non-cancelable result dialog whose animated icon and title come from alertType and whose
 * text comes from message. show(true) builds and shows a Dialog only while none is held.
 * show(false) or the OK button dismisses it and drops both the dialog and binding, so the next
 * show(true) inflates fresh views. message and alertType are read only at build time, so set them
 * before calling show(true).
 */
package com.telsanix.seller.widgets

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.telsanix.seller.R
import com.telsanix.seller.databinding.CustomAlertDialogBinding
import com.telsanix.seller.models.AlertType
import androidx.appcompat.app.AppCompatActivity

class CustomMessageDialog(private val context: AppCompatActivity) {
    private var dialog: Dialog? = null
    private var binding: CustomAlertDialogBinding? = null

    var alertType = AlertType.SUCCESS
    var message = ""

    fun show(isShow: Boolean) {
        if (isShow) {
            showDialog()
        } else {
            hideDialog()
        }
    }

    private fun showDialog() {
        // With an empty message nothing is built, so show(true) does nothing.
        if (message.isEmpty()) return
        // While a dialog is held, further show(true) calls are ignored even if message or
        // alertType changed in between.
        if (dialog == null) {
            val inflater = LayoutInflater.from(context)
            binding = CustomAlertDialogBinding.inflate(inflater)

            binding?.btnOk?.setOnClickListener {
                hideDialog()
            }

            binding?.txtMessage?.text = message

            // Only ERROR and SUCCESS set an icon and title; any other AlertType leaves both as the
            // layout inflated them.
            when (alertType) {
                AlertType.ERROR -> {
                    binding?.apply {
                        icStatus.setAnimation(R.raw.error_anim)
                        txtTitle.text = "Error"
                    }
                }

                AlertType.SUCCESS -> {
                    binding?.apply {
                        icStatus.setAnimation(R.raw.success_anim)
                        txtTitle.text = "E\u0301xito"
                    }
                }

                else -> {}
            }


            dialog = Dialog(context, R.style.Theme_Dialog)
            // Zero decor padding plus a transparent window background leave the inflated layout to
            // define what the dialog visibly looks like.
            dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Back presses and outside touches won't close it, so only OK or show(false) do.
            dialog?.setCancelable(false)

            binding?.let { dialog?.setContentView(it.root) }
            dialog?.show()
        }
    }

    private fun hideDialog() {
        dialog?.dismiss()
        // Nulling dialog lets showDialog() pass its null check again on the next show(true).
        dialog = null
        binding = null
    }

    // Java-style setters for the properties above, in the form the screens call them.
    @JvmName("assignMessage")
    fun setMessage(message: String) { this.message = message }
    @JvmName("assignAlertType")
    fun setAlertType(alertType: AlertType) { this.alertType = alertType }
}
