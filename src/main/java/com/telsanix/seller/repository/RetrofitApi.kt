/*
 * Declares the backend API as Retrofit methods that RetrofitClient turns into HTTP requests
 * against Constants.BASE_URL. Every method returns a cold RxJava Observable, so nothing is sent
 * until RetrofitConnection.connection subscribes to it. Every method except downloadFile is a POST
 * answered with a ServerResponse wrapper, whose type argument picks the Gson model for its
 * payload. Every method except login and downloadFile sends the session token in the Authorization
 * header, exactly as the caller passes it. Request bodies are string-to-string maps that Gson
 * writes as flat JSON objects.
 */
package com.telsanix.seller.repository

import com.telsanix.seller.models.AppVersionModel
import com.telsanix.seller.models.CommissionRuleModel
import com.telsanix.seller.models.GeneralUserPermissionsModel
import com.telsanix.seller.models.HistoryCreditResponse
import com.telsanix.seller.models.InsuranceTypeModel
import com.telsanix.seller.models.InvoiceTypeModel
import com.telsanix.seller.models.ItemModel
import com.telsanix.seller.models.LastBalanceRequestResponse
import com.telsanix.seller.models.LoginUserData
import com.telsanix.seller.models.MovementModel
import com.telsanix.seller.models.OperationsMethodsModel
import com.telsanix.seller.models.OperationsMethodsResponse
import com.telsanix.seller.models.PacketTypeModel
import com.telsanix.seller.models.ServerResponse
import com.telsanix.seller.models.StoreDataModel
import com.telsanix.seller.models.TransactionDetailResponseModel
import com.telsanix.seller.models.TransactionResponseModel
import com.telsanix.seller.models.UserDataModel
import com.telsanix.seller.models.WalletResponseModel
import com.telsanix.seller.models.WalletTransactionResponse

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Paths have no leading slash, so Retrofit appends them to the path of the base URL instead of
 * replacing it.
 */
interface RetrofitApi {

    /**
     * The one POST without an Authorization header; the credentials map travels as the JSON body.
     */
    @POST("login")
    fun login(@Body data: Map<String, String>): Observable<ServerResponse<LoginUserData>>

    @POST("get-profile")
    fun getProfile(@Header("Authorization") token: String)
            : Observable<ServerResponse<UserDataModel>>

    @POST("get-report-data")
    fun getReportData(
        @Header("Authorization") token: String,
        @Body data: Map<String, String>
    ): Observable<ServerResponse<TransactionResponseModel>>

    @POST("get-transaction-details")
    fun getTransactionDetails(
        @Header("Authorization") token: String,
        @Body data: Map<String, String>
    ): Observable<ServerResponse<TransactionDetailResponseModel>>

    /**
     * With the payload type Any, data is left as whatever Gson builds for untyped JSON, such as
     * maps, lists, strings or doubles.
     */
    @POST("logout")
    fun logout(@Header("Authorization") token: String): Observable<ServerResponse<Any>>

    @POST("edit-store")
    fun editStore(
        @Header("Authorization") token: String,
        @Body data: Map<String, String>
    ): Observable<ServerResponse<StoreDataModel>>

    @POST("edit-profile")
    fun editProfile(
        @Header("Authorization") token: String,
        @Body data: Map<String, String>
    ): Observable<ServerResponse<UserDataModel>>

    @POST("change-password")
    fun changePassword(
        @Header("Authorization") token: String,
        @Body data: Map<String, String>
    ): Observable<ServerResponse<Any>>

    @POST("reverse-transaction")
    fun reverseTransaction(
        @Header("Authorization") token: String,
        @Body data: Map<String, String>
    ): Observable<ServerResponse<Any>>

    /**
     * Packets, insurances and invoices each pair a fetch method, which returns a list of models,
     * with a send method that posts the chosen values back as a map whose keys the caller sets.
     */
    @POST("fetch-packets")
    fun fetchPackets(@Header("Authorization") token: String
        , @Body data: Map<String, String>): Observable<ServerResponse<ArrayList<PacketTypeModel>>>

    @POST("send-packet")
    fun sendPacket(@Header("Authorization") token: String,
                @Body data: Map<String, String>): Observable<ServerResponse<Any>>

    @POST("fetch-insurances")
    fun fetchInsurances(@Header("Authorization") token: String
                     , @Body data: Map<String, String>): Observable<ServerResponse<ArrayList<InsuranceTypeModel>>>

    @POST("send-insurance")
    fun sendInsurance(@Header("Authorization") token: String,
                   @Body data: Map<String, String>): Observable<ServerResponse<Any>>

