/*
 * Stores the logged-in user as Gson JSON in a private preferences file, and keeps a day stamp in a
 * separate file. The date methods use that stamp to tell whether the calendar day has changed
 * since it was last saved. The session file handle is cached in the companion, so every instance
 * shares the one opened with the first context. The date methods reopen their file on each call.
 */
package com.telsanix.seller.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.telsanix.seller.models.LoginUserData
import java.util.Locale

class SharedPreferencesManager(private val context: Context) {

    companion object {
        private var newInstance: SharedPreferences? = null
        private var KEY: String = "Preferences"
        private fun getInstance(context: Context): SharedPreferences {
            if (null == newInstance) {
                newInstance = context.getSharedPreferences(
                    KEY,
                    Context.MODE_PRIVATE
                )
            }
            return newInstance!!
        }
    }

    fun saveSession(userSession: LoginUserData) {
        val jsonData = Gson().toJson(userSession)
        val editor = getInstance(context).edit()
        editor.putString("userSession", jsonData)
        editor.apply()
    }

    fun getSession(): LoginUserData? {
        // With nothing saved, the empty default goes to Gson, which returns null for empty input,
        // so callers get null.
        val jsonString = getInstance(context).getString("userSession", "")
        return Gson().fromJson(jsonString, LoginUserData::class.java)
    }

    /**
     * clear() removes every key in the Preferences file, not only userSession, while the
     * AppPreferences date stamp is kept.
     */
    fun clearSession() {
        // Perform a background operation to clear SharedPreferences
        getInstance(context).edit().clear().apply()
    }

    fun saveDate() {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        val dateFormat = java.text.SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val currentDate = dateFormat.format(java.util.Date())
        editor.putString("saved_date", currentDate)
        editor.apply()
    }

    fun isDateGreaterThanSavedDate(): Boolean {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)

        // A missing stamp counts as a new day.
        val savedDate = sharedPreferences.getString("saved_date", null) ?: return true

        val dateFormat = java.text.SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val currentDate = dateFormat.format(java.util.Date())

        // yyyyMMdd puts the largest unit first at a fixed width, so string order follows day
        // order, and the same day gives false.
        return currentDate > savedDate
    }

    // The session in the property form the view models read it.
    val session: LoginUserData?
        @JvmName("currentSession") get() = getSession()
}
