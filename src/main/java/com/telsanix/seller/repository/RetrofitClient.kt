/*
 * Builds one shared Retrofit instance lazily and hands out RetrofitApi proxies from it. The first
 * createService call configures OkHttp with four interceptors and 60-second read and connect
 * timeouts. It then builds Retrofit with scalar and Gson converters and the RxJava 2 call adapter.
 * Later calls reuse both objects.
 */
package com.telsanix.seller.repository

import android.content.Context

import com.google.gson.GsonBuilder
import com.telsanix.seller.repository.interceptors.AppTypeInterceptor
import com.telsanix.seller.repository.interceptors.AppVersionInterceptor
import com.telsanix.seller.repository.interceptors.UnauthorizedInterceptor
import com.telsanix.seller.utils.Constants

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class RetrofitClient {
    companion object {


        /**
         * Set together with newInstance on the first call and never reset afterwards.
         */
        private var client: OkHttpClient? = null
        private var newInstance: Retrofit? = null

        /**
         * Only the first caller's context reaches UnauthorizedInterceptor; later calls skip the
         * builder, so their context goes unused.
         */
        private fun getInstance(context: Context): Retrofit {
            if (newInstance == null) {
                val gson = GsonBuilder()
                    .setLenient()
                    .create()
                val httpLoggingInterceptor = HttpLoggingInterceptor()
                // Headers only: bodies carry passwords and session tokens
                httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS
                // Keep the session token out of the logs
                httpLoggingInterceptor.redactHeader("Authorization")

                // Application interceptors run in the order they are added, so the logger sees
                // requests after AppTypeInterceptor and sees responses only once
                // UnauthorizedInterceptor and AppVersionInterceptor return them.
                client = OkHttpClient.Builder()
                    .addInterceptor(AppTypeInterceptor(Constants.APP_TYPE))
                    .addInterceptor(httpLoggingInterceptor)
                    .addInterceptor(UnauthorizedInterceptor(context))
                    .addInterceptor(AppVersionInterceptor())
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(2, TimeUnit.MINUTES)
                    .build()

                newInstance = Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL)
                    .client(client!!)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
            }
            return newInstance!!
        }

        fun createService(context: Context): RetrofitApi {
            return getInstance(context).create(RetrofitApi::class.java)
        }
    }

}
