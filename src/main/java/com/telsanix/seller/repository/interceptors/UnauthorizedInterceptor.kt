/*
 * Checks each response for HTTP 401. When a session is saved, it wipes the stored preferences and
 * throws UnauthorizedException instead of returning the response. A 401 with no session reaches
 * the caller unchanged.
 */
package com.telsanix.seller.repository.interceptors

import android.content.Context
import com.telsanix.seller.repository.exceptions.UnauthorizedException
import com.telsanix.seller.utils.SharedPreferencesManager
import okhttp3.Interceptor
import okhttp3.Response

class UnauthorizedInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        if (response.code == 401) {
            val sharedPreferencesManager = SharedPreferencesManager(context)
            val session = sharedPreferencesManager.getSession()

            if (session != null) {
                sharedPreferencesManager.clearSession()
                // The response never reaches a caller that could close it, so its body is closed
                // here before the throw.
                response.close()
                throw UnauthorizedException()
            }
        }

        return response
    }
}
