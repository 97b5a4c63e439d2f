/*
 * Shows a confirmation panel for buying a packet for a given number at the packet's price. The
 * caller sets logo, number, packetType and onAccept, then show fills a new layout with them and
 * attaches it over the activity's content view until hide removes it.
 */
package com.telsanix.seller.widgets

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.telsanix.seller.R
import com.telsanix.seller.databinding.PacketConfirmationModalBinding
import com.telsanix.seller.models.PacketTypeModel
import com.telsanix.seller.utils.hideKeyboard
import com.telsanix.seller.utils.Constants

class PacketConfirmationModal(private val context: AppCompatActivity) {
    var onAccept: ((number: String, amount: String, packetType: PacketTypeModel) -> Unit)? = null

    var logo = ""

    var number = ""

    var packetType: PacketTypeModel? = null

    private var viewGroup: ViewGroup? = null

    private var binding: PacketConfirmationModalBinding? = null

    fun show() {
        binding = PacketConfirmationModalBinding.inflate(context.layoutInflater)

        binding!!.btnCancel.setOnClickListener{
            hide()
        }

        binding!!.tiNumber.setText(number)
        // With no packetType set, the price text becomes the string null rather than failing here.
        binding!!.tiAmount.setText(packetType?.price.toString())

        // The amount passed on is the packet price again, not whatever is in tiAmount, and
        // packetType must be non-null at tap time for the !! to pass.
        binding!!.btnSend.setOnClickListener {
            onAccept?.invoke(number, packetType?.price.toString(), packetType!!)
        }

        binding!!.txtOperatorName.text = packetType?.name

        Glide.with(context)
            .load(Constants.BASE_URL_IMAGE+logo)
            .placeholder(R.drawable.ic_circle_logo)
            .error(R.drawable.ic_circle_logo)
            .into(binding!!.imgOperator)

        viewGroup = context.window.decorView.findViewById(android.R.id.content)
        viewGroup?.addView(binding!!.root)
    }

    fun hide() {
        context.hideKeyboard()
        viewGroup?.removeView(binding?.root)
    }

    // Java-style setters for the properties above, in the form the screens call them.
    @JvmName("assignLogo")
    fun setLogo(logo: String) { this.logo = logo }
    @JvmName("assignNumber")
    fun setNumber(number: String) { this.number = number }
    @JvmName("assignPacketType")
    fun setPacketType(packetType: PacketTypeModel) { this.packetType = packetType }
    @JvmName("assignOnAccept")
    fun setOnAccept(onAccept: (String, String, PacketTypeModel) -> Unit) { this.onAccept = onAccept }
}
