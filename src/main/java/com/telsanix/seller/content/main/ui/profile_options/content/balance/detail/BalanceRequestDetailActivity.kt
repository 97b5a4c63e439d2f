/*
 * Shows the fields of one balance request as a list, for the request named by the "id" extra of
 * the starting Intent. viewListeners must run before viewModelListeners, because it sets id, which
 * the fetch at the end of viewModelListeners sends to the server.
 */
package com.telsanix.seller.content.main.ui.profile_options.content.balance.detail

import android.view.LayoutInflater
import com.telsanix.seller.base.ViewBindingActivity
import com.telsanix.seller.databinding.ActivityBalanceRequestDetailBinding
import com.telsanix.seller.models.AlertType
import com.telsanix.seller.utils.onBackPress
import org.koin.android.ext.android.inject

class BalanceRequestDetailActivity : ViewBindingActivity<ActivityBalanceRequestDetailBinding, BalanceRequestDetailVM>() {
    private val adapter by inject<BalanceRequestDetailAdapter>()

    private var id = ""

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityBalanceRequestDetailBinding {
        return ActivityBalanceRequestDetailBinding.inflate(layoutInflater)
    }

    override fun viewListeners() {
        // A missing extra leaves id empty, and the empty id is still sent in the request.
        id = intent.getStringExtra("id") ?: ""
        binding.rvBalanceRequestDetail.adapter = adapter

        binding.btnBack.setOnClickListener { onBackPress() }
    }

    override fun viewModelListeners(viewModel: BalanceRequestDetailVM) {
        viewModel.onShowProgress.observe(this) { progressDialog.show(it) }
        // Each error sets the dialog to the error type and replaces its message before showing it.
        viewModel.onErrorMessage.observe(this) { messageDialog.alertType = AlertType.ERROR; messageDialog.message = it; messageDialog.show(true) }
        // Every list the view model posts replaces the adapter's rows.
        viewModel.onGetBalanceRequestDetail.observe(this) { adapter.setList(it) }

        viewModel.getBalanceRequestDetail(id)
    }
}
