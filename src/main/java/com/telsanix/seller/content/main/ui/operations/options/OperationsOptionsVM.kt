/*
 * Backs the operations options screen: each request method reads the stored session from
 * preferences, calls the API through rc.connection with a Bearer token, and reports back through
 * LiveData. Every network call posts true to the progress flag before starting and false in both
 * its success and error callbacks. Rejected responses and transport errors both land in
 * onErrorMessage. Fetching the general permissions feeds straight into building the operation
 * menu, and logout drops the stored session only once the server confirms it.
 */
package com.telsanix.seller.content.main.ui.operations.options

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telsanix.seller.R
import com.telsanix.seller.models.GeneralUserPermissionsModel
import com.telsanix.seller.models.LoginUserData
import com.telsanix.seller.models.MovementModel
import com.telsanix.seller.models.OperationTypeModel
import com.telsanix.seller.models.TypeOperation
import com.telsanix.seller.models.WalletResponseModel
import com.telsanix.seller.repository.RetrofitApi
import com.telsanix.seller.repository.RetrofitConnection
import com.telsanix.seller.utils.SharedPreferencesManager

class OperationsOptionsVM(
    private val rc: RetrofitConnection,
    private val api: RetrofitApi,
    private val preferences: SharedPreferencesManager
) : ViewModel() {

    /**
     * Each private mutable holder is written only inside this class, with postValue so callbacks
     * on any thread may update it, and is exposed read-only to observers.
     */
    private val _onGetOperationsOptions = MutableLiveData<ArrayList<OperationTypeModel>>()
    val onGetOperationsOptions: LiveData<ArrayList<OperationTypeModel>> get() = _onGetOperationsOptions

    private val _onGetLastMovements = MutableLiveData<ArrayList<MovementModel>>()
    val onGetLastMovements: LiveData<ArrayList<MovementModel>> get() = _onGetLastMovements

    private val _onLogoutSuccess = MutableLiveData<Boolean>()
    val onLogoutSuccess: LiveData<Boolean> get() = _onLogoutSuccess

    private val _onGetUserData = MutableLiveData<LoginUserData>()
    val onGetUserData: LiveData<LoginUserData> get() = _onGetUserData

    private val _onErrorMessage = MutableLiveData<String>()
    val onErrorMessage: LiveData<String> get() = _onErrorMessage

    private val _onShowProgress = MutableLiveData<Boolean>()
    val onShowProgress: LiveData<Boolean> get() = _onShowProgress

    private val _onGetWalletData = MutableLiveData<WalletResponseModel>()
    val onGetWalletData: LiveData<WalletResponseModel> get() = _onGetWalletData

    private val _onGetGeneralUserPermissions = MutableLiveData<GeneralUserPermissionsModel>()
    val onGetGeneralUserPermissions: LiveData<GeneralUserPermissionsModel> get() = _onGetGeneralUserPermissions

    /**
     * Expects a stored session; if getSession returns null, the non-null assertion throws
     * NullPointerException instead of posting.
     */
    fun getUserData() {
        _onGetUserData.postValue(preferences.getSession()!!)
    }

    fun logout() {
        val session = preferences.getSession()

        _onShowProgress.postValue(true)
        // The session is read once before the call, so the request uses whatever token was stored
        // when logout started.
        rc.connection(method = api.logout("Bearer ${session?.token}"),
            success = {
                _onShowProgress.postValue(false)
                if (it.success == true) {
                    // The session is removed only on a response with success true; a rejected
                    // response or a transport error leaves it in place and only reports the
                    // message.
                    preferences.clearSession()
                    _onLogoutSuccess.postValue(true)

                } else {
                    _onErrorMessage.postValue(it.message)
                }
            },
            error = {
                _onShowProgress.postValue(false)
                _onErrorMessage.postValue(it)
            }
        )
    }

    /**
     * Builds the menu in the fixed order recharge, packet, invoice, insurance, adding an entry
     * only when its flag equals exactly 1. For example, rechargeActive 1, packetActive 0,
     * invoiceActive 1 and insuranceActive 2 yield Recargas then Facturas.
     */
    fun getOperationsOptions(permissionsModel: GeneralUserPermissionsModel?) {
        val operationList = arrayListOf<OperationTypeModel>()

        // A null model skips every check, so an empty list is posted.
        permissionsModel?.let {
            if (it.rechargeActive == 1) {
                operationList.add(
                    OperationTypeModel(
                        name = "Recargas",
                        icon = R.drawable.ic_recharge,
                        type = TypeOperation.RECHARGE
                    )
                )
            }

            if (it.packetActive == 1) {
                operationList.add(
                    OperationTypeModel(
                        name = "Paquetes",
                        icon = R.drawable.ic_packets,
                        type = TypeOperation.PACKET
                    )
                )
            }

            if (it.invoiceActive == 1) {
                operationList.add(
                    OperationTypeModel(
                        name = "Facturas",
                        icon = R.drawable.ic_invoice,
                        type = TypeOperation.INVOICE
                    )
                )
            }

            if (it.insuranceActive == 1) {
                operationList.add(
                    OperationTypeModel(
                        name = "Seguros",
                        icon = R.drawable.ic_insurance,
                        type = TypeOperation.INSURANCE
                    )
                )
            }
        }

        // Posted on every call, empty lists included, so an observer's menu is replaced rather
        // than left stale.
        _onGetOperationsOptions.postValue(operationList)
    }

    fun getLastMovements() {
        val session = preferences.getSession()
        // Same request pattern as logout: progress goes on now and off in whichever callback runs.
        _onShowProgress.postValue(true)
        rc.connection(method = api.getLastMovements("Bearer ${session?.token}"),
            success = {
                _onShowProgress.postValue(false)
                if (it.success == true) {
                    // A successful response is expected to carry data; a null payload throws here
                    // instead of posting.
                    _onGetLastMovements.postValue(it.data!!)
                } else {
                    _onErrorMessage.postValue(it.message)

                }
            },
            error = {
                _onShowProgress.postValue(false)
                _onErrorMessage.postValue(it)
            }
        )
    }

    fun getWalletData() {
        val session = preferences.getSession()
        _onShowProgress.postValue(true)
        rc.connection(method = api.getWallets("Bearer ${session?.token}"),
            success = {
                _onShowProgress.postValue(false)
                if (it.success == true) {
                    // As with movements, a success without data throws on the assertion.
                    _onGetWalletData.postValue(it.data!!)
                } else {
                    _onErrorMessage.postValue(it.message)

                }
            },
            error = {
                _onShowProgress.postValue(false)
                _onErrorMessage.postValue(it)
            }
        )
    }

    /**
     * The permissions are not posted to onGetGeneralUserPermissions; they go directly into
     * getOperationsOptions, so observers see only the resulting menu list.
     */
    fun getGeneralUserPermissions() {
        val session = preferences.getSession()
        _onShowProgress.postValue(true)
        rc.connection(method = api.generalUserPermissions("Bearer ${session?.token}"),
            success = {
                _onShowProgress.postValue(false)
                if (it.success == true) {
                    // Progress is already hidden before the menu is built and posted.
                    getOperationsOptions(it.data!!)
                } else {
                    _onErrorMessage.postValue(it.message)

                }
            },
            error = {
                _onShowProgress.postValue(false)
                _onErrorMessage.postValue(it)
            }
        )
    }
}
