package com.telsanix.seller

import android.content.Context
import com.telsanix.seller.content.login.LoginVM
import com.telsanix.seller.repository.RetrofitConnection
import com.telsanix.seller.repository.exceptions.UnauthorizedException
import com.telsanix.seller.repository.exceptions.VersionMismatchException
import com.telsanix.seller.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

/**
 * The rules that start, login, session end, forced update and the main screen rest on: the version
 * and 401 interceptors, the stored session and date, login's error path.
 */
class EntryRulesTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun adsError(): Throwable? = try {
        api.getAds("Bearer ${preferences.getSession()?.token}").blockingFirst(); null
    } catch (e: Throwable) {
        e
    }

    @Test
    fun appVersionHeaderAboveTheAppsVersionIsRefused() {
        logIn()
        assertNull(adsError()) // equal version: passes
        backend.setLatestVersion("1.4")
        assertTrue(adsError() is VersionMismatchException)
        // Compared part by part as numbers: 1.10 and 1.3.1 are newer than 1.3, 1.2.9 is not.
        for (newer in listOf("1.10", "1.3.1")) {
            backend.setLatestVersion(newer)
            assertTrue(newer, adsError() is VersionMismatchException)
        }
        backend.setLatestVersion("1.2.9")
        assertNull(adsError())
        backend.setLatestVersion("1.4")
        // get-app-updates carries no App-Version header: it passes whatever the server's version.
        assertEquals("1.4", api.getAppUpdates("", mapOf("type" to "0")).blockingFirst().data!!.version)
    }

    @Test
    fun unauthorizedEndsOnlyAStoredSession() {
        backend.setForceUnauthorized(true)
        // No session stored: the 401 reaches the caller as it is.
        assertEquals(401, (adsError() as HttpException).code())
        backend.setForceUnauthorized(false)
        logIn()
        backend.setForceUnauthorized(true)
        assertTrue(adsError() is UnauthorizedException)
        assertNull(preferences.getSession())
    }

    @Test
    fun sessionAndSavedDateAreKeptApart() {
        assertNull(preferences.getSession())
        logIn()
        val session = preferences.getSession()!!
        assertEquals(backend.sellerPhone(), session.phone)
        assertTrue(session.token.isNotEmpty())
        preferences.saveDate()
        assertFalse(preferences.isDateGreaterThanSavedDate())
        preferences.clearSession()
        assertNull(preferences.getSession())
        // The saved date lives in another file, so clearing the session keeps it.
        assertFalse(preferences.isDateGreaterThanSavedDate())
        app.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit()
            .putString("saved_date", "20000101").commit()
        assertTrue(preferences.isDateGreaterThanSavedDate())
    }

    @Test
    fun loginThatCannotReachTheServerShowsTheErrorAndStoresNothing() {
        Constants.BASE_URL = "http://127.0.0.1:9/api/"
        val vm = LoginVM(api, RetrofitConnection(app), preferences)
        vm.login(backend.sellerPhone(), backend.sellerPassword())
        waitUntil { vm.onMessage.value != null }
        assertTrue(vm.onMessage.value!!.isNotEmpty())
        assertEquals(false, vm.onShowProgress.value)
        assertNull(vm.onLoginSuccess.value)
        assertNull(preferences.getSession())
    }
}
