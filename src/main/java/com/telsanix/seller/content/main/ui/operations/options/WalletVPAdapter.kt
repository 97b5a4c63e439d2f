/*
 * Supplies WalletItemBinding rows for WalletModel items through BaseAdapter; onItemViewReady sets
 * nothing from the item, so each row keeps its layout defaults.
 */
package com.telsanix.seller.content.main.ui.operations.options

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telsanix.seller.base.BaseAdapter
import com.telsanix.seller.databinding.WalletItemBinding
import com.telsanix.seller.models.WalletModel

class WalletVPAdapter: BaseAdapter<WalletModel, WalletItemBinding>() {

    override fun bindingInflater(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        attachParent: Boolean
    ): WalletItemBinding {
        // Unlike WalletDataAdapter, the attach flag from the caller is passed through to inflate.
        return WalletItemBinding.inflate(
            layoutInflater,
            parent,
            attachParent
        )
    }

    override fun onItemViewReady(binding: WalletItemBinding, item: WalletModel, position: Int) {

    }


}
