/*
 * Binds wallet rows for a BaseAdapter list: each item's amount, a label derived from isPrimary, a
 * debt line shown only for the credit label, and a check mark chosen from the walletSelected
 * string.
 */
package com.telsanix.seller.content.main.ui.operations.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telsanix.seller.base.BaseAdapter
import com.telsanix.seller.databinding.WalletItemBinding
import com.telsanix.seller.models.WalletModel

class WalletDataAdapter : BaseAdapter<WalletModel, WalletItemBinding>() {

    /**
     * Compared as a string code: only "0" selects by matching isPrimary, and any other value marks
     * the "2" wallets.
     */
    var walletSelected: String = ""
    override fun bindingInflater(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        attachParent: Boolean
    ): WalletItemBinding {
        // The row is not attached to the parent here, because false is passed whatever
        // attachParent says.
        return WalletItemBinding.inflate(
            layoutInflater,
            parent,
            false
        )
    }

    override fun onItemViewReady(binding: WalletItemBinding, item: WalletModel, position: Int) {
        binding.txtAmount.text="$ ${item.amount}"
        // isPrimary "0" is Principal, "1" is Comisiones, and any other value is Credito.
        binding.txtName.text=when(item.isPrimary){
            "0"->{"Principal"}
            "1"->{"Comisiones"}
            else->{
                "Credito"
            }
        }
        if(binding.txtName.text.toString().lowercase()=="credito"){
            binding.txtDebt.visibility=View.VISIBLE
            // A null debt shows as "$ 0.00".
            binding.txtDebt.text = "$ ${item.debt ?: "0.00"}"
        }else{
            binding.txtDebt.visibility = View.GONE
        }

        if(walletSelected=="0"){
            if(item.isPrimary==walletSelected){

                binding.imgIsSelected.visibility=View.VISIBLE
            }else{
                binding.imgIsSelected.visibility=View.INVISIBLE
            }
        }else{
            // For example, walletSelected "1" marks every item with isPrimary "2" and hides the
            // mark on the rest.
            if(item.isPrimary=="2"){
                binding.imgIsSelected.visibility=View.VISIBLE
            }else{
                binding.imgIsSelected.visibility=View.INVISIBLE
            }
        }
    }

    // Java-style setters for the properties above, in the form the screens call them.
    @JvmName("assignWalletSelected")
    fun setWalletSelected(walletSelected: String) { this.walletSelected = walletSelected }
}
