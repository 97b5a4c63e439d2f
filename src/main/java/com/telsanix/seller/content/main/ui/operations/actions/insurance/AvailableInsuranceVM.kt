/*
 * Loads the insurance types offered for a selected method and submits an insurance request, both
 * through rc.connection with a bearer header built from the saved session. Each call posts true to
 * the progress LiveData before the request and posts false in both the success and the failure
 * callback. A response flagged as successful goes to the list or success-message LiveData, and a
 * failed response or a transport failure goes to the error LiveData. Views observe only the
 * read-only LiveData getters. postValue is used, so the callbacks may run on any thread.
 */
package com.telsanix.seller.content.main.ui.operations.actions.insurance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telsanix.seller.models.InsuranceTypeModel
import com.telsanix.seller.models.LoginUserData
import com.telsanix.seller.models.ServerResponse
import com.telsanix.seller.repository.RetrofitApi
import com.telsanix.seller.repository.RetrofitConnection
import com.telsanix.seller.utils.SharedPreferencesManager

class AvailableInsuranceVM (
    private val rc: RetrofitConnection,
    private val api: RetrofitApi,
    private val preferences: SharedPreferencesManager
) : ViewModel() {
    private val _onShowProgress = MutableLiveData<Boolean>()
    private val _onErrorMessage = MutableLiveData<String>()
    private val _onSendInsuranceSuccess = MutableLiveData<String>()
    private val _onGetInsurances = MutableLiveData<ArrayList<InsuranceTypeModel>>()

    val onShowProgress: LiveData<Boolean> get() = _onShowProgress
    val onErrorMessage: LiveData<String> get() = _onErrorMessage
    val onSendInsuranceSuccess: LiveData<String> get() = _onSendInsuranceSuccess
    val onGetInsurances: LiveData<ArrayList<InsuranceTypeModel>> get() = _onGetInsurances

    fun fetchAvailableInsurances(methodSelectedId: String) {
        _onShowProgress.postValue(true)
        // With no saved session, the string template turns the null token into the text null, and
        // the request is still sent.
        val session: LoginUserData? = preferences.getSession()
        val data = mapOf<String, String>(
            "methodSelectedId" to methodSelectedId
        )
        rc.connection(
            api.fetchInsurances("Bearer ${session?.token}", data),
            { response: ServerResponse<ArrayList<InsuranceTypeModel>> ->
                _onShowProgress.postValue(false)
                // A response flagged as successful must carry data, because the non-null assertion
                // throws if data is null.
                if (response.success) _onGetInsurances.postValue(response.data!!)
                else _onErrorMessage.postValue(response.message)
            },
            { message: String ->
                _onShowProgress.postValue(false)
                _onErrorMessage.postValue(message)
            }
        )
    }

    fun sendInsurance(
        amount: String, number: String, methodSelectedId: String,
        description: String, vigency: String, vehicleType: String,
        document: String, chasis: String) {
        val session: LoginUserData? = preferences.getSession()
        // All eight values are sent as one string map under fixed keys, with no check for empty
        // values at this step.
        val data = mapOf<String, String>(
            "amount" to amount,
            "number" to number,
            "methodSelectedId" to methodSelectedId,
            "description" to description,
            "vigency" to vigency,
            "vehicleType" to vehicleType,
            "document" to document,
            "chasis" to chasis
        )
        _onShowProgress.postValue(true)
        rc.connection(
            api.sendInsurance("Bearer ${session?.token}", data),
            { response: ServerResponse<Any> ->
                _onShowProgress.postValue(false)
                // The response payload is typed Any and is ignored, so only the server's message
                // reaches the success observer.
                if (response.success) _onSendInsuranceSuccess.postValue(response.message)
                else _onErrorMessage.postValue(response.message)
            },
            { message: String ->
                _onShowProgress.postValue(false)
                _onErrorMessage.postValue(message)
            }
        )
    }

}
