/*
 * Loads the packets that can be offered for a number and a selected method, and submits a chosen
 * packet, reporting results through LiveData. Both calls read the stored session token, raise
 * onShowProgress and pass the API call to rc.connection. Each callback lowers progress before
 * posting data or a message. A server reply with success false goes to onErrorMessage, the same as
 * a transport error string.
 */
package com.telsanix.seller.content.main.ui.operations.actions.packets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telsanix.seller.models.PacketTypeModel
import com.telsanix.seller.models.ServerResponse
import com.telsanix.seller.repository.RetrofitApi
import com.telsanix.seller.repository.RetrofitConnection
import com.telsanix.seller.utils.SharedPreferencesManager

class AvailablePacketsVM(
    private val rc: RetrofitConnection,
    private val api: RetrofitApi,
    private val preferences : SharedPreferencesManager
) : ViewModel() {

    /**
     * The mutable holders stay private. Observers get the read-only LiveData getters below, so
     * only this class posts values.
     */
    private val _onShowProgress  = MutableLiveData<Boolean>()
    private val _onGetAvailablePackets  = MutableLiveData<ArrayList<PacketTypeModel>>()
    private val _onErrorMessage  = MutableLiveData<String>()
    private val _onSendPacketSuccess  = MutableLiveData<String>()

    val onShowProgress: LiveData<Boolean> get() = _onShowProgress
    val onGetAvailablePackets: LiveData<ArrayList<PacketTypeModel>> get() = _onGetAvailablePackets
    val onErrorMessage: LiveData<String> get() = _onErrorMessage
    val onSendPacketSuccess: LiveData<String> get() = _onSendPacketSuccess

    fun fetchAvailablePackets(number : String,methodSelectedId : String) {
        // A session must be stored. The session!! used when building the call throws otherwise.
        val session = preferences.getSession()

        // Every request field is a string. For example, number "600" and methodSelectedId "2"
        // become two entries under those exact keys.
        val data = mapOf<String,String>(
            "number" to number,
            "methodSelectedId" to methodSelectedId
        )

        // postValue can be called from any thread and delivers to observers on the main thread.
        // Rapid successive posts may reach observers only as the latest value.
        _onShowProgress.postValue(true)
        rc.connection(
            method = api.fetchPackets("Bearer ${session!!.token}",data),
            success = {response:ServerResponse<ArrayList<PacketTypeModel>>? ->
                _onShowProgress.postValue(false)

                if (response!!.success){
                    // A successful reply must carry a list, because data!! throws when it is null.
                    _onGetAvailablePackets.postValue(response.data!!)
                }else{
                    _onErrorMessage.postValue(response.message)
                }
            },
            error = {error:String ->
                _onShowProgress.postValue(false)
                _onErrorMessage.postValue(error)
            }
        )
    }

    /**
     * Sends the same number and method as the fetch, plus the chosen packet's id, amount and name,
     * all as strings. On success the server's message, not its data, is posted to
     * onSendPacketSuccess.
     */
    fun sendPacket(number: String, methodSelectedId: String, packetSelectedId: String,amount: String, packetName: String) {
        val session = preferences.getSession()

        val data = mapOf<String,String>(
            "number" to number,
            "methodSelectedId" to methodSelectedId,
            "packetSelectedId" to packetSelectedId,
            "amount" to amount,
            "packetName" to packetName
        )

        _onShowProgress.postValue(true)
        rc.connection(
            method = api.sendPacket("Bearer ${session!!.token}",data),
            success = {response:ServerResponse<Any>? ->
                _onShowProgress.postValue(false)

                if (response!!.success){
                    _onSendPacketSuccess.postValue(response.message)
                }else{
                    _onErrorMessage.postValue(response.message)
                }
            },
            error = {error:String ->
                _onShowProgress.postValue(false)
                _onErrorMessage.postValue(error)
            }
        )
    }

}
