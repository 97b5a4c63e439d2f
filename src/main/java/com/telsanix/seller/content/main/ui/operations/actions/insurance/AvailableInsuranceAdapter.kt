/*
 * Binds each insurance type row to show its description and its price after a "$ " prefix. Every
 * row shows the same image, which Glide loads from Constants.BASE_URL_IMAGE followed by the shared
 * logo.
 */
package com.telsanix.seller.content.main.ui.operations.actions.insurance

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.telsanix.seller.R
import com.telsanix.seller.base.BaseAdapter
import com.telsanix.seller.databinding.InsuranceMethodItemBinding
import com.telsanix.seller.models.InsuranceTypeModel
import com.telsanix.seller.utils.Constants

class AvailableInsuranceAdapter :
    BaseAdapter<InsuranceTypeModel, InsuranceMethodItemBinding>() {
    /**
     * The activity must set this before rows are bound, because each bind reads it to build the
     * image URL.
     */
    var logo: String = ""
    override fun bindingInflater(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        attachParent: Boolean
    ): InsuranceMethodItemBinding =
        InsuranceMethodItemBinding.inflate(layoutInflater, parent, attachParent)

    @SuppressLint("SetTextI18n")
    override fun onItemViewReady(
        binding: InsuranceMethodItemBinding,
        item: InsuranceTypeModel,
        position: Int
    ) {
        binding.also {
            it.txtInsuranceName.text = item.description
            // The price is inserted in its default string form, without any currency formatting.
            it.txtInsuranceAmount.text = "$ ${item.price}"
            with(it.txtInsuranceAmount.context) {
                // The same circle logo drawable appears while the image loads and also if loading
                // fails.
                Glide.with(it.txtInsuranceAmount.context)
                    .load("${Constants.BASE_URL_IMAGE}$logo")
                    .fitCenter()
                    .placeholder(R.drawable.ic_circle_logo)
                    .error(R.drawable.ic_circle_logo)
                    .into(it.imgInsurance)
            }
        }
    }
}
