/*
 * Shows each operation option as a row with its name and an icon taken from a resource id stored
 * on the model.
 */
package com.telsanix.seller.content.main.ui.operations.options

import android.view.LayoutInflater
import android.view.ViewGroup

import com.telsanix.seller.base.BaseAdapter
import com.telsanix.seller.databinding.OperationTypeItemBinding
import com.telsanix.seller.models.OperationTypeModel

class OperationsOptionsAdapter: BaseAdapter<OperationTypeModel,OperationTypeItemBinding>() {
    override fun bindingInflater(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        attachParent: Boolean
    ): OperationTypeItemBinding {
        return OperationTypeItemBinding.inflate(layoutInflater,parent,attachParent)
    }

    override fun onItemViewReady(
        binding: OperationTypeItemBinding,
        item: OperationTypeModel,
        position: Int
    ) {
        binding.txtNameOption.text = item.name
        // item.icon must be a drawable resource id, which setImageResource resolves from the app's
        // resources.
        binding.imgOption.setImageResource(item.icon)
    }


}
