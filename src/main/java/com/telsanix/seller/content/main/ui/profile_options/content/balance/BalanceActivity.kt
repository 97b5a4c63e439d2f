/*
 * Shows a paged list of balance requests and lets the user submit a new one through a modal. Pages
 * arrive from the view model through onGetLastBalanceRequest. Page 1 replaces the list and the
 * bank and payment method options, and later pages are appended. The scroll listener and the
 * observers share isLoading, isLastPage, page and lastPage: the listener advances page and sets
 * isLoading, the page observer sets page from the response, and the error observer steps it back.
 * Page 1 is reloaded on resume, on refresh and after a successful request.
 */
package com.telsanix.seller.content.main.ui.profile_options.content.balance

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsanix.seller.base.ViewBindingActivity
import com.telsanix.seller.content.main.ui.profile_options.content.balance.detail.BalanceRequestDetailActivity
import com.telsanix.seller.databinding.ActivityBalanceBinding
import com.telsanix.seller.models.AlertType
import com.telsanix.seller.models.BankDataModel
import com.telsanix.seller.models.PaymentMethodModel
import com.telsanix.seller.utils.onBackPress
import com.telsanix.seller.utils.openActivity
import com.telsanix.seller.widgets.RequestBalanceModal
import org.koin.android.ext.android.inject

class BalanceActivity : ViewBindingActivity<ActivityBalanceBinding, BalanceVM>() {

    private val adapter by inject<BalanceAdapter>()

    /**
     * isLoading blocks overlapping next-page requests, and isLastPage stops paging once the
     * current page equals the last page.
     */
    private var isLoading = false
    private var isLastPage = false

    /**
     * Both are kept as the strings the response carries, and page is turned into an Int only to
     * step it up or down.
     */
    private var page = "1"
    private var lastPage = "1"

    private lateinit var requestBalanceModal: RequestBalanceModal

    /**
     * These lists are only replaced by page-1 responses, so they hold the options from the most
     * recent first-page load.
     */
    private var banks = arrayListOf<BankDataModel>()
    private var paymentMethods = arrayListOf<PaymentMethodModel>()

    override fun inflateLayout(layoutInflater: LayoutInflater) =
        ActivityBalanceBinding.inflate(layoutInflater)

    override fun viewListeners() = with(binding) {

        requestBalanceModal = RequestBalanceModal(this@BalanceActivity)

        rvBalanceRequest.adapter = adapter

        btnRequestBalance.setOnClickListener {
            // The current lists are passed in on every open, so the modal reflects whatever page 1
            // last returned.
            requestBalanceModal.setPaymentsMethod(paymentMethods)
            requestBalanceModal.setBanks(banks)
            requestBalanceModal.show()
        }

        btnBack.setOnClickListener {
            onBackPress()
        }

        btnRefresh.setOnClickListener {
            viewModel.getLastBalanceRequest("1")
        }

        // Loads the next page once the list is scrolled to its end and comes to rest
        rvBalanceRequest.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                super.onScrollStateChanged(rv, newState)
                if (!isLoading && !isLastPage) {
                    val layoutManager = rv.layoutManager as LinearLayoutManager

                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
                    // For example, with 10 items loaded, the first visible at position 4 and 6
                    // rows on screen, 4 + 6 >= 10, so the next page is requested. When no row is
                    // shown, findFirstVisibleItemPosition gives -1 and the check fails.
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Set before the request so later scroll-state changes can't ask for the
                        // same page again. The page and error observers clear it.
                        isLoading = true
                        page = (page.toInt() + 1).toString()
                        viewModel.getLastBalanceRequest(page)
                    }
                }
            }
        })

        requestBalanceModal.setOnSendRequest { bank, payment, amount, description ->
            viewModel.requestBalance(bank, payment, amount, description)
        }

        adapter.setOnItemClickListener { data ->
            openActivity(BalanceRequestDetailActivity::class.java) {
                // The detail screen receives the request's id under the "id" key.
                putString("id", data.id)
            }
        }
    }

    override fun viewModelListeners(viewModel: BalanceVM) {
        viewModel.onShowProgress.observe(this) {
            progressDialog.show(it)
        }

        viewModel.onErrorMessage.observe(this) {
            // A next page that failed is asked for again on the next scroll.
            if (isLoading) {
                isLoading = false
                page = (page.toInt() - 1).toString()
            }
            messageDialog.alertType = AlertType.ERROR
            messageDialog.setMessage(it)
            messageDialog.show(true)
        }

        viewModel.onGetLastBalanceRequest.observe(this) {
            lastPage = it.lastPage
            // Page follows the server's currentPage, so any page-1 reload resets paging back to
            // the start.
            page = it.currentPage

            // A first page replaces the rows. Any later page is added to the end, and
            // notifyDataSetChanged rebinds every row.
            if (page == "1") {
                banks = it.bankData
                paymentMethods = it.paymentMethods
                adapter.setList(it.data)
            } else {
                adapter.list.addAll(it.data)
                adapter.notifyDataSetChanged()
            }

            // This compares strings, so "3" == "3" marks the end and the scroll listener stops
            // requesting pages.
            isLastPage = (page == lastPage)
            isLoading = false
        }

        viewModel.onRequestBalanceSuccess.observe(this) {
            requestBalanceModal.hide()
            messageDialog.alertType = AlertType.SUCCESS
            messageDialog.setMessage(it)
            messageDialog.show(true)
            // Loading page 1 again also resets paging and refreshes the modal's options.
            viewModel.getLastBalanceRequest("1")
        }

        viewModel.onValidationError.observe(this) {
            messageDialog.alertType = AlertType.ERROR
            messageDialog.setMessage(it)
            messageDialog.show(true)
        }

        // On creation page is still "1", so this first load asks for page 1.
        viewModel.getLastBalanceRequest(page)
    }

    override fun onResume() {
        super.onResume()
        // Returning to the screen, for example from the detail screen, reloads page 1 and resets
        // paging.
        viewModel.getLastBalanceRequest("1")
    }
}
