/*
 * Shows a paged list of sales transactions with totals, filtered by a date range and a transaction
 * type that the user picks in a filter modal. initViews sets the default filter to today and all
 * types, then wires the filter button, the scroll-based paging and the item clicks. initViewModel
 * subscribes to the view model's progress, error and result streams and makes the first request.
 * The scroll listener and those observers share the page, lastPage, isLoading and isLastPage
 * fields: the listener advances the page, a success replaces it with the server's current page,
 * and an error rolls it back.
 */
package com.telsanix.seller.content.main.ui.reports.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.telsanix.seller.base.VBFragment
import com.telsanix.seller.content.main.MainActivity
import com.telsanix.seller.content.main.ui.reports.transactions.TransactionDetailActivity
import com.telsanix.seller.databinding.FragmentReportsBinding
import com.telsanix.seller.models.AlertType
import com.telsanix.seller.utils.openActivity
import com.telsanix.seller.widgets.TransactionsFiltersModal
import org.koin.android.ext.android.inject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ReportsFragment : VBFragment<FragmentReportsBinding, ReportsVM>() {

    private val adapter : ReportsAdapter by inject()
    private lateinit var transactionsFiltersModal: TransactionsFiltersModal
    /**
     * Both dates are kept as day/month/year text and passed to the request unchanged.
     */
    private var fromDate: String = ""
    private var toDate: String = ""
    private var type: String = ""
    /**
     * Kept as text and parsed with toInt whenever it is stepped up or down.
     */
    private var page: String = "1"
    private var lastPage: String = "1"
    /**
     * Set only by the scroll listener, so it marks a next-page request still in flight and blocks
     * a second one while the first is pending.
     */
    private var isLoading: Boolean = false
    private var isLastPage: Boolean = false

    override fun bindingInflater(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): FragmentReportsBinding = FragmentReportsBinding.inflate(layoutInflater, parent, attach)

    override fun initViews() {
        // The default range starts and ends on the current day in the device's default locale.
        fromDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            .format(Calendar.getInstance().time)
        toDate = fromDate
        type = "Todos"
        transactionsFiltersModal = TransactionsFiltersModal(requireActivity() as AppCompatActivity)
        binding.txtResumeName.text = "Resumen $type"
        binding.rvTransactions.adapter = adapter
        binding.btnFilters.setOnClickListener {
            transactionsFiltersModal.setFromDate(fromDate)
            transactionsFiltersModal.setToDate(toDate)
            transactionsFiltersModal.setType(type)
            transactionsFiltersModal.show()
        }

        // Load the next page once the scroll reaches the bottom of the content
        binding.svParent.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val totalContentHeight = binding.svParent.getChildAt(0).height
            // For example, with content 2000 px tall, a 800 px viewport and scrollY 1200, 1200 +
            // 800 reaches 2000 and a load is triggered.
            val scrolledHeight = scrollY + binding.svParent.height

            if (scrolledHeight >= totalContentHeight) {
                print(isLoading)
                print(isLastPage)
                if (!isLoading && !isLastPage) {
                    isLoading = true
                    // The page number is raised before the request; a success overwrites it with
                    // the server's currentPage, and an error lowers it again.
                    page = (page.toInt()+1).toString()
                    viewModel.getTransactions(fromDate, toDate, type, page)
                }
            }
        }

        adapter.setOnItemClickListener {
            (requireActivity() as AppCompatActivity).openActivity(TransactionDetailActivity::class.java, extras = {
                putString("transactionId", it.id.toString())
                putInt("status", it.status)
            })
        }

        // New filters always ask for page 1, so the success observer replaces the list instead of
        // appending to it.
        transactionsFiltersModal.setOnApplyFilter { fromDate, toDate, type ->
            this.fromDate = fromDate
            this.toDate = toDate
            this.type = type
            binding.txtResumeName.text = "Resumen $type"
            viewModel.getTransactions(this.fromDate, this.toDate, this.type, "1")
        }
    }

    override fun initViewModel() {
        with(viewModel) {
            onShowProgress.observe(requireActivity()) {
                progressDialog.show(it)
            }

            onErrorMessage.observe(requireActivity()) {
                // A next page that failed is asked for again on the next scroll.
                if (isLoading) {
                    isLoading = false
                    // Steps back the page that was raised before the request, for example from "3"
                    // to "2", so the same page is requested again.
                    page = (page.toInt() - 1).toString()
                }
                // The error dialog is shown only while the fragment's view exists and is resumed.
                if (view != null && viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    messageDialog.setAlertType(AlertType.ERROR)
                    messageDialog.setMessage(it)
                    messageDialog.show(true)
                }
            }

            onGetTransactionsSuccess.observe(requireActivity()) {
                lastPage = it.lastPage
                page = it.currentPage
                // Page "1" replaces the adapter's list; any later page is appended and the whole
                // list is redrawn.
                if(page == "1"){
                    adapter.setList(it.data)
                }
                else{
                    adapter.list.addAll(it.data)
                    adapter.notifyDataSetChanged()
                }
                // Compared as text: currentPage "4" with lastPage "4" stops further scroll
                // loading.
                isLastPage = page == lastPage
                isLoading = false
                binding.txtTotalSell.text = it.totalsSolds
                binding.txtTotalCommission.text = "$ ${it.totalCommission}"
                binding.txtTotalAmount.text = "$ ${it.totalAmount}"
                binding.txtTotalReverse.text = it.totalReverse
                if (it.data.isEmpty())
                    binding.txtNoData.visibility = View.VISIBLE
                else binding.txtNoData.visibility = View.GONE
            }

            // Loads whatever page the field holds when the observers are set up.
            viewModel.getTransactions(fromDate, toDate, type, page)
        }
    }

    override fun onResume() {
        super.onResume()

        (requireActivity() as MainActivity).viewModel.getAds()
        // Each return to the screen reloads page 1 with the current filters.
        viewModel.getTransactions(fromDate, toDate, type, "1")
    }

    override fun onDestroy() {
        super.onDestroy()
        with(viewModel) {
            // The observers use the activity as lifecycle owner, so they are removed here so that
            // they do not outlive the fragment.
            onShowProgress.removeObservers(requireActivity())
            onGetTransactionsSuccess.removeObservers(requireActivity())
            onErrorMessage.removeObservers(requireActivity())
        }
    }
}
