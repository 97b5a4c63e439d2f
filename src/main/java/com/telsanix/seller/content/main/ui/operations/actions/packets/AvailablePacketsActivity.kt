/*
 * Lists the packets for one phone number and operator method, lets the seller confirm one in a
 * modal and sends the purchase through AvailablePacketsVM. The number, method id and logo arrive
 * as intent extras read in viewListeners. viewModelListeners later fetches packets with them, so
 * the extras must be read first or the fetch gets empty strings. A success message leads to
 * MainActivity, and any error message navigates back.
 */
package com.telsanix.seller.content.main.ui.operations.actions.packets

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater

import com.telsanix.seller.base.ViewBindingActivity
import com.telsanix.seller.content.main.MainActivity
import com.telsanix.seller.databinding.ActivityAvailablePacketsBinding
import com.telsanix.seller.models.AlertType
import com.telsanix.seller.models.PacketTypeModel
import com.telsanix.seller.utils.onBackPress
import com.telsanix.seller.utils.openActivity
import com.telsanix.seller.widgets.PacketConfirmationModal

import org.koin.android.ext.android.inject

class AvailablePacketsActivity : ViewBindingActivity<ActivityAvailablePacketsBinding, AvailablePacketsVM>() {
    private lateinit var packetConfirmationModal: PacketConfirmationModal
    private val adapter by inject<AvailablePacketsAdapter>()
    private var number = ""
    private var methodSelectedId = ""
    private var logo = ""

    override fun inflateLayout(layoutInflater: LayoutInflater) = ActivityAvailablePacketsBinding.inflate(layoutInflater)

    override fun viewListeners() {
        // Each extra is required: a missing bundle or key throws through !!.
        number = intent.extras!!.getString("number")!!
        methodSelectedId = intent.extras!!.getString("method")!!
        logo = intent.extras!!.getString("logo")!!
        // The modal is built before the listeners below that use it, and one modal serves every
        // packet click.
        packetConfirmationModal = PacketConfirmationModal(this)
        adapter.setLogo(logo)
        adapter.setOnItemClickListener {
            packetConfirmationModal.setPacketType(it)
            packetConfirmationModal.setNumber(number)
            packetConfirmationModal.setLogo(logo)
            packetConfirmationModal.show()
        }
        // The modal supplies the number, amount and packet; the method id comes from this activity
        // and the packet id is sent as text.
        packetConfirmationModal.setOnAccept { number: String, amount: String, packetType: PacketTypeModel ->
            viewModel.sendPacket(number, methodSelectedId, "${packetType.id}", amount, packetType.name)
        }
        binding.rvAvailablePackets.adapter = adapter
        binding.btnBack.setOnClickListener { onBackPress() }
    }

    override fun viewModelListeners(viewModel: AvailablePacketsVM) {
        viewModel.onShowProgress.observe(this) { progressDialog.show(it) }
        viewModel.onGetAvailablePackets.observe(this) { adapter.setList(it) }
        viewModel.onSendPacketSuccess.observe(this) {
            packetConfirmationModal.hide()
            messageDialog.setAlertType(AlertType.SUCCESS)
            messageDialog.setMessage(it)
            messageDialog.show(isShow = true)
            openActivity(MainActivity::class.java, 1500, finishAll = true)
        }
        viewModel.onErrorMessage.observe(this) {
            messageDialog.setAlertType(AlertType.ERROR)
            messageDialog.setMessage(it)
            messageDialog.show(isShow = true)
            // Errors from both fetching and sending navigate back after 1500 ms, on the observing
            // thread's looper.
            Handler(Looper.myLooper()!!).postDelayed({ onBackPress() }, 1500)
        }
        // Fetching only after the observers are registered means the result and any error are
        // handled here.
        viewModel.fetchAvailablePackets(number, methodSelectedId)
    }

}
