/*
 * Binds each operator in the list to a row, showing its name and loading its logo from the image
 * base URL, with the circle logo drawable shown while loading and when loading fails.
 */
package com.telsanix.seller.content.main.ui.operations.actions.main

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.telsanix.seller.R
import com.telsanix.seller.base.BaseAdapter
import com.telsanix.seller.databinding.OperationMethodItemBinding
import com.telsanix.seller.models.OperationsMethodsModel
import com.telsanix.seller.utils.Constants

class OperationActionsMethodsAdapter : BaseAdapter<OperationsMethodsModel, OperationMethodItemBinding>() {
    override fun bindingInflater(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        attachParent: Boolean
    ) = OperationMethodItemBinding.inflate(layoutInflater, parent, attachParent)

    override fun onItemViewReady(
        binding: OperationMethodItemBinding,
        item: OperationsMethodsModel,
        position: Int
    ) {
        with(binding) {
            txtNameOperator.text = item.name
            // The URL is the base followed directly by the logo path with no separator added, so a
            // logo of "a.png" loads BASE_URL_IMAGE then "a.png". Glide takes the row's context.
            Glide.with(txtNameOperator.context)
                .load("${Constants.BASE_URL_IMAGE}${item.logo}")
                .placeholder(R.drawable.ic_circle_logo)
                .error(R.drawable.ic_circle_logo)
                .into(imgOperator)
        }
    }
}
