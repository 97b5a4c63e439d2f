/*
 * Shows one category's commission rules. The category type comes from the fragment arguments and
 * is sent to the view model, and the returned list fills the injected adapter. The same view
 * model's progress and error LiveData drive the progress and message dialogs.
 */
package com.telsanix.seller.content.main.ui.profile_options.content.commission_rules

import android.view.LayoutInflater
import android.view.ViewGroup

import com.telsanix.seller.base.VBFragment
import com.telsanix.seller.databinding.FragmentCommisionRuleBinding
import com.telsanix.seller.models.AlertType

import org.koin.android.ext.android.inject

// Fragment que contiene una lista de las comisiones para un tipo de categoria de servicio (recargas, paquetes, seguro, etc)
class CommissionRuleFragment : VBFragment<FragmentCommisionRuleBinding, CommissionRuleVM>() {
    private var type = ""
    private val adapter: CommissionRuleAdapter by inject()

    override fun bindingInflater(
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachParent: Boolean
    ): FragmentCommisionRuleBinding =
        FragmentCommisionRuleBinding.inflate(layoutInflater, viewGroup, attachParent)

    // Inicializamos los elementos de la vista
    override fun initViews() {
        // If the arguments or the "type" key are missing, the type stays empty and is still sent
        // in the request.
        type = arguments?.getString("type") ?: ""
        binding.rvCommissionRule.adapter = adapter
    }

    override fun initViewModel() {
        viewModel.apply {

            onGetCommissionRules.observe(this@CommissionRuleFragment) { list ->
                adapter.setList(list)
            }

            onShowProgress.observe(this@CommissionRuleFragment) { show ->
                progressDialog.show(show)
            }

            onErrorMessage.observe(this@CommissionRuleFragment) { message ->
                messageDialog.setAlertType(AlertType.ERROR)
                messageDialog.setMessage(message)
                messageDialog.show(true)
            }

            // Runs after the observers are registered and uses the type read in initViews, which
            // is still empty if initViews has not run first.
            getCommissionRule(type)

        }
    }
}
