package com.telsanix.seller

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.telsanix.seller.base.BaseAdapter
import com.telsanix.seller.content.main.MainActivity
import org.robolectric.RuntimeEnvironment
import com.telsanix.seller.repository.RetrofitClient
import com.telsanix.seller.utils.Constants
import com.telsanix.seller.utils.SharedPreferencesManager
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.BackendStub
import java.util.concurrent.TimeUnit

/**
 * Runs the app as the manifest starts it (MyApplication, then the screens under test) against the
 * backend stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    /** A fresh stand-in per test, so that requests a finished test left running cannot reach it. */
    lateinit var backend: BackendStub

    @Before
    fun pointAppAtBackend() {
        backend = BackendStub.start(0)
        Constants.BASE_URL = backend.baseUrl() + "api/"
        Constants.BASE_URL_IMAGE = backend.baseUrl() + "storage/"
        Constants.BASE_URL_FILE = backend.baseUrl()
        // Both keep process-wide instances bound to the first Application; each test has its own.
        resetStatic(RetrofitClient::class.java, "newInstance")
        resetStatic(RetrofitClient::class.java, "client")
        resetStatic(SharedPreferencesManager::class.java, "newInstance")
    }

    @After
    fun stopApp() {
        stopKoin()
        backend.stop()
    }

    private fun resetStatic(owner: Class<*>, name: String) {
        owner.getDeclaredField(name).also { it.isAccessible = true }.set(null, null)
    }

    val preferences get() = SharedPreferencesManager(RuntimeEnvironment.getApplication())

    /** Logs in on the stand-in, as the login screen does, and stores the session. */
    fun logIn() {
        val api = RetrofitClient.createService(RuntimeEnvironment.getApplication())
        val data = mapOf("mobile_phone" to backend.sellerPhone(), "password" to backend.sellerPassword())
        preferences.saveSession(api.login(data).blockingFirst().data!!)
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T {
        val controller = if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)
        return controller.setup().get()
    }

    /** Lets the main looper and the network threads run until [done] holds. */
    fun waitUntil(seconds: Long = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    fun advance(millis: Long) = ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)

    /** The next activity the given one started, launched as the system would. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        check(intent?.component?.className == type.name) { "started ${intent?.component?.className}" }
        return launch(type, intent)
    }

    private fun messageDialog() =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.btnOk) != null }

    /** The text of the message dialog (CustomMessageDialog) on screen, or null. */
    fun shownMessage(): String? = messageDialog()?.findViewById<TextView>(R.id.txtMessage)?.text?.toString()

    /** Presses OK on the message dialog on screen. */
    fun closeMessage() = messageDialog()!!.requireViewById<View>(R.id.btnOk).performClick()

    /** The view a modal (CustomAlertDialog, ChangePasswordModal, ...) last put over [a]'s screen. */
    fun topModal(a: Activity): View = a.requireViewById<ViewGroup>(android.R.id.content).let { it.getChildAt(it.childCount - 1) }

    /** Taps row [position] of a laid-out list, as a user would. */
    fun androidx.recyclerview.widget.RecyclerView.tapRow(position: Int) {
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The app's own API client and the stored session's header, to set up and read the stand-in. */
    val api get() = RetrofitClient.createService(RuntimeEnvironment.getApplication())
    val bearer get() = "Bearer " + preferences.getSession()!!.token

    /** Picks a bottom-navigation tab of [main] and returns the fragment it shows. */
    fun openTab(main: MainActivity, itemId: Int): Fragment {
        main.binding.navView.selectedItemId = itemId
        waitUntil { true }
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** Binds [items] through [adapter] as its RecyclerView would, one row each. */
    fun <T, B : ViewBinding> bindRows(adapter: BaseAdapter<T, B>, items: List<T>): List<B> {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_TelsaNix)
        val parent = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        adapter.setList(items)
        return items.indices.map { i -> adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, i) }.binding }
    }
}
