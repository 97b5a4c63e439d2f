/*
 * Binds each commission rule into a list row: the operator name, a logo loaded from the image base
 * URL, and the value with a unit prefix.
 */
package com.telsanix.seller.content.main.ui.profile_options.content.commission_rules

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.telsanix.seller.R
import com.telsanix.seller.base.BaseAdapter
import com.telsanix.seller.databinding.CommissionRuleItemBinding
import com.telsanix.seller.models.CommissionRuleModel
import com.telsanix.seller.utils.Constants

class CommissionRuleAdapter : BaseAdapter<CommissionRuleModel, CommissionRuleItemBinding>() {
    override fun bindingInflater(
        layoutInflater: LayoutInflater, parent: ViewGroup, attachParent: Boolean
    ): CommissionRuleItemBinding = CommissionRuleItemBinding
        .inflate(layoutInflater, parent, attachParent)

    override fun onItemViewReady(
        binding: CommissionRuleItemBinding, item: CommissionRuleModel, position: Int
    ) {
        binding.txtNameOperator.text = item.operator
        // The logo URL is the image base URL plus the item's logo path, and the circle logo shows
        // both while loading and when loading fails.
        Glide.with(binding.txtCommission.context)
            .load(Constants.BASE_URL_IMAGE + item.logo)
            .fitCenter()
            .placeholder(R.drawable.ic_circle_logo)
            .error(R.drawable.ic_circle_logo)
            .into(binding.imgOperator)

        // Type "0" gets a dollar prefix, so a value of 5 reads "$ 5"; every other type value reads
        // "% 5".
        if (item.type == "0")
            binding.txtCommission.text = "$ " + item.value
        else
            binding.txtCommission.text = "% " + item.value


    }
}
