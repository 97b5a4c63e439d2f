/*
 * Shows the login screen, sends the typed phone number and password to LoginVM, and reacts to its
 * LiveData. A progress flag drives progressDialog, an error text fills messageDialog, and a
 * success event opens MainActivity. A message passed in the launching intent under "message" is
 * shown once as an error before any login attempt.
 */
package com.telsanix.seller.content.login

import android.view.LayoutInflater
import com.telsanix.seller.base.ViewBindingActivity
import com.telsanix.seller.content.main.MainActivity
import com.telsanix.seller.databinding.ActivityLoginBinding
import com.telsanix.seller.models.AlertType
import com.telsanix.seller.utils.hideKeyboard
import com.telsanix.seller.utils.openActivity

class LoginActivity : ViewBindingActivity<ActivityLoginBinding, LoginVM>() {
    private var message = ""
    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun viewListeners() {
        // A missing extra becomes an empty string, so no dialog is shown.
        message = intent.getStringExtra("message") ?: ""
        if (message.isNotEmpty()) {
            messageDialog.alertType = AlertType.ERROR
            messageDialog.message = message
            messageDialog.show(isShow = true)
            // The extra is removed after showing, so later reads of this intent find no message.
            intent.removeExtra("message")
        }
        binding.btnLogin.setOnClickListener {
            hideKeyboard()
            viewModel.login(binding.etPhoneNumber.text.toString(), binding.etPassword.text.toString())
        }
    }

    override fun viewModelListeners(viewModel: LoginVM) {
        // MainActivity opens on any emitted value, because the observer ignores the Boolean.
        viewModel.onLoginSuccess.observe(this) {
            this.openActivity(MainActivity::class.java)
        }

        viewModel.onShowProgress.observe(this) {
            progressDialog.show(isShow = it)
        }

        viewModel.onMessage.observe(this) {
            messageDialog.alertType = AlertType.ERROR
            messageDialog.message = it
            messageDialog.show(isShow = true)
        }
    }
}
