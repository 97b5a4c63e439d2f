/*
 * Binds one balance-request row per item, and BaseAdapter calls onItemViewReady for each position.
 * The amount is shown after a dollar sign and the reference as it is. The timestamp is reparsed
 * into a display format, and the numeric status picks both the label text and the background
 * drawable.
 */
package com.telsanix.seller.content.main.ui.profile_options.content.balance

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telsanix.seller.R
import com.telsanix.seller.base.BaseAdapter
import com.telsanix.seller.databinding.LastBalanceRequestItemBinding
import com.telsanix.seller.models.LastBalanceRequestModel
import java.text.SimpleDateFormat
import java.util.Locale

class BalanceAdapter : BaseAdapter<LastBalanceRequestModel, LastBalanceRequestItemBinding>() {
    override fun bindingInflater(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        attachParent: Boolean
    ) = LastBalanceRequestItemBinding.inflate(layoutInflater, parent, attachParent)

    override fun onItemViewReady(
        binding: LastBalanceRequestItemBinding,
        item: LastBalanceRequestModel,
        position: Int
    ) {
        binding.txtAmount.text = "$ ${item.amount}"
        binding.txtXid.text = item.reference

        // Both formats are built on every bind and use the device locale, so month names and the
        // AM/PM marker follow it. The input is 24-hour time and the output is 12-hour time.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val outputFormat = SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.getDefault())

        val date = inputFormat.parse(item.date)
        // The output format runs only when parse returns a date. Text that doesn't match the input
        // pattern makes parse throw instead.
        val formattedDate = date?.let { outputFormat.format(it) }

        binding.txtDate.text = formattedDate

        // Codes 0, 1 and 2 map to pending, accepted and rejected with matching shapes, and any
        // other code leaves the label as it was.
        when (item.status) {
            0 -> {
                binding.txtStatus.text = "Pendiente"
                binding.txtStatus.setBackgroundResource(R.drawable.reverse_shape)
            }

            1 -> {
                binding.txtStatus.text = "Aceptada"
                binding.txtStatus.setBackgroundResource(R.drawable.success_shape)
            }

            2 -> {
                binding.txtStatus.text = "Rechazada"
                binding.txtStatus.setBackgroundResource(R.drawable.error_shape)
            }
        }

    }
}
