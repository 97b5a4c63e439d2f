/*
 * Fetches the detail rows of one balance request by id and exposes them, together with progress
 * and error state, as LiveData. The call sends the stored session token as a Bearer header through
 * rc.connection. Progress is set to true before the call and back to false in both callbacks. A
 * reply with success false, or a connection failure, reaches observers as an error message.
 */
package com.telsanix.seller.content.main.ui.profile_options.content.balance.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telsanix.seller.models.ItemModel
import com.telsanix.seller.repository.RetrofitApi
import com.telsanix.seller.repository.RetrofitConnection
import com.telsanix.seller.utils.SharedPreferencesManager

class BalanceRequestDetailVM(
    private val rc: RetrofitConnection,
    private val api: RetrofitApi,
    private val preferences: SharedPreferencesManager
) : ViewModel() {

    private val _onShowProgress = MutableLiveData<Boolean>()
    private val _onErrorMessage = MutableLiveData<String>()
    private val _onGetBalanceRequestDetail = MutableLiveData<ArrayList<ItemModel>>()

    val onShowProgress: LiveData<Boolean>
        get() = _onShowProgress

    val onErrorMessage: LiveData<String>
        get() = _onErrorMessage

    val onGetBalanceRequestDetail: LiveData<ArrayList<ItemModel>>
        get() = _onGetBalanceRequestDetail


    fun getBalanceRequestDetail(id: String) {
        val session = preferences.getSession()

        _onShowProgress.postValue(true)
        rc.connection(
            api.getBalanceRequestDetail("Bearer ${session?.token}", mapOf("id" to id)),
            {
                _onShowProgress.postValue(false)
                // Throws if data on success is null.
                if (it.success)
                    // The list is posted as received, and observers show the rows in the server's
                    // order.
                    _onGetBalanceRequestDetail.postValue(it.data!!)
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
