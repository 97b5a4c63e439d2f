/*
 * Shows and hides a blocking progress dialog through one show(Boolean) switch. The progressDialog
 * field doubles as the open flag: show(true) creates and shows a Dialog only while it is null, so
 * repeated calls still leave just one. show(false) dismisses it and nulls both fields, and does
 * nothing harmful when no dialog is held.
 */
package com.telsanix.seller.widgets

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.telsanix.seller.R
import com.telsanix.seller.databinding.CustomProgressDialogBinding

class CustomProgressDialog(private val context: AppCompatActivity) {
    private var progressDialog: Dialog? = null
    private var binding: CustomProgressDialogBinding? = null

    fun show(isShow: Boolean) {
        if (isShow) {
            showProgressDialog()
        } else {
            hideProgressDialog()
        }
    }

    private fun showProgressDialog() {
        if (progressDialog == null) {
            val inflater = LayoutInflater.from(context)
            binding = CustomProgressDialogBinding.inflate(inflater)

            progressDialog = Dialog(context, R.style.Theme_Dialog)
            // No decor padding and a transparent background leave the inflated layout as the only
            // visible part of the dialog.
            progressDialog?.window?.decorView?.setPadding(0, 0, 0, 0)
            progressDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Not cancelable, so the user can't dismiss it; it stays until show(false).
            progressDialog?.setCancelable(false)

            binding?.let { progressDialog?.setContentView(it.root) }
            progressDialog?.show()
        }
    }

    private fun hideProgressDialog() {
        progressDialog?.dismiss()
        // Clearing the reference lets the next show(true) build a new dialog.
        progressDialog = null
        binding = null
    }
}
