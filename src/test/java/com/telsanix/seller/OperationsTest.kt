/*
 * Robolectric tests of the operations home that MainActivity opens on, run at the 800dp screen
 * height set by the Config qualifier. Each test logs in first. Two tests drive the real activity
 * and read its widgets by binding the views the fragment already shows. The other two take the
 * view model or the movements adapter from the Koin global context and check their output
 * directly. Screen values are compared with fixed seed values. Changes the test makes itself, such
 * as a sale or logout, are checked through requests sent outside the screen with a separately
 * created service.
 */
package com.telsanix.seller

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telsanix.seller.base.VBFragment
import com.telsanix.seller.content.login.LoginActivity
import com.telsanix.seller.content.main.MainActivity
import com.telsanix.seller.content.main.ui.operations.options.LastMovementsAdapter
import com.telsanix.seller.content.main.ui.operations.options.OperationsOptionsAdapter
import com.telsanix.seller.content.main.ui.operations.options.OperationsOptionsFragment
import com.telsanix.seller.content.main.ui.operations.options.OperationsOptionsVM
import com.telsanix.seller.content.main.ui.profile_options.ProfileOptionsActivity
import com.telsanix.seller.content.main.ui.reports.transactions.TransactionDetailActivity
import com.telsanix.seller.content.main.ui.reports.transactions.TransactionDetailAdapter
import com.telsanix.seller.databinding.FragmentOperationsOptionsBinding
import com.telsanix.seller.databinding.FragmentWalletsBinding
import com.telsanix.seller.databinding.LastMovementsItemBinding
import com.telsanix.seller.databinding.WalletItemBinding
import com.telsanix.seller.models.GeneralUserPermissionsModel
import com.telsanix.seller.models.MovementModel
import com.telsanix.seller.models.TypeOperation
import com.telsanix.seller.repository.RetrofitClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** Home: the operations fragment MainActivity opens on. */
@Config(qualifiers = "h800dp")
class OperationsTest : AppTest() {

