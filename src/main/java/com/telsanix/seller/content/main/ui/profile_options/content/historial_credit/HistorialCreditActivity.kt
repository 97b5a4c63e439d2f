package com.telsanix.seller.content.main.ui.profile_options.content.historial_credit

import android.view.LayoutInflater
import com.telsanix.seller.base.ViewBindingActivity
import com.telsanix.seller.databinding.ActivityHistorialCreditBinding
import com.telsanix.seller.models.AlertType
import com.telsanix.seller.utils.onBackPress
import org.koin.android.ext.android.inject

class HistorialCreditActivity : ViewBindingActivity<ActivityHistorialCreditBinding, HistorialCreditVM>() {
    override fun inflateLayout(layoutInflater: LayoutInflater) = ActivityHistorialCreditBinding.inflate(layoutInflater)
    private val adapter: HistorialCreditAdapter by inject()
    private var page = "1"
    private var lastPage = "1"
    private var isLastPage = false
    private var isLoading = false

    override fun viewListeners() = binding.run {
        rvCreditHistory.adapter = adapter
        btnBack.setOnClickListener {
            onBackPress()
        }
        // Request the next page once the scroll reaches the bottom of the content
        svParent.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val view = svParent.getChildAt(0)
            // Content height minus viewport height is the largest scroll offset. For example, 2400
            // − 1800 = 600, so scrollY 600 means the bottom.
            val diff = view.height - svParent.height
            if (scrollY >= diff) {
                // Scroll events keep firing at the bottom, so this guard allows only one request
                // until a page or an error arrives and clears isLoading.
                if (!isLoading && !isLastPage) {
                    isLoading = true
                    // Page numbers are kept as strings, so "2" becomes "3".
                    page = (page.toInt() + 1).toString()
                    viewModel.getCreditHistorial(page)
                }
            }
        }
    }

    override fun viewModelListeners(viewModel: HistorialCreditVM) {
        viewModel.onErrorMessage.observe(this) {
            // A next page that failed is asked for again on the next scroll.
            if (isLoading) {
                isLoading = false
                page = (page.toInt() - 1).toString()
            }
            messageDialog.alertType = AlertType.ERROR
            messageDialog.message = it
            messageDialog.show(true)
        }
        viewModel.onShowProgress.observe(this) {
            progressDialog.show(it)
        }
        viewModel.onGetHistorialCredit.observe(this) {
            lastPage = it.lastPage
            // The server's page number replaces the local guess.
            page = it.page
            binding.txtCurrentDebt.text = "$ ${it.currentDebt ?: "0.00"}"
            // Page "1" replaces the list, and later pages are appended.
            if (page == "1") { adapter.list = it.data } else {
                adapter.list.addAll(it.data)
                adapter.notifyDataSetChanged()
            }
            // This is a string comparison, so "3" must match lastPage exactly.
            isLastPage = (page == lastPage)
            isLoading = false
        }
        // Loads page "1" on start.
        viewModel.getCreditHistorial(page)
    }
}
