/*
 * Turns the report filters into a request, sends it with the saved session's bearer token and
 * reports the outcome through LiveData. getTransactions first posts progress true. It then posts
 * either the response data or an error message, and in both cases posts progress false.
 */
package com.telsanix.seller.content.main.ui.reports.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telsanix.seller.models.TransactionResponseModel
import com.telsanix.seller.repository.RetrofitApi
import com.telsanix.seller.repository.RetrofitConnection
import com.telsanix.seller.utils.SharedPreferencesManager

class ReportsVM(
    private val rc: RetrofitConnection,
    private val api: RetrofitApi,
    private val preferences: SharedPreferencesManager
) : ViewModel() {

    private val _onShowProgress = MutableLiveData<Boolean>()
    val onShowProgress: LiveData<Boolean>
        get() = _onShowProgress

    private val _onMessage = MutableLiveData<String>()
    val onMessage: LiveData<String>
        get() = _onMessage

    private val _onErrorMessage = MutableLiveData<String>()
    val onErrorMessage: LiveData<String>
        get() = _onErrorMessage

    private val _onGetTransactionsSuccess = MutableLiveData<TransactionResponseModel>()
    val onGetTransactionsSuccess: LiveData<TransactionResponseModel>
        get() = _onGetTransactionsSuccess

    fun getTransactions(fromDate: String, toDate: String, type: String, page: String) {
        val session = preferences.getSession()
        val newType: String
        // Map the filter label to the server's type code; anything else means all types
        when(type){
            "Recargas" -> newType = "1"
            "Paquetes" -> newType = "2"
            "Facturas" -> newType = "3"
            "Seguros" -> newType = "4"
            else -> newType = "5"
        }
        val data = mapOf(
            "from_date" to fromDate,
            "to_date" to toDate,
            "type" to newType,
            "page" to page
        )
        // postValue is used so that these updates are safe from a background thread; the observers
        // receive them on the main thread.
        _onShowProgress.postValue(true)
        rc.connection(
            api.getReportData("Bearer ${session?.token}", data),
            {
                _onShowProgress.postValue(false)
                // A response that arrives but reports no success is sent to the same error stream
                // as a failed connection.
                if (it.success)
                    _onGetTransactionsSuccess.postValue(it.data!!)
                else _onErrorMessage.postValue(it.message)
            },
            { message ->
                _onShowProgress.postValue(false)
                // A failed connection reuses the error stream; the fragment treats any error as a
                // failed next-page load when a next-page request is pending.
                _onErrorMessage.postValue(message)
            }
        )
    }
}
