/*
 * Backs the recharge screen: it loads the operators available for a type of operation and submits
 * a recharge, reporting progress, results and errors through LiveData that the screen observes.
 * Each request goes through rc.connection. Its first callback gets a response with success,
 * message and data, and its second gets an error string. Both callbacks turn the progress flag off
 * before posting a result or an error.
 */
package com.telsanix.seller.content.main.ui.operations.actions.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telsanix.seller.models.OperationsMethodsModel
import com.telsanix.seller.models.TypeOperation
import com.telsanix.seller.repository.RetrofitApi
import com.telsanix.seller.repository.RetrofitConnection
import com.telsanix.seller.utils.SharedPreferencesManager

class OperationActionVM(private val rc: RetrofitConnection, private val api: RetrofitApi, private val preferences: SharedPreferencesManager) : ViewModel() {
    private val _onShowProgress = MutableLiveData<Boolean>()
    val onShowProgress: LiveData<Boolean> = _onShowProgress
    private val _onSuccessMessage = MutableLiveData<String>()
    val onSuccessMessage: LiveData<String> = _onSuccessMessage
    private val _onErrorMessage = MutableLiveData<String>()
    val onErrorMessage: LiveData<String> = _onErrorMessage
    private val _onGetActionOperators = MutableLiveData<ArrayList<OperationsMethodsModel>>()
    val onGetActionOperators: LiveData<ArrayList<OperationsMethodsModel>> = _onGetActionOperators

    /**
     * Sends the session token as a Bearer header and the type's value as the typeOperation field.
     * A successful response replaces the operator list; otherwise its message goes to
     * onErrorMessage.
     */
    fun getOperationActionsMethods(typeOperation: TypeOperation) {
        val session = preferences.session
        _onShowProgress.postValue(true)
        // Clears the list first so operators from an earlier type are not shown while the new
        // request runs.
        _onGetActionOperators.postValue(arrayListOf())
        rc.connection(
            api.getOperatorsByType(
                "Bearer ${session?.token}",
                mapOf("typeOperation" to "${typeOperation.value}")
            ),
            {
                _onShowProgress.postValue(false)
                if (it.success) {
                    _onGetActionOperators.postValue(it.data!!)
                } else {
                    _onErrorMessage.postValue(it.message)
                }
            },
            {
                _onShowProgress.postValue(false)
                _onErrorMessage.postValue(it)
            }
        )
    }

    /**
     * Checks the fields in the order phone, amount, method and reports only the first empty one. A
     * blank but non-empty string such as " " passes. On success the server's message goes to
     * onSuccessMessage.
     */
    fun sendRecharge(phoneNumber: String, amount: String, methodSelectedId: String) {
        if (phoneNumber.isEmpty()) {
            _onErrorMessage.postValue("Ingrese un nu\u0301mero de tele\u0301fono")
            return
        } else if (amount.isEmpty()) {
            _onErrorMessage.postValue("Ingrese un monto valido")
            return
        } else if (methodSelectedId.isEmpty()) {
            _onErrorMessage.postValue("Seleccione una compañia valida")
            return
        }
        val session = preferences.session
        _onShowProgress.postValue(true)
        // The session!! above throws if no session is stored, so this call needs a logged-in user.
        rc.connection(
            api.sendRecharge(
                "Bearer ${session!!.token}",
                mapOf(
                    "phoneNumber" to phoneNumber,
                    "amount" to amount,
                    "methodSelectedId" to methodSelectedId
                )
            ),
            {
                _onShowProgress.postValue(false)
                if (it.success) {
                    _onSuccessMessage.postValue(it.message)
                } else {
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
