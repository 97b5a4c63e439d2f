package com.telsanix.seller

import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.fragment.app.Fragment
import com.telsanix.seller.autoupdater.AutoUpdaterActivity
import com.telsanix.seller.content.login.LoginActivity
import com.telsanix.seller.content.main.MainActivity
import com.telsanix.seller.content.main.ui.operations.options.OperationsOptionsFragment
import com.telsanix.seller.content.main.ui.reports.main.ReportsFragment
import com.telsanix.seller.content.main.ui.wallets.WalletsFragment
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

/** Login, session end, forced update and the main screen (the start is in StartTest). */
class EntryJobsTest : AppTest() {

    /** Rx tasks scheduled and not yet run: a request counts from its subscription until its answer reaches the screen. */
    private val pending = AtomicInteger()

    @Before
    fun countPendingRequests() = RxJavaPlugins.setScheduleHandler { task ->
        pending.incrementAndGet()
        Runnable { try { task.run() } finally { pending.decrementAndGet() } }
    }

    @After
    fun stopCounting() = RxJavaPlugins.reset()

    private fun appStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun loginSavesTheSessionAndOpensMain() {
        // What the app writes to the log (the network client logs through java.util.logging here).
        val logged = mutableListOf<String>()
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        Logger.getLogger("").addHandler(handler)
        val login = launch(LoginActivity::class.java)
        login.binding.etPhoneNumber.setText(backend.sellerPhone())
        login.binding.etPassword.setText(backend.sellerPassword())
        login.binding.btnLogin.performClick()
        var started: Intent? = null
        waitUntil { shadowOf(login).nextStartedActivity?.also { started = it } != null }
        assertEquals(MainActivity::class.java.name, started!!.component!!.className)
        assertEquals(backend.sellerPhone(), preferences.getSession()!!.phone)
        Logger.getLogger("").removeHandler(handler)
        assertTrue(logged.isNotEmpty())
        assertTrue(logged.none { backend.sellerPassword() in it || preferences.getSession()!!.token in it })
    }

    @Test
    fun refusedLoginShowsTheServersMessage() {
        val login = launch(LoginActivity::class.java)
        login.binding.etPhoneNumber.setText(backend.sellerPhone())
        login.binding.etPassword.setText("wrong-password")
        login.binding.btnLogin.performClick()
        waitUntil { shownMessage() != null }
        assertTrue(shownMessage()!!.isNotBlank())
        assertNull(preferences.getSession())
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun lostSessionClearsItAndReturnsToLoginWithItsMessage() {
        logIn()
        val main = org.robolectric.Robolectric.buildActivity(MainActivity::class.java).setup()
        // On the wallets tab a resume only fetches the ads again; the operations tab would also
        // read the session the first 401 is clearing. A request left from the first load would
        // meet a 401 after the session is gone and show its own message.
        openTab(main.get(), R.id.navigation_wallets)
        waitUntil { pending.get() == 0 }
        backend.setForceUnauthorized(true)
        main.pause().resume()
        var started: Intent? = null
        waitUntil { appStarted()?.also { started = it } != null }
        assertEquals(LoginActivity::class.java.name, started!!.component!!.className)
        assertNull(preferences.getSession())
        launch(LoginActivity::class.java, started)
        advance(100)
        assertEquals("Sesion finalizada", shownMessage())
    }

    @Test
    fun newerServerVersionOpensTheUpdaterWhichDownloadsAndInstalls() {
        logIn()
        backend.setLatestVersion("1.4")
        launch(MainActivity::class.java)
        var started: Intent? = null
        waitUntil { appStarted()?.also { started = it } != null }
        assertEquals(AutoUpdaterActivity::class.java.name, started!!.component!!.className)

        // A tap on Download before the version has arrived does nothing.
        val held = TestScheduler()
        RxJavaPlugins.setIoSchedulerHandler { held }
        val updater = launch(AutoUpdaterActivity::class.java, started)
        updater.binding.btnDownload.performClick()
        RxJavaPlugins.setIoSchedulerHandler(null)
        held.triggerActions()
        waitUntil { updater.binding.txtVersionName.text.contains("1.4") }
        assertTrue(updater.binding.txtVersionSize.text.endsWith("mb"))
        updater.binding.btnDownload.performClick()
        waitUntil { updater.binding.btnInstall.visibility == View.VISIBLE }

        val file = File(updater.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "telsanix_update_1.4.apk")
        val api = com.telsanix.seller.repository.RetrofitClient.createService(updater)
        val id = api.getAppUpdates("", mapOf("type" to "0")).blockingFirst().data!!.id
        val served = URL(backend.baseUrl() + "api/download-apk?id=" + id).readBytes()
        assertArrayEquals(served, file.readBytes())

        updater.binding.btnInstall.performClick()
        val install = shadowOf(updater).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        // Handed to the installer as a content URI it may read, not as a bare file path.
        assertEquals("content", install.data!!.scheme)
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertArrayEquals(served, updater.contentResolver.openInputStream(install.data!!)!!.readBytes())
    }

    @Test
    fun mainScreenNavigatesAndShowsAdsUntilClosedForTheDay() {
        logIn()
        val controller = org.robolectric.Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        fun current(): Fragment? = main.supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.primaryNavigationFragment
        assertTrue(current() is OperationsOptionsFragment)
        main.binding.navView.selectedItemId = R.id.navigation_wallets
        advance(10)
        assertTrue(current() is WalletsFragment)
        main.binding.navView.selectedItemId = R.id.navigation_reports
        advance(10)
        assertTrue(current() is ReportsFragment)

        // Each tab asked for the ads; every answer has to be on screen before a close.
        waitUntil { pending.get() == 0 }
        assertEquals(View.VISIBLE, main.binding.llAds.visibility)
        val served = api.getAds(bearer).blockingFirst().data!!.size
        val pager = main.binding.carousel.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        assertEquals(served, pager.adapter!!.itemCount)
        // Closed without "not today": the ads come back on the next resume.
        main.binding.btnClose.performClick()
        assertEquals(View.GONE, main.binding.llAds.visibility)
        controller.pause().resume()
        waitUntil { pending.get() == 0 }
        assertEquals(View.VISIBLE, main.binding.llAds.visibility)
        // Closed with "not today": they stay hidden for the rest of the day.
        main.binding.cbNotToday.isChecked = true
        main.binding.btnClose.performClick()
        controller.pause().resume()
        waitUntil { pending.get() == 0 }
        assertEquals(View.GONE, main.binding.llAds.visibility)
    }
}
