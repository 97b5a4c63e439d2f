/*
 * Binds wallet transaction rows for a list: BaseAdapter inflates each row through bindingInflater
 * and then calls onItemViewReady with the item and its position. Binding fills the amount fields
 * with a "$ " prefix and replaces the numeric type and process codes with Spanish labels. It also
 * reformats the server timestamp into a display date.
 */
package com.telsanix.seller.content.main.ui.wallets

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telsanix.seller.base.BaseAdapter
import com.telsanix.seller.databinding.WalletTransactionItemBinding
import com.telsanix.seller.models.WalletTransactionModel
import java.text.SimpleDateFormat
import java.util.Locale

class WalletsAdapter : BaseAdapter<WalletTransactionModel, WalletTransactionItemBinding>() {
    override fun bindingInflater(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        attachParent: Boolean
    ): WalletTransactionItemBinding =
        WalletTransactionItemBinding.inflate(layoutInflater, parent, attachParent)

    override fun onItemViewReady(
        binding: WalletTransactionItemBinding,
        item: WalletTransactionModel,
        position: Int
    ) {
        binding.apply {
            txtAmount.text ="$ " + item.amount
            // The raw number is written first so a code the when block below does not match, such
            // as process 2, still shows as a number.
            txtProccess.text = item.process.toString()
            txtXid.text = item.transactionId
            txtLastAmount.text = "$ " + item.actualAmount
            // Same fallback as the process field: types outside -3..6 keep their numeric text.
            txtOperationType.text = item.type.toString()
            when (item.type) {
                -3 -> txtOperationType.text = "Reverso CxS"
                -2 -> txtOperationType.text = "Wallet"
                -1 -> txtOperationType.text = "Reverso"
                0 -> txtOperationType.text = "Balance"
                1 -> txtOperationType.text = "Recarga"
                2 -> txtOperationType.text = "Paquetes"
                3 -> txtOperationType.text = "Facturas"
                4 -> txtOperationType.text = "Seguros"
                5 -> txtOperationType.text = "CxS"
                6 -> txtOperationType.text = "Electricidad"
            }
            when (item.process) {
                // 0: add, 1: quitar, 3: descuento, 4: pagar
                0 -> txtProccess.text = "A\u00f1adir"
                1 -> txtProccess.text = "Quitar"
                3 -> txtProccess.text = "Descuento"
                4 -> txtProccess.text = "Pagar"
            }

            // Both formatters are created on every bind and use the device locale, so month names
            // and the AM/PM marker follow it; 14:07:00 in the input shows as 02:07 PM.
            val inputFormat = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.getDefault()
            )
            val outputFormat = SimpleDateFormat(
                "dd MMM yyyy hh:mm a",
                Locale.getDefault()
            )
            // SimpleDateFormat.parse throws ParseException when the text does not start with the
            // yyyy-MM-dd HH:mm:ss pattern.
            val date = inputFormat.parse(item.date)
            // The let skips formatting when parse yields null, leaving the date text empty.
            txtDate.text = date?.let { outputFormat.format(it) }
        }
    }
}
