/*
 * Holds the state of the available-invoices screen: it fetches the invoices for a number and
 * method, and sends one invoice. Both calls take the bearer token from the stored session, turn
 * progress on and pass the request to rc.connection with a success and a failure callback. Results
 * reach the screen only through the LiveData fields, each written with postValue so the callbacks
 * may run on any thread.
 */
package com.telsanix.seller.content.main.ui.operations.actions.invoices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telsanix.seller.models.InvoiceTypeModel
import com.telsanix.seller.repository.RetrofitApi
import com.telsanix.seller.repository.RetrofitConnection
import com.telsanix.seller.utils.SharedPreferencesManager

class AvailableInvoicesVM(
    private val rc: RetrofitConnection, private val api: RetrofitApi,
    private val preferences: SharedPreferencesManager
) : ViewModel() {

    private val _onShowProgress = MutableLiveData<Boolean>()
    /**
     * A read-only view delegated to the private field, so reads return the LiveData this class
     * posts to; the other three pairs work the same way.
     */
    val onShowProgress: LiveData<Boolean> by this::_onShowProgress


    private val _onGetAvailableInvoices = MutableLiveData<ArrayList<InvoiceTypeModel>>()
    val onGetAvailableInvoices: LiveData<ArrayList<InvoiceTypeModel>> by this::_onGetAvailableInvoices

    private val _onErrorMessage = MutableLiveData<String>()
    val onErrorMessage: LiveData<String> by this::_onErrorMessage

    private val _onSendInvoiceSuccess = MutableLiveData<String>()
    val onSendInvoiceSuccess: LiveData<String> by this::_onSendInvoiceSuccess

    fun fetchAvailableInvoices(number: String, methodSelectedId: String) {
        val session = preferences.session
        _onShowProgress.postValue(true)
        // Empties the list first so the screen drops old results while the new ones load.
        _onGetAvailableInvoices.postValue(arrayListOf())
        val data = mapOf("number" to number, "methodSelectedId" to methodSelectedId)
        // session!! throws when no session is stored, after progress was already turned on.
        rc.connection(api.fetchInvoices("Bearer ${session!!.token}", data), {
            _onShowProgress.postValue(false)
            if (it.success) {
                // A successful response with null data throws here.
                _onGetAvailableInvoices.postValue(it.data!!)
            } else {
                _onErrorMessage.postValue(it.message)
            }
        }, {
            _onShowProgress.postValue(false)
            _onErrorMessage.postValue(it)
        })
    }

    fun sendInvoice(
        amount: String,
        number: String,
        invoiceName: String,
        methodSelectedId: String,
        sVar: String?
    ) {
        val session = preferences.session
        _onShowProgress.postValue(true)
        val data = mapOf(
            "amount" to amount,
            "number" to number,
            "invoiceName" to invoiceName,
            "methodSelectedId" to methodSelectedId,
            "sVar" to sVar.orEmpty()
        )
        rc.connection(api.sendInvoice("Bearer ${session!!.token}", data), {
            _onShowProgress.postValue(false)
            if (it.success) {
                _onSendInvoiceSuccess.postValue(it.message)
            } else {
                _onErrorMessage.postValue(it.message)
            }
        }, {
            _onShowProgress.postValue(false)
            _onErrorMessage.postValue(it)
        })
    }
}
