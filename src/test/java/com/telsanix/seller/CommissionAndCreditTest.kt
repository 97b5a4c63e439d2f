/*
 * Checks the commission rules, credit history and balance status screens against the backend stub.
 * One test goes through each of the four commission tabs and compares the operator/commission
 * pairs shown with the rules for that type. Another stops the stub before launch and expects the
 * connection error in a message dialog. The credit test records sales to get two pages of
 * movements and scrolls to load them. The last test binds three adapters directly to check status
 * labels, their background shapes and commission signs.
 */
package com.telsanix.seller

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.telsanix.seller.base.BaseAdapter
import com.telsanix.seller.content.main.ui.profile_options.content.balance.BalanceAdapter
import com.telsanix.seller.content.main.ui.profile_options.content.balance.detail.BalanceRequestDetailAdapter
import com.telsanix.seller.content.main.ui.profile_options.content.commission_rules.CommissionRuleActivity
import com.telsanix.seller.content.main.ui.profile_options.content.commission_rules.CommissionRuleAdapter
import com.telsanix.seller.content.main.ui.profile_options.content.commission_rules.CommissionRuleFragment
import com.telsanix.seller.content.main.ui.profile_options.content.historial_credit.HistorialCreditActivity
import com.telsanix.seller.models.CommissionRuleModel
import com.telsanix.seller.models.ItemModel
import com.telsanix.seller.models.LastBalanceRequestModel
import com.telsanix.seller.repository.RetrofitClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class CommissionAndCreditTest : AppTest() {

    /**
     * Rows that are not laid out give null, so a comparison with the expected pairs fails until
     * every row is shown.
     */
    private fun texts(rv: RecyclerView, id: Int) = (0 until rv.adapter!!.itemCount).map {
        rv.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(id)?.text?.toString()
    }

    @Test
    fun commissionTabsListRulesOfTheirType() {
        logIn()
        val rules = launch(CommissionRuleActivity::class.java)
        val tabs = rules.binding.tbCommissionRules
        assertEquals(listOf("Recargas", "Paquetes", "Facturas", "Seguros"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        val expected = listOf(
            listOf("Celera" to "% 5.00", "Órbita Móvil" to "% 4.50", "Vox Telecom" to "% 6.00"),
            listOf("Celera" to "% 4.00", "Órbita Móvil" to "% 4.00"),
            listOf("Luz del Norte" to "$ 10.00", "Aguas del Valle" to "$ 8.00", "NetHogar" to "% 1.50"),
            listOf("Seguros Amparo" to "% 10.00", "Ruta Segura" to "% 8.00")
        )
        expected.forEachIndexed { type, rows ->
            tabs.getTabAt(type)!!.select()
            waitUntil {
                // The page for the selected tab is found by its "type" argument, the tab's index
                // as a string, and by being resumed, because more than one CommissionRuleFragment
                // can be held at once.
                val page = rules.supportFragmentManager.fragments.filterIsInstance<CommissionRuleFragment>()
                    .firstOrNull { it.arguments?.getString("type") == type.toString() && it.isResumed }
                val rv = page?.view?.findViewById<RecyclerView>(R.id.rvCommissionRule)
                // zip pairs each operator name with its commission, in row order. For example, tab
                // 0 must show exactly Celera "% 5.00", Órbita Móvil "% 4.50" and Vox Telecom "%
                // 6.00".
                rv != null && texts(rv, R.id.txtNameOperator).zip(texts(rv, R.id.txtCommission)) == rows
            }
        }
    }

    @Test
    fun commissionRulesThatCannotBeFetchedShowTheError() {
        logIn()
        // Stopping the stub before launch makes the rules request fail. The check below only looks
        // for "Failed to connect" in the message dialog.
        backend.stop()
        launch(CommissionRuleActivity::class.java)
        waitUntil { shownMessage() != null }
        assertTrue(shownMessage()!!.contains("Failed to connect"))
    }

    @Test
    fun creditHistoryPagesOnScrollUntilTheLast() {
        logIn()
        // Seven sales from the credit wallet give it twelve movements: two pages.
        val api = RetrofitClient.createService(RuntimeEnvironment.getApplication())
        val auth = "Bearer " + preferences.session!!.token
        api.selectWallet(auth, mapOf("id" to "3")).blockingFirst()
        repeat(7) {
            // The suffix it makes the numbers 8095550200 to 8095550206, one per sale.
            val sale = mapOf("methodSelectedId" to "1", "phoneNumber" to "809555020$it", "amount" to "20")
            check(api.sendRecharge(auth, sale).blockingFirst().success)
        }

        val credit = launch(HistorialCreditActivity::class.java)
        val rv = credit.binding.rvCreditHistory
        waitUntil { rv.adapter!!.itemCount == 10 }
        assertEquals("$ 2000.00", credit.binding.txtCurrentDebt.text.toString())
        val scroll = credit.binding.svParent
        // Scrolling to the height of the ScrollView's child reaches the bottom. Here the outer
        // scroll view, not the RecyclerView, is what leads to the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        waitUntil { rv.adapter!!.itemCount == 12 }
        // At the last page, reaching the end asks for nothing more.
        shadowOf(Looper.getMainLooper()).idle()
        // Counts the dialogs and rows before scrolling again. A further page request would add a
        // dialog or rows, and the asserts below expect neither.
        val dialogs = ShadowDialog.getShownDialogs().size
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        // Moves the main looper's clock forward so that any delayed work the scroll posted can run
        // before the counts are compared.
        advance(1000)
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        assertEquals(12, rv.adapter!!.itemCount)
    }

    @Test
    fun statusLabelsAndCommissionSigns() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_TelsaNix)
        val parent = FrameLayout(context)
        fun <T, VB : ViewBinding> bound(adapter: BaseAdapter<T, VB>, items: List<T>, id: Int): List<TextView> {
            adapter.setList(items)
            // Uses the adapter's public createViewHolder and bindViewHolder. The FrameLayout only
            // serves as the parent for inflation.
            return items.indices.map { adapter.createViewHolder(parent, 0).also { h -> adapter.bindViewHolder(h, it) }.itemView.requireViewById(id) }
        }
        // Each getDrawable call returns a new Drawable, so backgrounds are matched by the
        // ConstantState they share with their resource.
        fun shape(view: View) = view.background.constantState
        val pending = context.getDrawable(R.drawable.reverse_shape)!!.constantState
        val accepted = context.getDrawable(R.drawable.success_shape)!!.constantState
        val refused = context.getDrawable(R.drawable.error_shape)!!.constantState

        // Status values 0, 1 and 2 give "Pendiente", "Aceptada" and "Rechazada", on the pending,
        // success and error shapes.
        val requests = bound(BalanceAdapter(), (0..2).map { LastBalanceRequestModel("$it", "2026-01-02 14:05:00", "SB-$it", "10.00", it) }, R.id.txtStatus)
        assertEquals(listOf("Pendiente", "Aceptada", "Rechazada"), requests.map { it.text.toString() })
        assertEquals(listOf(pending, accepted, refused), requests.map(::shape))

        val detail = bound(BalanceRequestDetailAdapter(), listOf("0", "1", "2").map { ItemModel("Estado", it) } + ItemModel("Monto", "10.00"), R.id.txtValue)
        // The detail adapter labels the same values "Aprobado" and "Rechazado", and a "Monto" row
        // gets a "$ " prefix, so "10.00" is shown as "$ 10.00".
        assertEquals(listOf("Pendiente", "Aprobado", "Rechazado", "$ 10.00"), detail.map { it.text.toString() })
        // Only the three "Estado" rows are compared by shape.
        assertEquals(listOf(pending, accepted, refused), detail.take(3).map(::shape))

        val rules = bound(CommissionRuleAdapter(), listOf("0", "1").map { CommissionRuleModel("1", it, "5.00", "Celera", "operators/celera.png") }, R.id.txtCommission)
        // A rule of type "0" is shown with "$", and one of type "1" with "%".
        assertEquals(listOf("$ 5.00", "% 5.00"), rules.map { it.text.toString() })
    }
}
