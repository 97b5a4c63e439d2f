/*
 * Copies every outgoing request with an App-Type header set to the constructor's value, then sends
 * that copy down the chain.
 */
package com.telsanix.seller.repository.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class AppTypeInterceptor(private val appType: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val modifiedRequest = originalRequest.newBuilder()
            .addHeader("App-Type", appType)
            .build()

        return chain.proceed(modifiedRequest)
    }
}
