/*
 * Lets the seller pick a provider method for one kind of operation (recharge, packet, invoice or
 * insurance) named in the launching intent, then collects that operation's input in a modal and
 * either sends a recharge or opens the matching listing screen. viewListeners builds the four
 * modals, reads the operation type into typeOperation and wires every callback. viewModelListeners
 * uses that same field to request the method list and to decide how to react to success. Because
 * typeOperation starts as RECHARGE, the request and the success handling see the intent's value
 * only if viewListeners has run first.
 */
package com.telsanix.seller.content.main.ui.operations.actions.main

import android.content.Intent
import android.view.LayoutInflater
import com.telsanix.seller.base.ViewBindingActivity
import com.telsanix.seller.content.main.MainActivity
import com.telsanix.seller.content.main.ui.operations.actions.insurance.AvailableInsuranceActivity
import com.telsanix.seller.content.main.ui.operations.actions.invoices.AvailableInvoicesActivity
import com.telsanix.seller.content.main.ui.operations.actions.packets.AvailablePacketsActivity
import com.telsanix.seller.databinding.ActivityOperationActionBinding
import com.telsanix.seller.models.AlertType
import com.telsanix.seller.models.TypeOperation
import com.telsanix.seller.utils.hideKeyboard
import com.telsanix.seller.utils.onBackPress
import com.telsanix.seller.utils.openActivity
import com.telsanix.seller.widgets.InsuranceFetchModal
import com.telsanix.seller.widgets.InvoiceFetchModal
import com.telsanix.seller.widgets.PacketFetchModal
import com.telsanix.seller.widgets.RechargeConfirmationModal
import org.koin.android.ext.android.inject

class OperationActionActivity : ViewBindingActivity<ActivityOperationActionBinding, OperationActionVM>() {
    private lateinit var rechargeConfirmationModal: RechargeConfirmationModal
    private lateinit var packetFetchModal: PacketFetchModal
    private lateinit var invoiceFetchModal: InvoiceFetchModal
    private lateinit var insuranceFetchModal: InsuranceFetchModal
    private val adapter: OperationActionsMethodsAdapter by inject()
    /**
     * Holds its default only until viewListeners reads the "typeOperation" extra; the item click,
     * the success observer and the methods request all branch on it.
     */
    private var typeOperation: TypeOperation = TypeOperation.RECHARGE

    override fun inflateLayout(layoutInflater: LayoutInflater) = ActivityOperationActionBinding.inflate(layoutInflater)

