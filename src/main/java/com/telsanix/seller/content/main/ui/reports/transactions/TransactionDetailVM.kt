/*
 * Loads one transaction's details, requests its reversal, or asks the server to send it by
 * WhatsApp to a phone number, and publishes the outcomes as LiveData for the screen to observe.
 * Each action follows the same path: read the session token, post progress true, and hand the API
 * call to rc.connection with a success callback and a failure callback. The success callback hides
 * progress and routes either the payload or message to that action's own stream, or the message to
 * onErrorMessage when success is false. All three actions share the progress and error streams,
 * and postValue lets the callbacks run off the main thread.
 */
package com.telsanix.seller.content.main.ui.reports.transactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telsanix.seller.models.TransactionDetailResponseModel
import com.telsanix.seller.repository.RetrofitApi
import com.telsanix.seller.repository.RetrofitConnection
import com.telsanix.seller.utils.SharedPreferencesManager

class TransactionDetailVM(
    private val rc: RetrofitConnection,
    private val api: RetrofitApi,
    private val preferences: SharedPreferencesManager
) : ViewModel() {


    private val _onShowProgress = MutableLiveData<Boolean>()
    val onShowProgress: LiveData<Boolean>
        get() = _onShowProgress

    private val _onErrorMessage = MutableLiveData<String>()
    val onErrorMessage: LiveData<String>
        get() = _onErrorMessage

    private val _onGetTransactionDetails = MutableLiveData<TransactionDetailResponseModel>()
    val onGetTransactionDetails: LiveData<TransactionDetailResponseModel>
        get() = _onGetTransactionDetails


    private val _onReverseSuccess = MutableLiveData<String>()
    val onReverseSuccess: LiveData<String>
        get() = _onReverseSuccess


    private val _onSendWhatsappMessage = MutableLiveData<String>()
    val onSendWhatsappMessage: LiveData<String>
        get() = _onSendWhatsappMessage

    fun getTransactionDetails(transactionId: String) {

        // If there is no session, user?.token is null and string concatenation builds the header
        // "Bearer null".
        val user = preferences.session
        val data = mapOf(
            "id" to transactionId,
        )

        _onShowProgress.postValue(true)
        rc.connection(api.getTransactionDetails("Bearer " + user?.token, data), {
            _onShowProgress.postValue(false)
            if (it.success)
                // The non-null assertion throws if a response marked successful carries no data.
                _onGetTransactionDetails.postValue(it.data!!)
            else
                _onErrorMessage.postValue(it.message)
        }, {
            _onShowProgress.postValue(false)
            _onErrorMessage.postValue(it)
        })

    }




    fun reverseTransaction(transactionId: String) {

        val user = preferences.session
        val data = mapOf(
            "id" to transactionId,
        )

        _onShowProgress.postValue(true)
        rc.connection(api.reverseTransaction("Bearer " + user?.token, data), {
            _onShowProgress.postValue(false)
            if (it.success)
                // A successful reversal forwards only the server's message text, not any
                // transaction data.
                _onReverseSuccess.postValue(it.message)
            else
                _onErrorMessage.postValue(it.message)
        }, {
            _onShowProgress.postValue(false)
            _onErrorMessage.postValue(it)
        })

    }



    fun sendWhatsappMessage(transactionId: String,phoneNumber:String) {

        val user = preferences.session
        // The body carries both the transaction id and the destination phone number under the keys
        // the API expects.
        val data = mapOf(
            "id" to transactionId,"phone_number" to phoneNumber
        )

        _onShowProgress.postValue(true)
        rc.connection(api.sendWhatsappMessage("Bearer " + user?.token, data), {
            _onShowProgress.postValue(false)
            if (it.success)
                _onSendWhatsappMessage.postValue(it.message)
            else
                _onErrorMessage.postValue(it.message)
        }, {
            _onShowProgress.postValue(false)
            _onErrorMessage.postValue(it)
        })

    }

}
