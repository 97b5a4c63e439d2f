/*
 * Binds each ItemModel to a row showing its key as the title and its value as the text. The row
 * whose key is Estado, in any letter case, gets white text on a badge background chosen by its
 * value. Every other row goes back to black text with no background.
 */
package com.telsanix.seller.content.main.ui.reports.transactions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telsanix.seller.R
import com.telsanix.seller.base.BaseAdapter
import com.telsanix.seller.databinding.TransactionDetailItemBinding
import com.telsanix.seller.models.ItemModel

class TransactionDetailAdapter : BaseAdapter<ItemModel, TransactionDetailItemBinding>() {

    override fun bindingInflater(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        attachParent: Boolean
    ): TransactionDetailItemBinding {
        return TransactionDetailItemBinding.inflate(layoutInflater, parent, attachParent)
    }

    override fun onItemViewReady(
        binding: TransactionDetailItemBinding,
        item: ItemModel,
        position: Int
    ) {
        binding.txtTitle.text = item.key
        binding.txtValue.text = item.value

        // Both sides are lowercased, so keys such as "ESTADO" or "estado" match too.
        if (item.key.lowercase() == "Estado".lowercase()) {
            binding.txtValue.setTextColor(ContextCompat.getColor(binding.txtValue.context, R.color.white))
            // For example, "EXITOSO" gets success_shape and "error" gets error_shape, while any
            // other value falls through to reverse_shape.
            when {
                item.value.lowercase() == "Exitoso".lowercase() -> {
                    binding.txtValue.setBackgroundResource(R.drawable.success_shape)
                }
                item.value.lowercase() == "Error".lowercase() -> {
                    binding.txtValue.setBackgroundResource(R.drawable.error_shape)
                }
                else -> {
                    binding.txtValue.setBackgroundResource(R.drawable.reverse_shape)
                }
            }
        } else {
            // A reused row may have shown Estado: back to the plain look of the others.
            binding.txtValue.setTextColor(ContextCompat.getColor(binding.txtValue.context, R.color.black))
            binding.txtValue.background = null
        }
    }

}
