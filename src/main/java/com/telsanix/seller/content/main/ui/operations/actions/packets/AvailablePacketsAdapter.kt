/*
 * Binds packet offers to list rows. Each row shows the packet name and its price after a "$ "
 * prefix. Every row loads the same image into imgPacket, built from Constants.BASE_URL_IMAGE plus
 * the adapter-wide logo.
 */
package com.telsanix.seller.content.main.ui.operations.actions.packets

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.telsanix.seller.R
import com.telsanix.seller.base.BaseAdapter
import com.telsanix.seller.databinding.PacketMethodItemBinding
import com.telsanix.seller.models.PacketTypeModel
import com.telsanix.seller.utils.Constants

class AvailablePacketsAdapter: BaseAdapter<PacketTypeModel, PacketMethodItemBinding>() {
    /**
     * One image path shared by every row, not taken from the item. Set it through assignLogo
     * before rows bind, because setting it triggers no rebind here.
     */
    var logo = ""

    override fun bindingInflater(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        attachParent: Boolean
    ): PacketMethodItemBinding {
        return PacketMethodItemBinding.inflate(layoutInflater,parent,attachParent)
    }

    override fun onItemViewReady(
        binding: PacketMethodItemBinding,
        item: PacketTypeModel,
        position: Int
    ) {
        binding.txtPacketName.text = item.name
        // A literal dollar sign and a space go before the price, so a price of 10 shows as "$ 10".
        binding.txtPacketAmount.text = "$ ${item.price}"
        // Glide is tied to the row's context. ic_circle_logo shows while the image loads and also
        // stays in place if the load fails.
        Glide.with(binding.txtPacketAmount.context)
            .load(Constants.BASE_URL_IMAGE + logo)
            .placeholder(R.drawable.ic_circle_logo)
            .error(R.drawable.ic_circle_logo)
            .into(binding.imgPacket)
    }

    // Java-style setters for the properties above, in the form the screens call them.
    @JvmName("assignLogo")
    fun setLogo(logo: String) { this.logo = logo }
}
