/*
 * Lists the invoices available for a number and method passed in the intent, confirms the tapped
 * invoice in a modal, and sends it through AvailableInvoicesVM. viewListeners reads the extras and
 * wires the adapter and the modal. viewModelListeners attaches observers and then starts the fetch
 * using the fields that viewListeners filled. An error shows a dialog and leaves the screen after
 * 1500 ms, and a successful send shows a message and then opens MainActivity with finishAll set.
 */
package com.telsanix.seller.content.main.ui.operations.actions.invoices

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater

import com.telsanix.seller.base.ViewBindingActivity
import com.telsanix.seller.content.main.MainActivity
import com.telsanix.seller.databinding.ActivityAvailableInvoicesBinding
import com.telsanix.seller.models.AlertType
import com.telsanix.seller.utils.onBackPress
import com.telsanix.seller.utils.openActivity
import com.telsanix.seller.widgets.InvoiceConfirmationModal

import org.koin.android.ext.android.inject

class AvailableInvoicesActivity : ViewBindingActivity<ActivityAvailableInvoicesBinding, AvailableInvoicesVM>() {

    private lateinit var invoiceConfirmationModal: InvoiceConfirmationModal
    private var number = ""
    private var methodSelectedId = ""
    private var logo = ""
    private var operator = ""

    private val adapter: AvailableInvoicesAdapter by inject()

    override fun inflateLayout(layoutInflater: LayoutInflater) =
        ActivityAvailableInvoicesBinding.inflate(layoutInflater)

    override fun viewListeners() {
        // All four extras are required, and a missing extras bundle or key throws through the
        // non-null assertions.
        number = intent.extras!!.getString("number")!!
        methodSelectedId = intent.extras!!.getString("method")!!
        logo = intent.extras!!.getString("logo")!!
        operator = intent.extras!!.getString("operator")!!
        // One modal is created here and reused for every item tap, and it is refilled before each
        // show.
        invoiceConfirmationModal = InvoiceConfirmationModal(this)

        adapter.setLogo(logo)
        binding.rvAvailableInvoices.adapter = adapter

        binding.btnBack.setOnClickListener { onBackPress() }

        adapter.setOnItemClickListener {
            invoiceConfirmationModal.setLogo(logo)
            invoiceConfirmationModal.setNumber(number)
            invoiceConfirmationModal.setOperator(operator)
            invoiceConfirmationModal.setInvoiceType(it)
            invoiceConfirmationModal.show()
        }

        // The two accept handlers differ only in the amount sent: amountMin here and total below.
        // Their number parameter comes from the modal and shadows the field.
        invoiceConfirmationModal.setOnAcceptMin { number, invoiceType ->
            viewModel.sendInvoice(invoiceType.amountMin, number, invoiceType.name, methodSelectedId, invoiceType.sVar)
        }

        invoiceConfirmationModal.setOnAcceptTotal { number, invoiceType ->
            viewModel.sendInvoice(invoiceType.total, number, invoiceType.name, methodSelectedId, invoiceType.sVar)
        }

    }

    override fun viewModelListeners(viewModel: AvailableInvoicesVM) {
        viewModel.onShowProgress.observe(this) { progressDialog.show(it) }

        // Every error, including a failed initial fetch, closes the screen 1500 ms after the
        // dialog appears.
        viewModel.onErrorMessage.observe(this) {
            messageDialog.alertType = AlertType.ERROR
            messageDialog.message = it
            messageDialog.show(true)

            Handler(Looper.myLooper()!!).postDelayed( {
                onBackPress()
            }, 1500)
        }

        viewModel.onGetAvailableInvoices.observe(this) {
            adapter.setList(it)
        }

        viewModel.onSendInvoiceSuccess.observe(this) {
            messageDialog.alertType = AlertType.SUCCESS
            messageDialog.message = it
            messageDialog.show(true)

            // This passes the same 1500 value that the error path uses as its delay.
            openActivity(MainActivity::class.java, 1500, finishAll = true)
        }

        // The fetch runs last, after the observers are attached, and depends on number and
        // methodSelectedId having already been read in viewListeners.
        viewModel.fetchAvailableInvoices(number, methodSelectedId)
    }
}
