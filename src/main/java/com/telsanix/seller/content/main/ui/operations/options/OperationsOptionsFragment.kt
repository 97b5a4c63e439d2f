/*
 * Runs the seller's home screen, which shows operation types, recent movements, a wallet pager and
 * a user header, each filled from LiveData in OperationsOptionsVM. Click handlers either start
 * other activities, passing fields of the clicked item as extras, or ask the view model to reload.
 * Logout is a chain: a confirm dialog, then the view model's logout, then a success observer that
 * opens LoginActivity and finishes the existing one. Observers use the host activity as owner, so
 * onDestroy removes them by hand.
 */
package com.telsanix.seller.content.main.ui.operations.options

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.telsanix.seller.base.VBFragment
import com.telsanix.seller.content.login.LoginActivity
import com.telsanix.seller.content.main.MainActivity
import com.telsanix.seller.content.main.ui.operations.actions.main.OperationActionActivity
import com.telsanix.seller.content.main.ui.profile_options.ProfileOptionsActivity
import com.telsanix.seller.content.main.ui.reports.transactions.TransactionDetailActivity
import com.telsanix.seller.databinding.FragmentOperationsOptionsBinding
import com.telsanix.seller.models.AlertType
import com.telsanix.seller.utils.hideKeyboard
import com.telsanix.seller.utils.openActivity
import org.koin.android.ext.android.inject

class OperationsOptionsFragment: VBFragment<FragmentOperationsOptionsBinding, OperationsOptionsVM>() {

    /**
     * Koin's inject() delegate resolves each adapter lazily, on first access in initViews.
     */
    private val adapter : OperationsOptionsAdapter by inject()
    private val movementsAdapter: LastMovementsAdapter by inject()
    private val walletDataAdapter: WalletDataAdapter by inject()

    override fun bindingInflater(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = FragmentOperationsOptionsBinding.inflate(layoutInflater, container, attachToRoot)

    override fun initViews() {
        binding.rvOperationsType.adapter = adapter
        binding.rvLastMovements.adapter = movementsAdapter
        binding.vpWallets.adapter = walletDataAdapter
        // The dots indicator is bound to the pager only after the pager has its adapter.
        binding.dotsIndicator.setViewPager2(binding.vpWallets)

        binding.btnLogOut.setOnClickListener {
            (requireActivity() as AppCompatActivity).hideKeyboard()
            alertDialog.setMessage("¿Seguro que quieres cerrar sesion?")
            alertDialog.show()
        }

        binding.btnRefresh.setOnClickListener {
            viewModel.getLastMovements()
        }

        binding.btnRefreshWallets.setOnClickListener {
            viewModel.getWalletData()
        }

        binding.btnProfile.setOnClickListener {
            (requireActivity() as AppCompatActivity).openActivity(ProfileOptionsActivity::class.java)
        }

        // Only registers the accept action; it runs only when the user accepts the dialog that
        // btnLogOut opens.
        alertDialog.setOnAccept {
            viewModel.logout()
        }

        // The clicked item's type is put as a Serializable extra under the key "typeOperation".
        adapter.setOnItemClickListener {
            (requireActivity() as AppCompatActivity).openActivity(OperationActionActivity::class.java, extras = {
                putSerializable("typeOperation", it.type)
            })
        }

        // Both the id and the status of the clicked movement go to the detail screen.
        movementsAdapter.setOnItemClickListener {
            (requireActivity() as AppCompatActivity).openActivity(TransactionDetailActivity::class.java, extras = {
                putString("transactionId", it.id)
                putInt("status", it.status)
            })
        }
    }

    override fun initViewModel() {
        // The owner is the activity, not viewLifecycleOwner, so these observers can outlive this
        // fragment's view until onDestroy removes them.
        viewModel.onGetOperationsOptions.observe(requireActivity()) {
            adapter.setList(it)
        }
        viewModel.onShowProgress.observe(requireActivity()) { show ->
            progressDialog.show(show)
        }

        viewModel.onErrorMessage.observe(requireActivity()){
            // An error that arrives while the view is missing or not RESUMED is dropped, not
            // queued.
            if(view != null && viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED){
                messageDialog.setAlertType(AlertType.ERROR)
                messageDialog.setMessage(it)
                messageDialog.show(true)
            }
        }

        viewModel.onGetLastMovements.observe(requireActivity()){
            movementsAdapter.setList(it)
        }

        viewModel.onGetUserData.observe(requireActivity()){
            binding.txtUserName.text = "${it.firstName} ${it.lastName}"
            binding.txtUserId.text = it.id
            binding.txtStoreName.text = it.storeName
        }

        viewModel.onLogoutSuccess.observe(requireActivity()){
            (requireActivity() as AppCompatActivity).openActivity(LoginActivity::class.java, finishExisting = true)
        }

        viewModel.onGetWalletData.observe(requireActivity()){
            // The list is set before the selected wallet is applied to it.
            walletDataAdapter.setList(it.wallets)
            walletDataAdapter.setWalletSelected(it.walletSelected)
        }

        // First loads of every section; the same calls run again on each onResume.
        viewModel.getGeneralUserPermissions()
        viewModel.getLastMovements()
        viewModel.getUserData()
        viewModel.getWalletData()

    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).viewModel.getAds()
        viewModel.getGeneralUserPermissions()
        viewModel.getWalletData()
        viewModel.getLastMovements()
        viewModel.getUserData()
    }

    /**
     * removeObservers(owner) drops every observer tied to the activity on these LiveData,
     * including any added elsewhere with the same owner.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.onGetOperationsOptions.removeObservers(requireActivity())
        viewModel.onShowProgress.removeObservers(requireActivity())
        viewModel.onErrorMessage.removeObservers(requireActivity())
        viewModel.onGetLastMovements.removeObservers(requireActivity())
        viewModel.onGetUserData.removeObservers(requireActivity())
        viewModel.onLogoutSuccess.removeObservers(requireActivity())
        viewModel.onGetWalletData.removeObservers(requireActivity())
    }
}