    override fun viewListeners() {
        rechargeConfirmationModal = RechargeConfirmationModal(this)
        packetFetchModal = PacketFetchModal(this)
        invoiceFetchModal = InvoiceFetchModal(this)
        insuranceFetchModal = InsuranceFetchModal(this)
        // Requires the intent to carry a TypeOperation under "typeOperation": with no extras the
        // !! throws, and a value of another type makes the cast throw.
        typeOperation = intent.extras!!.getSerializable("typeOperation") as TypeOperation
        // The when covers every TypeOperation constant, so it needs no else branch; adding a
        // constant means adding a title here and in the other two switches.
        binding.txtTitle.text = when (typeOperation) {
            TypeOperation.RECHARGE -> "Recargas"
            TypeOperation.PACKET -> "Paquetes"
            TypeOperation.INVOICE -> "Facturas"
            TypeOperation.INSURANCE -> "Seguros"
        }
        binding.rvOperations.adapter = adapter
        binding.btnBack.setOnClickListener { onBackPress() }
        // The tapped method is passed to the one modal for the current operation type; each modal
        // instance is reused, so setMethod replaces whatever method a previous tap left.
        adapter.setOnItemClickListener {
            when (typeOperation) {
                TypeOperation.RECHARGE -> {
                    rechargeConfirmationModal.setMethod(it)
                    rechargeConfirmationModal.show()
                }

                TypeOperation.PACKET -> {
                    packetFetchModal.setMethod(it)
                    packetFetchModal.show()
                }

                TypeOperation.INSURANCE -> {
                    insuranceFetchModal.setMethod(it)
                    insuranceFetchModal.show()
                }

                TypeOperation.INVOICE -> {
                    invoiceFetchModal.setMethod(it)
                    invoiceFetchModal.show()
                }
            }
        }
        // A recharge does not navigate from here; the outcome comes back through onSuccessMessage
        // or onErrorMessage in viewModelListeners.
        rechargeConfirmationModal.setOnAccept { phoneNumber, amount, method ->
            viewModel.sendRecharge(phoneNumber, amount, method.id.toString())
        }
        packetFetchModal.setOnAccept { number, method ->
            if (number.isEmpty()) {
                messageDialog.setAlertType(AlertType.ERROR)
                messageDialog.setMessage("Por favor ingrese un nu\u0301mero de valido")
                messageDialog.show(true)
            }else {
                openActivity(AvailablePacketsActivity::class.java) {
                    putString("number", number)
                    // The method id is sent as a string, like the other extras, so the receiving
                    // screen reads every value with string lookups.
                    putString("method", method.id.toString())
                    putString("logo", method.logo)
                }
            }
        }

        invoiceFetchModal.setOnAccept { number, method ->
            hideKeyboard()
            if (number.isEmpty()) {
                messageDialog.setAlertType(AlertType.ERROR)
                messageDialog.setMessage("Por favor ingrese un nu\u0301mero de valido")
                messageDialog.show(true)
            } else {
                invoiceFetchModal.hide()
                openActivity(AvailableInvoicesActivity::class.java) {
                    putString("number", number)
                    putString("method", method.id.toString())
                    putString("logo", method.logo)
                    // Invoices are the only flow that also passes the method's name, under
                    // "operator".
                    putString("operator", method.name)
                }
            }
        }

        insuranceFetchModal.setOnAccept { number, document, chasis, method ->
            hideKeyboard()
            // All three fields are required, and any one being empty shows the same generic
            // message rather than naming the missing field.
            if(number.isEmpty() || document.isEmpty() || chasis.isEmpty()) {
                messageDialog.setAlertType(AlertType.ERROR)
                messageDialog.setMessage("Por favor ingrese todos los datos")
                messageDialog.show(true)
            }else {
                insuranceFetchModal.hide()
                openActivity(AvailableInsuranceActivity::class.java) {
                    putString("number", number)
                    putString("document", document)
                    putString("chasis", chasis)
                    putString("method", method.id.toString())
                    putString("logo", method.logo)
                }
            }
        }
    }

    override fun viewModelListeners(viewModel: OperationActionVM) {
        viewModel.onGetActionOperators.observe(this) {
            // Each emission hands the whole list to the adapter through setList.
            adapter.setList(it)
        }
        viewModel.onShowProgress.observe(this) {
            progressDialog.show(it)
        }
        viewModel.onErrorMessage.observe(this) {
            messageDialog.setAlertType(AlertType.ERROR)
            messageDialog.setMessage(it)
            messageDialog.show(true)
        }
        viewModel.onSuccessMessage.observe(this) {
            // Only RECHARGE acts on a success message; for the other types the else branch ignores
            // it.
            when(typeOperation) {
                TypeOperation.RECHARGE -> {
                    rechargeConfirmationModal.hide()
                    messageDialog.setAlertType(AlertType.SUCCESS)
                    messageDialog.setMessage(it)
                    messageDialog.show(true)
                    // FLAG_ACTIVITY_CLEAR_TOP makes Android finish the activities above an
                    // existing MainActivity instead of stacking a new one on top.
                    openActivity(MainActivity::class.java, 1500L, flags = Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }

                else -> {}
            }
        }
        // The request is sent after all observers are registered, so its results reach them.
        viewModel.getOperationActionsMethods(typeOperation)
    }


}
