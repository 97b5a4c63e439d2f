/*
 * Loads a page of the seller's past balance requests and submits new balance requests, exposing
 * progress, results and errors as LiveData for a screen to observe. Each network call reads the
 * stored session, sends its token as a Bearer header through rc.connection, posts true to progress
 * before the call and false in both the success and failure callbacks. requestBalance validates
 * its input first; when validation fails, only onValidationError receives a message and no request
 * is sent.
 */
package com.telsanix.seller.content.main.ui.profile_options.content.balance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telsanix.seller.models.LastBalanceRequestResponse
import com.telsanix.seller.repository.RetrofitApi
import com.telsanix.seller.repository.RetrofitConnection
import com.telsanix.seller.utils.SharedPreferencesManager

class BalanceVM(
    private val rc: RetrofitConnection,
    private val api: RetrofitApi,
    private val preferences: SharedPreferencesManager
) : ViewModel() {

    private val _onShowProgress = MutableLiveData<Boolean>()
    private val _onErrorMessage = MutableLiveData<String>()
    private val _onGetLastBalanceRequest = MutableLiveData<LastBalanceRequestResponse>()
    private val _onRequestBalanceSuccess = MutableLiveData<String>()
    private val _onValidationError = MutableLiveData<String>()

    val onShowProgress: LiveData<Boolean>
        get() = _onShowProgress

    val onErrorMessage: LiveData<String>
        get() = _onErrorMessage

    val onGetLastBalanceRequest: LiveData<LastBalanceRequestResponse>
        get() = _onGetLastBalanceRequest

    val onRequestBalanceSuccess: LiveData<String>
        get() = _onRequestBalanceSuccess

    val onValidationError: LiveData<String>
        get() = _onValidationError

    /**
     * The page value goes to the server as the "page" field; a reply with success false reports
     * its message on onErrorMessage instead of posting data.
     */
    fun getLastBalanceRequest(page: String) {
        val session = preferences.getSession()
        val data = mapOf("page" to page)

        _onShowProgress.postValue(true)
        rc.connection(
            api.getBalanceRequests("Bearer ${session?.token}", data),
            {
                _onShowProgress.postValue(false)
                // Throws if data on success is null.
                if (it.success)
                    _onGetLastBalanceRequest.postValue(it.data!!)
                else
                    _onErrorMessage.postValue(it.message)
            },
            {
                _onShowProgress.postValue(false)
                // The failure callback hands over an error string, which is passed to observers
                // unchanged.
                _onErrorMessage.postValue(it)
            }
        )
    }

    fun requestBalance(bank: String, paymentMethod: String, amount: String, comment: String) {
        print("bank: $bank, paymentMethod: $paymentMethod, amount: $amount, comment: $comment")

        // Checks run in order, so an empty amount wins. For example, amount "" with paymentMethod
        // "3" and bank "" posts only "Ingrese un monto". The amount is checked only for emptiness,
        // not for being numeric.
        when {
            amount.isEmpty() -> _onValidationError.postValue("Ingrese un monto")
            // A bank is required only for payment method "3"; any other method is sent even with
            // an empty bank.
            paymentMethod == "3" && bank.isEmpty() -> _onValidationError.postValue("Seleccione un banco")
            else -> {
                val session = preferences.getSession()
                // All four values are sent as strings, and an empty comment is sent as is.
                val data = mapOf(
                    "bank" to bank,
                    "payment_method" to paymentMethod,
                    "amount" to amount,
                    "comment" to comment
                )

                _onShowProgress.postValue(true)
                rc.connection(
                    api.requestBalance("Bearer ${session?.token}", data),
                    {
                        _onShowProgress.postValue(false)
                        if (it.success)
                            // On success the screen gets the server's message text, not a data
                            // object.
                            _onRequestBalanceSuccess.postValue(it.message)
                        else
                            _onErrorMessage.postValue(it.message)
                    },
                    {
                        _onShowProgress.postValue(false)
                        _onErrorMessage.postValue(it)
                    }
                )
            }
        }
    }
}
