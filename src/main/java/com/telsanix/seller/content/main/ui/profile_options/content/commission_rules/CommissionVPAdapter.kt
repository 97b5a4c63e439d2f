/*
 * Supplies the pager with four pages, each a new CommissionRuleFragment whose "type" argument is
 * its position as a string.
 */
package com.telsanix.seller.content.main.ui.profile_options.content.commission_rules

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class CommissionVPAdapter(
    fragment: FragmentManager, lifeCycle: Lifecycle
) : FragmentStateAdapter(fragment, lifeCycle) {
    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {
        val fragment = CommissionRuleFragment()
        val bundle = Bundle()
        // Position 0 sends type "0" for the "Recargas" tab, up to position 3 sending "3" for
        // "Seguros", matching the tab labels.
        bundle.putString("type", position.toString())
        fragment.arguments = bundle
        return fragment
    }


}