    /**
     * Binds only the children the RecyclerView has laid out, in on-screen order, so index 0 is the
     * top visible row and rows further down may be missing from the result.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { LastMovementsItemBinding.bind(list.getChildAt(it)) }

    /**
     * Walks the whole home screen: session fields, the four tiles, the latest movements, the
     * wallet pager with its dots, then each button in turn, ending with logout.
     */
    @Test
    fun operationsHomeShowsTheSessionTilesMovementsWalletsAndItsButtonsWork() {
        logIn()
        // The token is read before anything else because logout later clears the stored session,
        // and the last assert still needs this token to show the server refuses it.
        val token = preferences.getSession()!!.token
        val main = launch(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        // The operations fragment is the first child of the navigation host because MainActivity
        // starts on it; binding its existing view reads the very widgets on screen.
        val view = FragmentOperationsOptionsBinding.bind((host.childFragmentManager.fragments[0] as OperationsOptionsFragment).requireView())
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child, so the wallet
        // cards are that recycler's children.
        val wallets = view.vpWallets.getChildAt(0) as RecyclerView
        // All three lists load on their own, so the wait covers all of them: movements present,
        // tiles at the four asserted below, and at least one wallet card.
        waitUntil { view.rvLastMovements.childCount > 0 && view.rvOperationsType.childCount == 4 && wallets.childCount > 0 }

        assertEquals("Marta Reyes", view.txtUserName.text.toString())
        assertEquals("1024", view.txtUserId.text.toString())
        assertEquals("Colmado La Esquina", view.txtStoreName.text.toString())
        assertEquals(listOf("Recargas", "Paquetes", "Facturas", "Seguros"),
            (view.rvOperationsType.adapter as OperationsOptionsAdapter).list.map { it.name })
        // itemCount counts every movement the adapter holds (ten here), while rows() sees only
        // those laid out, so only index 0 is read from the views.
        assertEquals(10, view.rvLastMovements.adapter!!.itemCount)
        assertEquals("TX70024", rows(view.rvLastMovements)[0].txtXid.text.toString())
        assertEquals(ContextCompat.getColor(main, R.color.success_color),
            (rows(view.rvLastMovements)[0].llMovementStatus.background as ColorDrawable).color)
        assertEquals(3, view.vpWallets.adapter!!.itemCount)
        // The dots indicator keeps one dot view per page inside its first child, so three dots
        // match the three wallet pages.
        assertEquals(3, (view.dotsIndicator.getChildAt(0) as ViewGroup).childCount)
        fun principal() = WalletItemBinding.bind(wallets.getChildAt(0))
        assertEquals("Principal $ 9615.05", "${principal().txtName.text} ${principal().txtAmount.text}")

        // A sale made meanwhile shows after the two refresh buttons.
        RetrofitClient.createService(RuntimeEnvironment.getApplication()).sendRecharge("Bearer $token",
            mapOf("phoneNumber" to "8095557777", "amount" to "100", "methodSelectedId" to "1")).blockingFirst()
        // The sale went through a separate service, so the screen learns of it only from these two
        // buttons, one reloading movements and the other wallets.
        view.btnRefresh.performClick()
        view.btnRefreshWallets.performClick()
        // The principal wallet drops by the 100 sold: 9615.05 - 100 = 9515.05, and the newest
        // movement, now on top, carries the number sold to.
        waitUntil { rows(view.rvLastMovements)[0].txtNumber.text == "8095557777" && principal().txtAmount.text == "$ 9515.05" }

        view.rvLastMovements.tapRow(0)
        // Idling the main looper runs the work the tap posted, so the activity start is recorded
        // before follow reads it.
        shadowOf(Looper.getMainLooper()).idle()
        val detail = follow(main, TransactionDetailActivity::class.java)
        val detailRows = detail.binding.rvTransactionDetail.adapter as TransactionDetailAdapter
        waitUntil { detailRows.itemCount > 0 }
        // TX70025 is one past TX70024, the top row before the sale, so the detail opened belongs
        // to the new sale.
        assertEquals("TX70025", detailRows.list[0].value)

        view.btnProfile.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        follow(main, ProfileOptionsActivity::class.java)

        view.btnLogOut.performClick()
        assertEquals("¿Seguro que quieres cerrar sesion?", main.findViewById<TextView>(R.id.txtMessage)!!.text.toString())
        main.findViewById<Button>(R.id.btnSend)!!.performClick()
        // peekNextStartedActivity leaves the intent in the queue, so follow can still take it
        // afterwards.
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        follow(main, LoginActivity::class.java)
        assertTrue(main.isFinishing)
        assertNull(preferences.getSession())
        val ended = runCatching { RetrofitClient.createService(main).getWallets("Bearer $token").blockingFirst() }
        // With no session stored the 401 comes back as a plain HttpException, so its code shows
        // the server no longer accepts the old token.
        assertEquals(401, (ended.exceptionOrNull() as HttpException).code())
    }

    /**
     * Once the wallets tab hides home, the fragment keeps its view model but neither its view nor
     * its binding, and a request failing afterwards still sets the view model's error.
     */
    @Test
    fun homeLeftForAnotherTabLetsGoOfItsViewAndKeepsALateErrorOffScreen() {
        logIn()
        val main = launch(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        val home = host.childFragmentManager.fragments[0] as OperationsOptionsFragment
        val view = FragmentOperationsOptionsBinding.bind(home.requireView())
        waitUntil { view.rvLastMovements.childCount > 0 && (view.vpWallets.getChildAt(0) as RecyclerView).childCount > 0 }
        val wallets = FragmentWalletsBinding.bind(openTab(main, R.id.navigation_wallets).requireView())
        waitUntil { wallets.rvWalletMovements.childCount > 0 }

        // Kept behind the wallets tab: its view is gone, and so is the binding that held it.
        assertNull(home.view)
        // _binding is a private field declared on VBFragment, so reflection must look it up on
        // that class, not on the fragment's own class.
        assertNull(VBFragment::class.java.getDeclaredField("_binding").also { it.isAccessible = true }.get(home))
        // An answer that fails now is neither shown nor a crash.
        backend.stop()
        // With the backend stopped this request fails, and its error is what the wait below
        // expects in onErrorMessage.
        home.viewModel.getLastMovements()
        waitUntil { home.viewModel.onErrorMessage.value != null }
        // No message is on screen even though the error was set, since the fragment has no view
        // left to show it in.
        assertNull(shownMessage())
    }

    /**
     * A tile appears only where its flag is exactly 1: 0, 2 and -1 all drop theirs, and a null
     * model gives no tiles. The four ints map in order to recharges, packets, invoices and
     * insurance, as the three non-null cases show.
     */
    @Test
    fun tilesFollowThePermissionFlagsThatEqualOne() {
        logIn()
        val vm = GlobalContext.get().get<OperationsOptionsVM>()
        fun tiles(flags: GeneralUserPermissionsModel?): List<Pair<String, TypeOperation>> {
            vm.getOperationsOptions(flags)
            // Idling runs anything getOperationsOptions posted to the main looper before the
            // LiveData value is read.
            shadowOf(Looper.getMainLooper()).idle()
            return vm.onGetOperationsOptions.value!!.map { it.name to it.type }
        }
        assertEquals(listOf("Recargas" to TypeOperation.RECHARGE, "Paquetes" to TypeOperation.PACKET,
            "Facturas" to TypeOperation.INVOICE, "Seguros" to TypeOperation.INSURANCE),
            tiles(GeneralUserPermissionsModel("1", 1, 1, 1, 1)))
        assertEquals(listOf("Facturas" to TypeOperation.INVOICE, "Seguros" to TypeOperation.INSURANCE),
            tiles(GeneralUserPermissionsModel("1", 0, 2, 1, 1)))
        assertEquals(listOf("Recargas" to TypeOperation.RECHARGE), tiles(GeneralUserPermissionsModel("1", 1, 0, -1, 0)))
        assertEquals(emptyList<Any>(), tiles(null))
    }

    /**
     * One holder is bound to five movements in turn, as a recycled row would be, so the colour
     * must be set on every bind. Statuses 0, 2, 3, 0, 1 give success, error, reversed, success,
     * reversed, so status 1 shares the reversed colour.
     */
    @Test
    fun movementRowTakesTheColourOfEachStatusEvenWhenReused() {
        // The themed wrapper lets the row inflate and resolve theme attributes without an
        // activity.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_TelsaNix)
        val adapter = GlobalContext.get().get<LastMovementsAdapter>()
        adapter.setList(listOf(0, 2, 3, 0, 1).map { MovementModel("$it", "TX$it", "8095550000", "10.00", "Celera", it, 1) })
        // The FrameLayout only serves as the parent for inflation; the holder is never attached to
        // it.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        val colours = (0 until adapter.itemCount).map {
            adapter.onBindViewHolder(holder, it)
            (holder.binding.llMovementStatus.background as ColorDrawable).color
        }
        val (success, error, reversed) = listOf(R.color.success_color, R.color.error_color, R.color.reverse_color)
            .map { ContextCompat.getColor(context, it) }
        assertEquals(listOf(success, error, reversed, success, reversed), colours)
    }
}
