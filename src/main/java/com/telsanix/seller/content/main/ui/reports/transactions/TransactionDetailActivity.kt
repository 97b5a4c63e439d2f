/*
 * Shows the detail rows of one transaction and lets the user reverse it, send it by WhatsApp or
 * open its ticket in a browser. The transaction id and status come from the intent, and the id is
 * passed to TransactionDetailVM for the details request, the reversal and the message. Each result
 * arrives through an observed value, which fills the adapter and stores the ticket path and
 * reversal flag used by later button taps.
 */
package com.telsanix.seller.content.main.ui.reports.transactions

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import com.telsanix.seller.base.ViewBindingActivity
import com.telsanix.seller.databinding.ActivityTransactionDetailBinding
import com.telsanix.seller.models.AlertType
import com.telsanix.seller.models.TransactionDetailResponseModel
import com.telsanix.seller.models.TransactionStatusType
import com.telsanix.seller.utils.Constants
import com.telsanix.seller.utils.onBackPress
import com.telsanix.seller.widgets.SendWhatsappAlertModal
import org.koin.android.ext.android.inject

class TransactionDetailActivity : ViewBindingActivity<ActivityTransactionDetailBinding, TransactionDetailVM>() {

    private var transactionId = ""
    private var status = -1
    /**
     * Ticket path appended to Constants.BASE_URL_FILE when the ticket button is tapped; it is
     * filled only when the transaction details arrive.
     */
    private var ticket = ""
    private var canReverse = false
    private lateinit var sendWhatsappAlertModal: SendWhatsappAlertModal

    private val adapter : TransactionDetailAdapter by inject()

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityTransactionDetailBinding {
        return ActivityTransactionDetailBinding.inflate(layoutInflater)
    }

    override fun viewListeners() {
        transactionId = intent.getStringExtra("transactionId") ?: ""
        status = intent.getIntExtra("status", -1)

        // WhatsApp sending and the ticket are offered only for successful transactions; any other
        // status hides both buttons.
        if (status != TransactionStatusType.SUCCESS.value) {
            binding.btnSendWhatsapp.visibility =  View.GONE
            binding.btnShowTicket.visibility =  View.GONE
        }

        sendWhatsappAlertModal = SendWhatsappAlertModal(this)

        binding.rvTransactionDetail.adapter = adapter
        binding.btnBack.setOnClickListener {
            onBackPress()
        }

        binding.btnReverse.setOnClickListener {
            // The dialog only asks for confirmation; the reversal itself runs from the accept
            // handler set below.
            alertDialog.setMessage("¿Desea reversar la transacción?")
            alertDialog.show()
        }

        binding.btnSendWhatsapp.setOnClickListener {
            sendWhatsappAlertModal.show()
        }

        binding.btnShowTicket.setOnClickListener {
            val url = Constants.BASE_URL_FILE + ticket
            // ACTION_VIEW with CATEGORY_BROWSABLE hands the ticket URL to a browser rather than to
            // a screen of this app.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .addCategory(Intent.CATEGORY_BROWSABLE)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }

        alertDialog.setOnAccept {
            viewModel.reverseTransaction(transactionId)
        }

        sendWhatsappAlertModal.setOnAccept {
            // The modal hands its entered value to this handler as it, and that value is sent with
            // the transaction id.
            sendWhatsappAlertModal.hide()
            viewModel.sendWhatsappMessage(transactionId, it)
        }
    }

    override fun viewModelListeners(viewModel: TransactionDetailVM) {
        viewModel.onShowProgress.observe(this) {
            progressDialog.show(it)
        }

        viewModel.onErrorMessage.observe(this) {
            messageDialog.setAlertType(AlertType.ERROR)
            messageDialog.setMessage(it)
            messageDialog.show(true)
        }

        viewModel.onGetTransactionDetails.observe(this) {
            adapter.setList(it.data)
            canReverse = it.canReverse
            ticket = it.ticket
            // Visibility follows each response, so a later response can hide the button again.
            if (canReverse) binding.btnReverse.visibility = View.VISIBLE
            else binding.btnReverse.visibility = View.GONE
        }

        viewModel.onSendWhatsappMessage.observe(this) {
            messageDialog.setAlertType(AlertType.SUCCESS)
            messageDialog.setMessage(it)
            messageDialog.show(true)
        }

        viewModel.onReverseSuccess.observe(this) {
            messageDialog.setAlertType(AlertType.SUCCESS)
            messageDialog.setMessage(it)
            messageDialog.show(true)
            // Observers run on the main thread, so this is the main looper; the 1500 ms delay
            // keeps the success message visible before the screen closes.
            val handler = Handler(Looper.myLooper()!!)
            handler.postDelayed({
                onBackPress()
            }, 1500)
        }

        // Needs viewListeners to have run first, since transactionId is only read from the intent
        // there.
        viewModel.getTransactionDetails(transactionId)
    }

}
