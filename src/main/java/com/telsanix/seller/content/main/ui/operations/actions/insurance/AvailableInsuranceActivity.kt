/*
 * Collects vehicle and document details from the launching intent, shows the insurance types that
 * the view model fetches for the payment method, and opens one shared confirmation modal when a
 * row is tapped. Accepting the modal sends the chosen type, the intent data and the modal's number
 * and amount through the view model. An error message sends the user back after a short delay,
 * while a success message is followed by opening MainActivity.
 */
package com.telsanix.seller.content.main.ui.operations.actions.insurance

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import com.telsanix.seller.base.ViewBindingActivity
import com.telsanix.seller.content.main.MainActivity
import com.telsanix.seller.databinding.ActivityAvailableInsuranceBinding
import com.telsanix.seller.models.AlertType
import com.telsanix.seller.utils.onBackPress
import com.telsanix.seller.utils.openActivity
import com.telsanix.seller.widgets.InsuranceConfirmationModal
import org.koin.android.ext.android.inject

class AvailableInsuranceActivity :
    ViewBindingActivity<ActivityAvailableInsuranceBinding, AvailableInsuranceVM>() {

    private val adapter: AvailableInsuranceAdapter by inject()
    private var logo: String = ""
    private var number: String = ""
    private var document: String = ""
    private var chasis: String = ""
    private var method: String = ""
    private lateinit var insuranceConfirmationModal: InsuranceConfirmationModal

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityAvailableInsuranceBinding =
        ActivityAvailableInsuranceBinding.inflate(layoutInflater)

    override fun viewListeners() {
        // All five extras are required, because the non-null assertions throw if the bundle or any
        // of these keys is missing.
        logo = intent.extras!!.getString("logo")!!
        number = intent.extras!!.getString("number")!!
        document = intent.extras!!.getString("document")!!
        chasis = intent.extras!!.getString("chasis")!!
        method = intent.extras!!.getString("method")!!
        // The modal has to be created here, before the row click and accept listeners below use
        // this lateinit field.
        insuranceConfirmationModal = InsuranceConfirmationModal(this)

        insuranceConfirmationModal.also {
            it.logo = logo
            it.number = number
            it.document = document
            it.chasis = chasis
        }

        adapter.also {
            it.logo = logo
        }
        binding.rvAvailableInsurances.adapter = adapter
        binding.btnBack.setOnClickListener {
            onBackPress()
        }

        // Every tap reuses the same modal, so the tapped type replaces the previous one before the
        // modal is shown.
        adapter.setOnItemClickListener {
            insuranceConfirmationModal.insuranceType = it
            insuranceConfirmationModal.show()
        }

        // Here number and amount come from the modal's callback, and number shadows the activity
        // field, while method, document and chasis come from the extras.
        insuranceConfirmationModal.setOnAccept { number, amount, insuranceType ->
            viewModel.sendInsurance(
                amount,
                number,
                method,
                insuranceType.description,
                insuranceType.validity,
                insuranceType.vehicleType,
                document,
                chasis
            )
        }
    }

    override fun viewModelListeners(viewModel: AvailableInsuranceVM) {
        viewModel.onShowProgress.observe(this) {
            progressDialog.show(it)
        }

        viewModel.onErrorMessage.observe(this) {
            messageDialog.also { alert ->
                alert.alertType = AlertType.ERROR
                alert.message = it
                alert.show(true)
                // The screen goes back 1500 ms after the error dialog appears, posted on the
                // current thread's looper.
                Handler(Looper.myLooper()!!)
                    .postDelayed({
                        onBackPress()
                    }, 1500L)
            }
        }

        viewModel.onGetInsurances.observe(this) {
            adapter.setList(it)
        }

        viewModel.onSendInsuranceSuccess.observe(this) {
            messageDialog.also { alert ->
                alert.alertType = AlertType.SUCCESS
                alert.message = it
                alert.show(true)
                // The success dialog stays visible while MainActivity is opened with a 1500 ms
                // delay and finishAll set.
                openActivity(MainActivity::class.java, 1500L, finishAll = true)
            }

        }

        // The fetch runs after the observers above are registered, so its result list reaches the
        // adapter through onGetInsurances.
        viewModel.fetchAvailableInsurances(method)
    }
}
