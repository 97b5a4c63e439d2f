/*
 * Shows the user's profile, fills its fields from the view model, and lets the user either update
 * their data or change their password. Both buttons share one confirmation dialog, and
 * isChangePasswordAlert must be set before it is shown so that accepting runs the right action.
 * Changing the password takes several steps: confirm, send a code, show the modal, check the code,
 * advance the modal, then submit the new password. Each step starts from a view model result
 * observed here.
 */
package com.telsanix.seller.content.main.ui.profile_options.content.profile

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import com.telsanix.seller.base.ViewBindingActivity
import com.telsanix.seller.databinding.ActivityProfileBinding
import com.telsanix.seller.models.AlertType
import com.telsanix.seller.utils.hideKeyboard
import com.telsanix.seller.utils.onBackPress
import com.telsanix.seller.widgets.ChangePasswordModal

class ProfileActivity : ViewBindingActivity<ActivityProfileBinding, ProfileVM>() {

    /**
     * Created in viewListeners and null until then, so observers reach it only through safe calls.
     */
    private var changePasswordModal: ChangePasswordModal? = null

    // Decides which action the shared confirmation dialog performs on accept
    private var isChangePasswordAlert = false

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityProfileBinding =
        ActivityProfileBinding.inflate(layoutInflater)

    override fun viewListeners() {
        // Built once per listener setup. Its callbacks only forward input to the view model, and
        // results return through the observers below.
        changePasswordModal = ChangePasswordModal(this).apply {
            setOnAccept { password, repeatPassword ->
                viewModel.changePassword(password, repeatPassword)
            }

            setOnSendCode {
                viewModel.validateChangePasswordCode(it)
            }
        }

        binding.btnBack.setOnClickListener {
            onBackPress()
        }

        binding.btnChangePassword.setOnClickListener {
            hideKeyboard()
            // Set before show() because the accept handler reads this flag only when the user
            // confirms.
            isChangePasswordAlert = true
            alertDialog.setMessage("\u00bfEsta seguro que quiere cambiar su contrasen\u0303a?")
            alertDialog.show()
        }

        binding.btnUpdate.setOnClickListener {
            hideKeyboard()
            isChangePasswordAlert = false
            alertDialog.setMessage("\u00bfSeguro que quieres actualizar tus datos?")
            alertDialog.show()
        }

        // Registered once for both buttons, so the last button pressed decides what accepting
        // does.
        alertDialog.setOnAccept {
            if (isChangePasswordAlert) {
                viewModel.sendChangePasswordCode()
            } else {
                // Reads the text fields when the user accepts, not when the button was pressed.
                viewModel.updateProfile(
                    binding.tiFirstName.text.toString(),
                    binding.tiLastName.text.toString(),
                    binding.tiEmail.text.toString(),
                    binding.tiIdCard.text.toString()
                )
            }
        }
    }

    override fun viewModelListeners(viewModel: ProfileVM) {
        viewModel.onGetProfileSuccess.observe(this) {
            binding.tiEmail.setText(it.email)
            binding.tiPhone.setText(it.phone)
            binding.tiFirstName.setText(it.firstName)
            binding.tiLastName.setText(it.lastName)
            binding.tiIdCard.setText(it.idCard)
        }

        viewModel.onShowProgress.observe(this) {
            // The emitted value is passed straight to show(), which decides whether the progress
            // dialog appears.
            progressDialog.show(it)
        }

        viewModel.onErrorMessage.observe(this) {
            messageDialog.apply {
                setAlertType(AlertType.ERROR)
                setMessage(it)
                show(true)
            }
        }

        viewModel.onUpdateProfileSuccess.observe(this) {
            messageDialog.apply {
                setAlertType(AlertType.SUCCESS)
                setMessage(it)
                show(true)
            }

            // LiveData delivers observer callbacks on the main thread, so myLooper() is non-null
            // here. The 1500 ms delay leaves the success message visible before the screen closes.
            Handler(Looper.myLooper()!!).postDelayed({
                onBackPress()
            }, 1500)
        }

        viewModel.onSendCodeSuccess.observe(this) {
            // The modal opens only after the code has been sent successfully.
            changePasswordModal?.show()
        }

        viewModel.onValidateCode.observe(this) {
            // A true result moves the modal to its next step. A false result keeps the modal where
            // it is and shows an error.
            if (it) {
                changePasswordModal?.changeStep()
            } else {
                messageDialog.apply {
                    setAlertType(AlertType.ERROR)
                    setMessage("Co\u0301digo inva\u0301lido")
                    show(true)
                }
            }
        }

        viewModel.onChangePasswordSuccess.observe(this) {
            changePasswordModal?.hide()

            messageDialog.apply {
                setAlertType(AlertType.SUCCESS)
                setMessage(it)
                show(true)
            }
        }

        // Called last, after every observer is registered, so the profile result is not missed.
        viewModel.getProfile()
    }

}
