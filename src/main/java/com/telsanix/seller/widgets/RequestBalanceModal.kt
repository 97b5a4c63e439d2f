/*
 * Overlays a balance-request form with dropdowns for payment method and bank, plus amount and
 * comment fields, and hands the selected ids and the two texts to onSendRequest. The caller
 * assigns banks, paymentsMethod and onSendRequest before show(), which builds both adapters from
 * those lists and attaches the layout to the activity's content view. The two item-click listeners
 * keep selectedPaymentMethod and selectedBank in step with the dropdowns. The bank field is made
 * visible only when payment method id "3" is picked.
 */
package com.telsanix.seller.widgets

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import com.telsanix.seller.databinding.RequestBalanceModalBinding
import com.telsanix.seller.models.BankDataModel
import com.telsanix.seller.models.PaymentMethodModel

class RequestBalanceModal(private val context: AppCompatActivity) {
    var onSendRequest: ((String, String, String, String) -> Unit)? = null
    private var viewGroup: ViewGroup? = null
    private var binding: RequestBalanceModalBinding? = null
    val options = arrayOf("Recargas", "Paquetes", "Facturas", "Seguros", "Todos")
    var banks: ArrayList<BankDataModel> = arrayListOf()
    var paymentsMethod: ArrayList<PaymentMethodModel> = arrayListOf()
    /**
     * Holds a bank id, not a name, and stays empty until a bank is picked from the list.
     */
    private var selectedBank: String = ""
    private var selectedPaymentMethod: String = ""


    fun show() {
        binding = RequestBalanceModalBinding.inflate(context.layoutInflater)
        binding?.btnBack?.setOnClickListener { hide() }
        binding?.btnApplyFilter?.setOnClickListener {
            // The arguments go in this order: bank id, payment method id, amount text, comments
            // text. The bank id may be empty.
            onSendRequest?.invoke(
                selectedBank,
                selectedPaymentMethod,
                binding?.tiAmount?.text.toString(),
                binding?.tiComments?.text.toString()
            )
        }

        val paymentAdapter =
            ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, paymentsMethod)

        binding?.acvPaymentMethod?.setAdapter(paymentAdapter)

        // Preselects the first method, so paymentsMethod must have at least one entry or this
        // throws.
        binding?.acvPaymentMethod?.setText(paymentsMethod[0].name, false)
        selectedPaymentMethod = paymentsMethod[0].id

        binding?.acvPaymentMethod?.setOnItemClickListener { _, _, position, _ ->
            selectedPaymentMethod = paymentsMethod[position].id

            // Payment method "3" needs a bank to be chosen
            if (paymentsMethod[position].id == "3") {
                // Switching to method "3" clears any earlier bank choice, so a stale id is not
                // sent.
                binding!!.tilBank.visibility = View.VISIBLE
                binding?.acvBank?.setText("", false)
                selectedBank = ""
            } else {
                binding!!.tilBank.visibility = View.GONE
            }
        }

        val bankAdapter =
            ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, banks)

        binding?.acvBank?.setAdapter(bankAdapter)
        // Needs a non-empty banks list. Showing the first bank's name here does not set
        // selectedBank.
        binding?.acvBank?.setText(banks[0].name, false)
        binding?.acvBank?.setOnItemClickListener { _, _, position, _ ->
            selectedBank = banks[position].id
        }



        viewGroup = context.window.decorView.findViewById(android.R.id.content)
        if (viewGroup != null) {
            viewGroup?.addView(binding?.root)
        }
    }

    fun hide() {
        if (viewGroup != null) {
            viewGroup?.removeView(binding?.root)
        }
    }

    // Java-style setters for the properties above, in the form the screens call them.
    @JvmName("assignBanks")
    fun setBanks(banks: ArrayList<BankDataModel>) { this.banks = banks }
    @JvmName("assignPaymentsMethod")
    fun setPaymentsMethod(paymentsMethod: ArrayList<PaymentMethodModel>) { this.paymentsMethod = paymentsMethod }
    @JvmName("assignOnSendRequest")
    fun setOnSendRequest(onSendRequest: (String, String, String, String) -> Unit) { this.onSendRequest = onSendRequest }
}
