/*
 * Fills a movement row with its amount, reference id, number and operator. It also names the
 * operation from its numeric type and colours the status strip from its status value. Each bind
 * rewrites these views, so a reused row shows the current movement, except where a branch below
 * sets nothing.
 */
package com.telsanix.seller.content.main.ui.operations.options

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.telsanix.seller.R
import com.telsanix.seller.base.BaseAdapter
import com.telsanix.seller.databinding.LastMovementsItemBinding
import com.telsanix.seller.models.MovementModel
import com.telsanix.seller.models.TransactionStatusType

class LastMovementsAdapter: BaseAdapter<MovementModel, LastMovementsItemBinding>() {
    override fun bindingInflater(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        attachParent: Boolean
    ): LastMovementsItemBinding {
        return LastMovementsItemBinding.inflate(layoutInflater,parent,attachParent)
    }

    override fun onItemViewReady(
        binding: LastMovementsItemBinding,
        item: MovementModel,
        position: Int
    ) {
        // The amount gets the same "$ " prefix, so 25 shows as "$ 25".
        binding.txtAmount.text = "$ ${item.amount}"
        binding.txtXid.text = item.xId
        binding.txtNumber.text = item.number
        binding.txtOperator.text = item.operator
        // Types 1 to 4 map to fixed labels. The when has no else, so any other type sets no text
        // and txtOperationType keeps whatever it showed before.
        when(item.type){
            1 -> {
                binding.txtOperationType.text = "Recargas"
            }
            2 -> {
                binding.txtOperationType.text = "Paquetes"
            }
            3 -> {
                binding.txtOperationType.text = "Facturas"
            }
            4 -> {
                binding.txtOperationType.text = "Seguros"
            }
        }
        // 0 = success, 2 = error, anything else = reversed/pending
        when(item.status) {
           // Status is compared with each enum constant's value field, so the raw number from the
           // model matches directly. Any status that matches neither branch falls to the reverse
           // colour.
           TransactionStatusType.SUCCESS.value ->  binding.llMovementStatus.setBackgroundColor(ContextCompat.getColor(binding.llMovementStatus.context, R.color.success_color))
           TransactionStatusType.ERROR.value ->  binding.llMovementStatus.setBackgroundColor(ContextCompat.getColor(binding.llMovementStatus.context, R.color.error_color))
           else ->  binding.llMovementStatus.setBackgroundColor(ContextCompat.getColor(binding.llMovementStatus.context, R.color.reverse_color))
        }


    }

}
