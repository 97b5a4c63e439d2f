/*
 * Runs the wallet screen's four server requests: load the wallet list, page through one wallet's
 * movements, select a wallet and transfer funds. Each method reads the stored session, raises the
 * shared progress flag, and passes an api call to rc.connection with success and error callbacks.
 * Both callbacks lower the progress flag first, then publish either the result or a message.
 * Failures from all four requests land in the single onErrorMessage stream, and one onShowProgress
 * flag is shared by all of them.
 */
package com.telsanix.seller.content.main.ui.wallets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telsanix.seller.models.WalletResponseModel
import com.telsanix.seller.models.WalletTransactionResponse
import com.telsanix.seller.repository.RetrofitApi
import com.telsanix.seller.repository.RetrofitConnection
import com.telsanix.seller.utils.SharedPreferencesManager

class WalletsVM(
    private val rc: RetrofitConnection,
    private val api: RetrofitApi,
    private val preferences: SharedPreferencesManager
) : ViewModel() {

    /**
     * Mutable holders stay private so only this class writes them; the screen reads them through
     * the LiveData getters below.
     */
    private val _onGetWalletData = MutableLiveData<WalletResponseModel>()
    private val _onErrorMessage = MutableLiveData<String>()
    /**
     * Set true before each request and false in both callbacks, so the spinner clears whether the
     * call succeeds, is rejected or fails.
     */
    private val _onShowProgress = MutableLiveData<Boolean>()

    private val _onGetWalletTransactionSuccess = MutableLiveData<WalletTransactionResponse>()
    private val _onTransferFundsSuccess = MutableLiveData<String>()
    private val _onSelectWalletSuccess = MutableLiveData<String>()

    val onGetWalletData: LiveData<WalletResponseModel>
        get() = _onGetWalletData

    val onErrorMessage: LiveData<String>
        get() = _onErrorMessage

    val onShowProgress: LiveData<Boolean>
        get() = _onShowProgress

    /**
     * The session token goes out as a Bearer header. A reply with success true publishes its data;
     * success false publishes the server's message as an error.
     */
    fun getWalletData() {
        val userSession = preferences.getSession()
        _onShowProgress.postValue(true)
        // The error callback receives only a message string, which is forwarded unchanged to the
        // error stream.
        rc.connection(api
            .getWallets("Bearer ${userSession?.token}"),
            success = { response ->
                _onShowProgress.postValue(false)
                if (response.success) {
                    _onGetWalletData.postValue(response.data!!)
                } else {
                    _onErrorMessage.postValue(response.message)
                }
            },
            error = { message ->
                _onShowProgress.postValue(false)
                _onErrorMessage.postValue(message)
            })
    }

    val onGetWalletTransactionSuccess: LiveData<WalletTransactionResponse>
        get() = _onGetWalletTransactionSuccess

    val onTransferFundsSuccess: LiveData<String>
        get() = _onTransferFundsSuccess

    val onSelectWalletSuccess: LiveData<String>
        get() = _onSelectWalletSuccess

    /**
     * Both arguments are sent as a string map, so id "7" and page "2" become {id=7, page=2}. Each
     * page arrives as a separate value on onGetWalletTransactionSuccess.
     */
    fun getWalletMovement(id: String, page: String) {
        val userSession = preferences.getSession()
        _onShowProgress.postValue(true)
        val data: MutableMap<String, String> = mutableMapOf()
        data["id"] = id
        data["page"] = page
        rc.connection(api
            .getWalletMovements("Bearer ${userSession?.token}", data),
            success = { response ->
                _onShowProgress.postValue(false)
                if (response.success) {
                    _onGetWalletTransactionSuccess.postValue(response.data!!)
                } else {
                    _onErrorMessage.postValue(response.message)
                }
            },
            error = { message ->
                _onShowProgress.postValue(false)
                _onErrorMessage.postValue(message)
            })
    }

    /**
     * Only the server's message is published on success, not any wallet data.
     */
    fun selectWallet(id: String) {
        val userSession = preferences.getSession()
        _onShowProgress.postValue(true)
        val data: MutableMap<String, String> = mutableMapOf()
        data["id"] = id
        rc.connection(api
            .selectWallet("Bearer ${userSession?.token}", data),
            success = { response ->
                _onShowProgress.postValue(false)
                if (response.success) {
                    // setValue, unlike the postValue calls elsewhere, updates observers
                    // immediately and must run on the main thread, so this callback has to be
                    // invoked there.
                    _onSelectWalletSuccess.setValue(response.message)
                } else {
                    _onErrorMessage.setValue(response.message)
                }
            },
            error = { message ->
                _onShowProgress.postValue(false)
                _onErrorMessage.postValue(message)
            })
    }

    /**
     * Sends only the token, with no amount or wallet id. On success it publishes the server's
     * confirmation message.
     */
    fun transferWalletFunds() {
        val userSession = preferences.getSession()
        _onShowProgress.postValue(true)
        rc.connection(api
            .transferWalletFunds("Bearer ${userSession?.token}"),
            success = { response ->
                _onShowProgress.postValue(false)
                if (response.success) {
                    _onTransferFundsSuccess.postValue(response.message)
                } else {
                    _onErrorMessage.postValue(response.message)
                }
            },
            error = { message ->
                _onShowProgress.postValue(false)
                _onErrorMessage.postValue(message)
            })
    }
}