    @POST("fetch-invoices")
    fun fetchInvoices(@Header("Authorization") token: String
                       , @Body data: Map<String, String>): Observable<ServerResponse<ArrayList<InvoiceTypeModel>>>

    @POST("send-invoice")
    fun sendInvoice(@Header("Authorization") token: String,
                      @Body data: Map<String, String>): Observable<ServerResponse<Any>>

    @POST("send-recharge")
    fun sendRecharge(@Header("Authorization") token: String,
                      @Body data: Map<String, String>): Observable<ServerResponse<Any>>

    /**
     * ServerResponse<String> is parsed by Gson, not by the scalars converter, because the declared
     * type is the wrapper; data must then be a JSON string or a primitive that Gson reads as one.
     */
    @POST("transfer-wallet-funds")
    fun transferWalletFunds(@Header("Authorization") token: String): Observable<ServerResponse<String>>

    @POST("get-wallets")
    fun getWallets(@Header("Authorization") token: String): Observable<ServerResponse<WalletResponseModel>>

    @POST("select-wallet")
    fun selectWallet(
        @Header("Authorization") token: String,
        @Body data: Map<String, String>
    ): Observable<ServerResponse<String>>

    @POST("general-user-permissions")
    fun generalUserPermissions(@Header("Authorization") token: String)
            : Observable<ServerResponse<GeneralUserPermissionsModel>>

    @POST("get-store")
    fun getStore(@Header("Authorization") token: String)
            : Observable<ServerResponse<StoreDataModel>>

    @POST("send-whatsapp-message")
    fun sendWhatsappMessage(
        @Header("Authorization") token: String,
        @Body data: Map<String, String>
    ): Observable<ServerResponse<Any>>

    @POST("operators-by-type")
    fun getOperatorsByType(
        @Header("Authorization") token: String,
        @Body data: Map<String, String>
    ): Observable<ServerResponse<ArrayList<OperationsMethodsModel>>>

    @POST("operations-data")
    fun getOperationsData(
        @Header("Authorization") token: String
    ): Observable<ServerResponse<OperationsMethodsResponse>>

    @POST("last-movements")
    fun getLastMovements(
        @Header("Authorization") token: String
    ): Observable<ServerResponse<ArrayList<MovementModel>>>

    @POST("request-balance")
    fun requestBalance(@Header("Authorization") token: String,
                   @Body data: Map<String, String>):
            Observable<ServerResponse<String>>

    @POST("get-commission-rules")
    fun getCommissionRules(@Header("Authorization") token: String,
                       @Body data: Map<String, String>):
            Observable<ServerResponse<ArrayList<CommissionRuleModel>>>

    @POST("get-app-updates")
    fun getAppUpdates(
        @Header("Authorization") token: String,
        @Body data: Map<String, String>):
            Observable<ServerResponse<AppVersionModel>>

    @GET("download-apk")
    fun downloadFile(@Query("id") id: String): Observable<ResponseBody>

    @POST("get-ads")
    fun getAds(
        @Header("Authorization") token: String):
            Observable<ServerResponse<ArrayList<String>>>

    @POST("credit-history")
    fun getCreditHistory(
        @Header("Authorization") token: String, @Body data: Map<String, String>
    ): Observable<ServerResponse<HistoryCreditResponse>>

    /**
     * Answers with a bare list of ItemModel in data, unlike getBalanceRequests below, whose data
     * is a LastBalanceRequestResponse object.
     */
    @POST("get-balance-request-detail")
    fun getBalanceRequestDetail(@Header("Authorization") token: String,
    @Body data: Map<String, String>
): Observable<ServerResponse<ArrayList<ItemModel>>>

    @POST("get-balance-requests")
    fun getBalanceRequests(@Header("Authorization") token: String,
        @Body data: Map<String, String>
    ): Observable<ServerResponse<LastBalanceRequestResponse>>

    @Multipart
    @POST("update-store-image")
    fun updateStoreImage(@Header("Authorization") token: String,
                         @Part  image: MultipartBody.Part
                                    ): Observable<ServerResponse<String>>

    @POST("send-change-password-code")
    fun sendChangePasswordCode(@Header("Authorization") token: String):
            Observable<ServerResponse<Any>>

    @POST("validate-change-password-code")
    fun validateChangePasswordCode(@Header("Authorization") token: String,
        @Body data: Map<String, String>
    ): Observable<ServerResponse<Any>>

    /**
     * Returns one page of WalletTransactionModel items wrapped in WalletTransactionResponse, with
     * current_page and last_page as strings for the caller to compare.
     */
    @POST("get-wallet-movements")
    fun getWalletMovements(
        @Header("Authorization") token: String, @Body data: Map<String, String>): Observable<ServerResponse<WalletTransactionResponse>>
}
