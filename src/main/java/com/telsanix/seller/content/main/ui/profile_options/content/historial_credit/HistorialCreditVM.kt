/*
 * Loads one page of credit history per call and reports through three LiveData streams: a progress
 * flag, an error text and the page payload. Progress is posted true before the request and false
 * in both callbacks, so it is cleared on success, on a failure the server reports and on a
 * connection error alike.
 */
package com.telsanix.seller.content.main.ui.profile_options.content.historial_credit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telsanix.seller.models.HistoryCreditResponse
import com.telsanix.seller.repository.RetrofitApi
import com.telsanix.seller.repository.RetrofitConnection
import com.telsanix.seller.utils.SharedPreferencesManager

class HistorialCreditVM(private val rc: RetrofitConnection, private val api: RetrofitApi, private val preferences: SharedPreferencesManager) : ViewModel() {
    private val _onShowProgress = MutableLiveData<Boolean>()
    private val _onErrorMessage = MutableLiveData<String>()
    private val _onGetHistorialCredit = MutableLiveData<HistoryCreditResponse>()

    val onShowProgress: LiveData<Boolean> = _onShowProgress
    val onErrorMessage: LiveData<String> = _onErrorMessage
    val onGetHistorialCredit: LiveData<HistoryCreditResponse> = _onGetHistorialCredit

    fun getCreditHistorial(page: String) {
        val session = preferences.getSession()
        _onShowProgress.postValue(true)
        // The page number travels as the single "page" entry of the request map.
        val data = mapOf("page" to page)
        rc.connection(
            api.getCreditHistory("Bearer ${session?.token}", data),
            {
                _onShowProgress.postValue(false)
                if (it.success) {
                    _onGetHistorialCredit.postValue(it.data!!)
                } else {
                    // A failure the server reports uses the same error stream as the connection
                    // error below, so the screen handles both the same way.
                    _onErrorMessage.postValue(it.message)
                }
            },
            {
                _onShowProgress.postValue(false)
                _onErrorMessage.postValue(it)
            }
        )
    }
}
