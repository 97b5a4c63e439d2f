/*
 * Fills one transaction row per item. BaseAdapter calls bindingInflater to create a row's binding
 * and onItemViewReady to populate it for an item. Plain text fields are copied over, money and
 * dates are reformatted, and the numeric type and status become Spanish labels. The status also
 * chooses the label's background drawable. Each call sets every view, so a recycled row keeps
 * nothing from its previous item.
 */
package com.telsanix.seller.content.main.ui.reports.main

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telsanix.seller.R
import com.telsanix.seller.base.BaseAdapter
import com.telsanix.seller.databinding.TransactionItemBinding
import com.telsanix.seller.models.TransactionModel
import com.telsanix.seller.models.TransactionStatusType
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

class ReportsAdapter : BaseAdapter<TransactionModel, TransactionItemBinding>() {

    override fun bindingInflater(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        attachParent: Boolean
    ) = TransactionItemBinding.inflate(layoutInflater, parent, attachParent)

    override fun onItemViewReady(binding: TransactionItemBinding, item: TransactionModel, position: Int) {
        binding.txtXid     .text = item.xid
        binding.txtNumber  .text = item.phoneNumber
        binding.txtOperator.text = item.operator

        // The pattern gives grouping separators and exactly two decimals, so 1234.5 shows as "$
        // 1,234.50" where the default locale uses comma and period.
        val formatter = DecimalFormat("#,##0.00")
        binding.txtAmount    .text = "$ ${formatter.format(item.amount.toDouble())}"
        binding.txtCommission.text = "$ ${formatter.format(item.commission.toDouble())}"

        // createdAt must begin with text in this 24-hour pattern, because parse throws rather than
        // returning null when it cannot read it. The output switches to a 12-hour clock with an
        // AM/PM marker and an abbreviated month name in the default locale.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val outputFormat = SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.getDefault())
        val date = inputFormat.parse(item.createdAt)
        binding.txtDate.text = date?.let { outputFormat.format(it) }

        // Type codes 1 to 4 each pick a label; any other code gets the same label as 4.
        when(item.type){
            1 -> binding.txtOperationType.text = "Recargas"
            2 -> binding.txtOperationType.text = "Paquetes"
            3 -> binding.txtOperationType.text = "Facturas"
            4 -> binding.txtOperationType.text = "Seguros"
            else -> binding.txtOperationType.text = "Seguros"
        }

        // Statuses 0, 2 and 3 have their own text and background; any other shows its number, so
        // a reused row never keeps the status of the transaction it showed before.
        when(item.status){
            TransactionStatusType.SUCCESS.value -> {
                binding.txtStatus.setBackgroundResource(R.drawable.success_shape)
                binding.txtStatus.text = "Exitoso"
            }
            TransactionStatusType.ERROR.value -> {
                binding.txtStatus.setBackgroundResource(R.drawable.error_shape)
                binding.txtStatus.text = "Error"
            }
            TransactionStatusType.REVERSE.value -> {
                binding.txtStatus.setBackgroundResource(R.drawable.reverse_shape)
                binding.txtStatus.text = "Reversado"
            }
            else -> {
                // Statuses outside the three known ones reuse the reverse background.
                binding.txtStatus.setBackgroundResource(R.drawable.reverse_shape)
                binding.txtStatus.text = item.status.toString()
            }
        }
    }

}
