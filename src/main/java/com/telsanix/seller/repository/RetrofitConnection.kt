/*
 * Runs a Retrofit Observable on the io scheduler and delivers results on the main thread. A
 * version mismatch opens AutoUpdaterActivity, and an expired session restarts at LoginActivity.
 * Any other failure passes its message to the caller.
 */
package com.telsanix.seller.repository

import android.content.Context
import android.content.Intent

import com.telsanix.seller.autoupdater.AutoUpdaterActivity
import com.telsanix.seller.content.login.LoginActivity
import com.telsanix.seller.repository.exceptions.UnauthorizedException
import com.telsanix.seller.repository.exceptions.VersionMismatchException

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class RetrofitConnection(private val context: Context) {

    /**
     * Holds only the latest subscription; each connection call overwrites it.
     */
    private var disposable: Disposable? = null

    fun <T> connection(
        method: Observable<T>, success: (T) -> Unit, error: (String) -> Unit
    ) {
        disposable =
            method.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    success
                ) { throwable: Throwable ->
                    if (throwable is VersionMismatchException) {
                        // The caller still gets the error callback, with an empty message, before
                        // the updater screen opens.
                        error("")
                        val intent = Intent(context, AutoUpdaterActivity::class.java)
                        // NEW_TASK allows starting from a non-Activity context; SINGLE_TOP reuses
                        // an updater already on top.
                        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                Intent.FLAG_ACTIVITY_NEW_TASK

                        context.startActivity(intent)
                    } else if (throwable is UnauthorizedException) {
                        val intent = Intent(context, LoginActivity::class.java)
                        intent.putExtra("message", "Sesion finalizada")
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        // Together with NEW_TASK, CLEAR_TASK empties the task so LoginActivity
                        // becomes its only screen; this branch never calls the error callback.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        context.startActivity(intent)
                    } else {
                        // A throwable without a message reaches the caller as an empty string.
                        error(throwable.message ?: "")
                    }
                }
    }

}
