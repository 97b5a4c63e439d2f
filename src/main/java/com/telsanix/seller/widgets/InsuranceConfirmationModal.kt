/*
 * Shows a panel on top of the activity's content view summarising an insurance purchase. Number,
 * insuranceType price, document and chasis fill the fields, the type's description becomes the
 * title, and logo is loaded with Glide. All these properties are read inside show(), so set them
 * first. Confirming passes number, the price as text and the insurance type to onAccept without
 * hiding the panel, while cancel only hides it.
 */
package com.telsanix.seller.widgets

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.telsanix.seller.R
import com.telsanix.seller.databinding.InsuranceConfirmationModalBinding
import com.telsanix.seller.models.InsuranceTypeModel
import com.telsanix.seller.utils.Constants
import com.telsanix.seller.utils.hideKeyboard

class InsuranceConfirmationModal(private val context: AppCompatActivity) {
    private var binding: InsuranceConfirmationModalBinding? = null
    private var viewGroup: ViewGroup? = null
    var logo = ""
    var number = ""
    var chasis = ""
    var document = ""
    var insuranceType: InsuranceTypeModel? = null
    var onAccept: ((String, String, InsuranceTypeModel) -> Unit)? = null

    fun show() {
        binding = InsuranceConfirmationModalBinding.inflate(context.layoutInflater)
        binding?.btnCancel?.setOnClickListener {
            hide()
        }
        binding?.apply {
            tiNumber.setText(number)
            // With a null insuranceType the safe call yields null, and its toString() puts the
            // text "null" in the field.
            tiAmount.setText(insuranceType?.price.toString())
            tiDocument.setText(document)
            tiChasis.setText(chasis)
            btnSend.setOnClickListener {
                // Sends the property values captured at show() time, not the current text of
                // tiNumber or tiAmount.
                onAccept?.invoke(number, insuranceType?.price.toString(), insuranceType!!)
            }
        }
        binding?.txtOperatorName?.text = insuranceType?.description
        // logo is appended to Constants.BASE_URL_IMAGE; ic_circle_logo is shown while loading and
        // again if the load fails.
        Glide.with(context).load(Constants.BASE_URL_IMAGE + logo).placeholder(R.drawable.ic_circle_logo).error(R.drawable.ic_circle_logo).into(binding!!.imgOperator)

        viewGroup = context.window.decorView.findViewById(android.R.id.content)
        viewGroup?.addView(binding?.root)
    }

    fun hide() {
        context.hideKeyboard()
        viewGroup?.removeView(binding?.root)
    }

    // Java-style setters for the properties above, in the form the screens call them.
    @JvmName("assignOnAccept")
    fun setOnAccept(onAccept: (String, String, InsuranceTypeModel) -> Unit) { this.onAccept = onAccept }
}
