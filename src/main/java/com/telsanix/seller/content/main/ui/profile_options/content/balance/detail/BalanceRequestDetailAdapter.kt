/*
 * Renders each key/value pair of a balance request as a row. The "Monto" row gets a currency
 * prefix, and the "Estado" code becomes a status word on a colored background. Keys are compared
 * after lowercasing with Locale.ROOT, so "ESTADO" and "estado" both match.
 */
package com.telsanix.seller.content.main.ui.profile_options.content.balance.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telsanix.seller.R
import com.telsanix.seller.base.BaseAdapter
import com.telsanix.seller.databinding.TransactionDetailItemBinding
import com.telsanix.seller.models.ItemModel
import java.util.Locale

class BalanceRequestDetailAdapter : BaseAdapter<ItemModel, TransactionDetailItemBinding>() {
    override fun bindingInflater(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        attachParent: Boolean
    ): TransactionDetailItemBinding {
        return TransactionDetailItemBinding.inflate(layoutInflater, parent, attachParent)
    }

    override fun onItemViewReady(binding: TransactionDetailItemBinding, item: ItemModel, position: Int) {
        binding.txtTitle.text = item.key
        binding.txtValue.text = item.value

        if (item.key.lowercase(Locale.ROOT) == "Monto".lowercase(Locale.ROOT))
            // The value is only prefixed, not reformatted. For example, "150.00" shows as "$
            // 150.00".
            binding.txtValue.text = "$ ${item.value}"

        // A Monto row fails this test, so it falls to the else branch and keeps black text with no
        // background.
        if (item.key.lowercase(Locale.ROOT) == "Estado".lowercase(Locale.ROOT)) {
            // White text is used because each status shape below supplies the background color.
            binding.txtValue.setTextColor(ContextCompat.getColor(binding.txtValue.context, R.color.white))

            // Only "0" and "1" have their own labels. Any other value, including an empty one,
            // shows as "Rechazado".
            if (item.value == "0") {
                binding.txtValue.text = "Pendiente"
                binding.txtValue.setBackgroundResource(R.drawable.reverse_shape)
            } else if (item.value == "1") {
                binding.txtValue.text = "Aprobado"
                binding.txtValue.setBackgroundResource(R.drawable.success_shape)
            } else {
                binding.txtValue.text = "Rechazado"
                binding.txtValue.setBackgroundResource(R.drawable.error_shape)
            }
        } else {
            // A reused row may have shown Estado: back to the plain look of the others.
            binding.txtValue.setTextColor(ContextCompat.getColor(binding.txtValue.context, R.color.black))
            binding.txtValue.background = null
        }
    }
}
