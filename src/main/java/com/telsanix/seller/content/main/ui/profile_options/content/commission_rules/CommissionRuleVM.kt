/*
 * Fetches the commission rules for one service type and reports through three LiveData streams:
 * progress, error message and the rule list. A request shows progress and sends the stored session
 * token along with the type. Either callback then hides progress and publishes the list or a
 * message.
 */
package com.telsanix.seller.content.main.ui.profile_options.content.commission_rules

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telsanix.seller.models.CommissionRuleModel
import com.telsanix.seller.models.ServerResponse
import com.telsanix.seller.repository.RetrofitApi
import com.telsanix.seller.repository.RetrofitConnection
import com.telsanix.seller.utils.SharedPreferencesManager

import java.util.ArrayList

// ViewModel encargado de traer las comisiones de acuerdo al type de servicio
class CommissionRuleVM(
    private val rc: RetrofitConnection,
    private val api: RetrofitApi,
    private val preferences: SharedPreferencesManager
) : ViewModel() {
    private val _onShowProgress = MutableLiveData<Boolean>()
    val onShowProgress: LiveData<Boolean> = _onShowProgress

    private val _onErrorMessage = MutableLiveData<String>()
    val onErrorMessage: LiveData<String> = _onErrorMessage

    private val _onGetCommissionRules = MutableLiveData<ArrayList<CommissionRuleModel>>()
    val onGetCommissionRules: LiveData<ArrayList<CommissionRuleModel>> = _onGetCommissionRules

    // Obtenemos las comisiones, filtradas por tipo de servicio
    fun getCommissionRule(type: String) {
        val session = preferences.getSession()

        // This is set with value rather than postValue, so the method must be called from the main
        // thread. The callbacks below use postValue, which works from any thread.
        _onShowProgress.value = true
        val data = mapOf("type" to type)

        rc.connection(
            api.getCommissionRules("Bearer ${session?.token}", data),
            { response: ServerResponse<ArrayList<CommissionRuleModel>> ->
                _onShowProgress.postValue(false)
                if (response.success) {
                    _onGetCommissionRules.postValue(response.data!!)
                } else {
                    // A response whose success flag is false reports the server's own message
                    // instead of a list.
                    _onErrorMessage.postValue(response.message)
                }
            },
            { message: String? ->
                _onShowProgress.postValue(false)
                _onErrorMessage.postValue(message)
            }
        )
    }

}
