/*
 * Shows the user's wallets in a swipeable pager with a dots indicator and, below it, a paged list
 * of the chosen wallet's movements, all fed by WalletsVM. Loading the wallet data requests page 1
 * of the first wallet's movements. Swiping to another wallet resets paging and requests that
 * wallet's page 1, and scrolling to the bottom requests the next page. The scroll listener, the
 * page callback and the observers share the isLoading and isLastPage flags and the page counters,
 * which the observers set again when a response or an error arrives. One confirmation dialog
 * serves both the transfer and select buttons, with isTransferSelect deciding which view-model
 * call its accept button makes.
 */
package com.telsanix.seller.content.main.ui.wallets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.telsanix.seller.base.VBFragment
import com.telsanix.seller.content.main.MainActivity
import com.telsanix.seller.content.main.ui.operations.options.WalletDataAdapter
import com.telsanix.seller.databinding.FragmentWalletsBinding
import com.telsanix.seller.models.AlertType
import org.koin.android.ext.android.inject

class WalletsFragment : VBFragment<FragmentWalletsBinding, WalletsVM>() {

    private val walletDataAdapter: WalletDataAdapter by inject()
    private val walletsAdapter: WalletsAdapter by inject()

    /**
     * True while a movements request is pending, so the scroll listener sends no second request.
     */
    private var isLoading = false
    private var isLastPage = false
    /**
     * Set by the transfer and select buttons just before they show the shared dialog, and read
     * when it is accepted.
     */
    private var isTransferSelect = false

    /**
     * Page numbers are kept as strings, like the response fields they are copied from, and are
     * parsed with toInt only when stepping.
     */
    private var page = "1"
    private var lastPage = "1"
    /**
     * The id of the wallet on screen, sent with every movements request and with selectWallet.
     */
    private var walletSelectedId = "0"

