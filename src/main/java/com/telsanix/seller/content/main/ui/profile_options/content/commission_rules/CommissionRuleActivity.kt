/*
 * Shows commission rules as four swipeable pages, one per service category, with tabs linked to
 * the pager. Each tab label is chosen by position, so it must match the type string that
 * CommissionVPAdapter gives the page at that position.
 */
package com.telsanix.seller.content.main.ui.profile_options.content.commission_rules

import android.view.LayoutInflater

import com.google.android.material.tabs.TabLayoutMediator
import com.telsanix.seller.base.ViewBindingActivity
import com.telsanix.seller.databinding.ActivityCommissionRuleBinding
import com.telsanix.seller.utils.onBackPress

class CommissionRuleActivity :
    ViewBindingActivity<ActivityCommissionRuleBinding, CommissionRuleVM>() {
    private lateinit var adapter: CommissionVPAdapter

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityCommissionRuleBinding =
        ActivityCommissionRuleBinding.inflate(layoutInflater)

    override fun viewListeners() {
        binding.btnBack.setOnClickListener {
            onBackPress()
        }

        adapter = CommissionVPAdapter(supportFragmentManager, lifecycle)
        binding.vpCommissionFragments.adapter = adapter
        // Keeps one page beside the visible one alive, so that page's list is already fetched
        // before the user swipes to it.
        binding.vpCommissionFragments.offscreenPageLimit = 1


        TabLayoutMediator(binding.tbCommissionRules, binding.vpCommissionFragments)
        { tab, position ->
            when (position) {
                0 -> tab.text = "Recargas"
                1 -> tab.text = "Paquetes"
                2 -> tab.text = "Facturas"
                else -> tab.text = "Seguros"
            }

        }.attach()



    }


    override fun viewModelListeners(viewModel: CommissionRuleVM) {

    }

}
