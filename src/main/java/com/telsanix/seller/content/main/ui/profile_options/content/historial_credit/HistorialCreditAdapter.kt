/*
 * Fills one credit history row from a HistoryCreditModel: null amounts show as "$ 0.00", the
 * stored timestamp is reformatted for display, and the numeric process code becomes a Spanish
 * label. Row inflation and per-row binding reach BaseAdapter through the two overrides.
 */
package com.telsanix.seller.content.main.ui.profile_options.content.historial_credit

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telsanix.seller.base.BaseAdapter
import com.telsanix.seller.databinding.CreditHistoryItemBinding
import com.telsanix.seller.models.HistoryCreditModel
import java.text.SimpleDateFormat
import java.util.Locale

class HistorialCreditAdapter : BaseAdapter<HistoryCreditModel, CreditHistoryItemBinding>() {
    override fun bindingInflater(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        attachParent: Boolean
    ) = CreditHistoryItemBinding.inflate(layoutInflater, parent, attachParent)

    @SuppressLint("SetTextI18n")
    override fun onItemViewReady(binding: CreditHistoryItemBinding, item: HistoryCreditModel, position: Int) {
        // A null amount or prior amount shows as "$ 0.00" instead of "$ null".
        binding.txtAmount.text =  "$ ${item.amount ?: "0.00"}"
        binding.txtOperationType.text = "Balance"
        binding.txtLastAmount.text = "$ ${item.actualAmount ?: "0.00"}"
        binding.txtXid.text = item.xid

        val formDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val toDate = SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.getDefault())
        // The stored value is read with a 24-hour pattern and rewritten with day, abbreviated
        // month, year and a 12-hour clock with an AM/PM marker in the device locale, so 14:30 is
        // shown as 02:30 PM.
        binding.txtDate.text = formDate.parse(item.date)?.let { toDate.format(it) }
        // Any other process value, such as 2, shows its number, not the text a reused row showed
        // before.
        when(item.process) {
            0 -> binding.txtProccess.text = "Añadir"
            1 -> binding.txtProccess.text = "Quitar"
            3 -> binding.txtProccess.text = "Descuento"
            4 -> binding.txtProccess.text = "Pagar"
            else -> binding.txtProccess.text = item.process.toString()
        }
    }
}