    override fun bindingInflater(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentWalletsBinding {
        return FragmentWalletsBinding.inflate(layoutInflater, viewGroup, attachToRoot)
    }

    override fun initViews() {
        binding.vpWallets.adapter = walletDataAdapter
        binding.dotsIndicator.setViewPager2(binding.vpWallets)

        binding.rvWalletMovements.adapter = walletsAdapter

        binding.vpWallets.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Switching wallets clears the movements and resets paging so pages from the
                // previous wallet are not mixed in. The page-1 request below counts as loading, so
                // the scroll that clearing the list causes asks for no second page meanwhile.
                walletsAdapter.list = arrayListOf()
                walletSelectedId = walletDataAdapter.list[position].id.toString()
                page = "1"
                lastPage = "1"
                isLastPage = false
                isLoading = true
                binding.vpWallets.offscreenPageLimit = 1

                // Only a wallet whose isPrimary is "1" gets the transfer button. The select button
                // shows for the pairs (walletSelected "0", isPrimary "2") and (walletSelected "1",
                // isPrimary "0"). For example, walletSelected "1" with isPrimary "0" shows it.
                if (walletDataAdapter.list[position].isPrimary == "1") {
                    binding.btnTransferFunds.visibility = View.VISIBLE
                    binding.btnSelectWallet.visibility = View.GONE
                } else {
                    binding.btnTransferFunds.visibility = View.GONE
                    if (walletDataAdapter.walletSelected == "0" && walletDataAdapter.list[position].isPrimary == "2") {
                        binding.btnSelectWallet.visibility = View.VISIBLE
                    } else if (walletDataAdapter.walletSelected == "1" && walletDataAdapter.list[position].isPrimary == "0") {
                        binding.btnSelectWallet.visibility = View.VISIBLE
                    } else {
                        binding.btnSelectWallet.visibility = View.GONE
                    }
                }

                viewModel.getWalletMovement(walletSelectedId, "1")
            }
        })

        binding.btnRefreshWallets.setOnClickListener {
            viewModel.getWalletData()
            // The pager goes back to the first wallet, which the onGetWalletData observer loads
            // itself.
            binding.vpWallets.currentItem = 0
        }

        // Load the next page of movements once the bottom of the scroll view is reached
        binding.svParent.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val view = binding.svParent.getChildAt(0)
            // diff is how far the content can scroll. With content 2400 px tall in a 1600 px view,
            // diff is 800, and reaching scrollY 800 asks for the next page.
            val diff = view.height - binding.svParent.height
            if (scrollY >= diff && !isLoading && !isLastPage) {
                isLoading = true
                // The counter is advanced before the request, so "3" becomes "4". The error
                // observer steps it back if the request fails.
                page = "${page.toInt() + 1}"
                viewModel.getWalletMovement(walletSelectedId, page)
            }
        }

        binding.btnTransferFunds.setOnClickListener {
            isTransferSelect = true
            alertDialog.setMessage("¿Desea transferir fondos de esta billetera a la principal?")
            alertDialog.show()
        }

        binding.btnSelectWallet.setOnClickListener {
            isTransferSelect = false
            alertDialog.setMessage("¿Desea seleccionar esta billetera?")
            alertDialog.show()
        }

        // transferWalletFunds takes no id, while selectWallet is given the wallet currently shown
        // in the pager.
        alertDialog.setOnAccept {
            if (isTransferSelect) {
                viewModel.transferWalletFunds()
            } else {
                viewModel.selectWallet(walletSelectedId)
            }
        }
    }

    override fun initViewModel() {
        viewModel.apply {
            onShowProgress.observe(this@WalletsFragment) {
                progressDialog.show(it)
            }

            // This is observed with the activity as owner, so it can fire while this fragment has
            // no view. The dialog is therefore shown only when a view exists and is resumed.
            onErrorMessage.observe(requireActivity()) {
                // A next page that failed is asked for again on the next scroll.
                if (isLoading) {
                    isLoading = false
                    // For example, a failed page "4" sets the counter back to "3", so the next
                    // scroll asks for "4" again.
                    page = (page.toInt() - 1).toString()
                }
                if (view != null && viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    messageDialog.setAlertType(AlertType.ERROR)
                    messageDialog.setMessage(it)
                    messageDialog.show(true)
                }
            }

            onGetWalletData.observe(requireActivity()) { response ->
                walletDataAdapter.list = response.wallets
                walletDataAdapter.walletSelected = response.walletSelected
                // The first wallet is taken as the shown one, matching the pager being reset to
                // item 0.
                walletSelectedId = response.wallets[0].id.toString()
                if (response.walletSelected == "0" && response.wallets[0].isPrimary == "2") {
                    binding.btnSelectWallet.visibility = View.VISIBLE
                }
                viewModel.getWalletMovement(response.wallets[0].id.toString(), "1")
            }

            onGetWalletTransactionSuccess.observe(this@WalletsFragment) { response ->
                lastPage = response.lastPage
                // The counter follows the server's current page rather than the local guess.
                page = response.currentPage

                // Page "1" replaces the whole list, while later pages are appended and the adapter
                // redraws everything.
                if (page == "1") {
                    walletsAdapter.list = response.data
                } else {
                    walletsAdapter.list.addAll(response.data)
                    walletsAdapter.notifyDataSetChanged()
                }

                // For example, currentPage "5" with lastPage "5" sets isLastPage, which stops
                // scroll loading until the next reset.
                isLastPage = page == lastPage
                isLoading = false
            }

            onSelectWalletSuccess.observe(requireActivity()) { message ->
                if (view != null && viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    messageDialog.setAlertType(AlertType.SUCCESS)
                    messageDialog.setMessage(message)
                    messageDialog.show(true)
                    // After a successful select, the wallets are reloaded so that the button rules
                    // above use the new walletSelected.
                    viewModel.getWalletData()
                    binding.vpWallets.currentItem = 0
                }
            }

            onTransferFundsSuccess.observe(requireActivity()) { message ->
                if (view != null && viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    messageDialog.setAlertType(AlertType.SUCCESS)
                    messageDialog.setMessage(message)
                    messageDialog.show(true)
                    // After a transfer, the wallets are reloaded so their data is fetched again,
                    // and the pager returns to the first wallet.
                    viewModel.getWalletData()
                    binding.vpWallets.currentItem = 0
                }
            }

            viewModel.getWalletData()
        }
    }

    /**
     * On each resume, the host activity's view model is asked for ads. The cast requires the host
     * to be MainActivity.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).viewModel.getAds()
    }

    /**
     * Observers registered with the activity as owner would keep running after this fragment is
     * gone, so they are removed here. Those registered with the fragment end with its own
     * lifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.apply {
            onSelectWalletSuccess.removeObservers(requireActivity())
            onTransferFundsSuccess.removeObservers(requireActivity())
            onGetWalletTransactionSuccess.removeObservers(requireActivity())
            onGetWalletData.removeObservers(requireActivity())
            onErrorMessage.removeObservers(requireActivity())
        }
    }
}
