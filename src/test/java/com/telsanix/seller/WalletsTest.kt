/*
 * Tests the wallets tab and its two adapters. The main test opens the tab and checks that the
 * movements list pages through the principal wallet's history as the scroll view reaches its end.
 * It then moves the pager to the commissions wallet to transfer its funds, and to a credit wallet
 * to select it, reading each result from both the adapters and the API. Two smaller tests bind
 * WalletDataAdapter and WalletsAdapter rows by hand to check the labels for wallet types, debts,
 * the selection mark, movement types and processes.
 */
package com.telsanix.seller

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.telsanix.seller.content.main.MainActivity
import com.telsanix.seller.content.main.ui.operations.options.WalletDataAdapter
import com.telsanix.seller.content.main.ui.wallets.WalletsAdapter
import com.telsanix.seller.models.WalletModel
import com.telsanix.seller.models.WalletResponseModel
import com.telsanix.seller.models.WalletTransactionModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

class WalletsTest : AppTest() {

    /**
     * Fetches one page of a wallet's movements straight from the API, to compare with what the
     * adapter holds.
     */
    private fun movementsPage(walletId: Long, page: Int) =
        api.getWalletMovements(bearer, mapOf("id" to "$walletId", "page" to "$page")).blockingFirst().data!!

    @Test
    fun walletsTabPagesMovementsTransfersSelectsAndRefreshes() {
        logIn()
        val main = launch(MainActivity::class.java)
        val view = openTab(main, R.id.navigation_wallets).requireView()
        val pager = view.findViewById<ViewPager2>(R.id.vpWallets)!!
        val wallets = pager.adapter as WalletDataAdapter
        val movements = view.findViewById<RecyclerView>(R.id.rvWalletMovements)!!.adapter as WalletsAdapter
        val scroll = view.findViewById<NestedScrollView>(R.id.svParent)!!
        val transfer = view.findViewById<View>(R.id.btnTransferFunds)!!
        val select = view.findViewById<View>(R.id.btnSelectWallet)!!
        val content = main.findViewById<ViewGroup>(android.R.id.content)!!
        // Scrolling by the child's full height reaches the end, which is what asks for the next
        // page.
        fun scrollToEnd() = scroll.scrollTo(0, scroll.getChildAt(0).height)

        // The principal wallet's movements, one page per scroll to the end, none after the last.
        val first = movementsPage(1, 1)
        waitUntil { movements.list == first.data }
        // The pager's list and selection together equal the API's wallet response.
        assertEquals(api.getWallets(bearer).blockingFirst().data, WalletResponseModel(wallets.list, wallets.walletSelected))
        val lastPage = first.lastPage.toInt()
        // At least three pages are needed for the loop to cover more than one load.
        assertTrue(lastPage >= 3)
        for (page in 2..lastPage) {
            scrollToEnd()
            // Earlier pages hold 10 rows each, so after loading page p the count is (p-1)*10 plus
            // page p's size. For example, a 4-row page at p = 3 gives 24.
            waitUntil { movements.itemCount == (page - 1) * 10 + movementsPage(1, page).data.size }
        }
        assertEquals((1..lastPage).flatMap { movementsPage(1, it).data }, movements.list)
        val shown = ShadowDialog.getShownDialogs().size
        scroll.scrollTo(0, 0)
        scrollToEnd()
        waitUntil { true }
        // Reaching the end again after the last page shows no new dialog, so the count of shown
        // dialogs is unchanged.
        assertEquals(shown, ShadowDialog.getShownDialogs().size)

        // Switching to the commissions wallet from the end of the list restarts at its page 1 alone;
        // transfer after confirmation.
        pager.currentItem = 1
        // Switching wallets replaces the list with that wallet's first page alone, even though the
        // scroll was at the end. advance(500) then checks that no later page arrives.
        waitUntil { movements.list == movementsPage(2, 1).data }
        advance(500)
        assertEquals(movementsPage(2, 1).data, movements.list)
        assertEquals(View.VISIBLE, transfer.visibility)
        // Transfer shows on the commissions wallet and select does not.
        assertEquals(View.GONE, select.visibility)
        // Balances are taken before the transfer, as BigDecimal so the sum is exact.
        val (principal, commissions) = wallets.list.take(2).map { BigDecimal(it.amount) }
        transfer.performClick()
        waitUntil { true }
        // The confirmation's btnSend is looked up in the activity's content view.
        content.findViewById<View>(R.id.btnSend)!!.performClick()
        waitUntil { wallets.list[1].amount == "0.00" }
        // The whole commissions balance moves to the principal: commissions reads 0.00, the
        // principal reads the exact sum, and the pager returns to page 0.
        assertEquals(principal.add(commissions).toPlainString(), wallets.list[0].amount)
        assertEquals(0, pager.currentItem)

        // The credit wallet can be selected while the principal one is.
        pager.currentItem = 2
        waitUntil { true }
        // On the credit wallet, while the principal is selected, the select button shows.
        assertEquals(View.VISIBLE, select.visibility)
        select.performClick()
        waitUntil { true }
        content.findViewById<View>(R.id.btnSend)!!.performClick()
        waitUntil { wallets.walletSelected == "1" }
        // Confirming sets the selection to "1" both in the adapter and on the server.
        assertEquals("1", api.getWallets(bearer).blockingFirst().data!!.walletSelected)

        // Refresh shows what the stand-in holds now.
        api.selectWallet(bearer, mapOf("id" to "1")).blockingFirst()
        // Changing the selection through the API does not update the screen. Only the refresh
        // button brings the adapter to the server's new value, "0".
        view.findViewById<View>(R.id.btnRefreshWallets)!!.performClick()
        waitUntil { wallets.walletSelected == "0" }
    }

    @Test
    fun walletCardsNameDebtAndSelectedMark() {
        val adapter = WalletDataAdapter()
        // Four wallets: a principal of type "0", a commissions wallet of type "1", and two credit
        // wallets of type "2", one with a debt and one without.
        val items = listOf(WalletModel(1, "10.00", "0", null), WalletModel(2, "5.00", "1", null),
            WalletModel(3, "7.00", "2", "3.50"), WalletModel(4, "1.00", "2", null))
        adapter.walletSelected = "0"
        var cards = bindRows(adapter, items)
        // Names come from the type field, not the id.
        assertEquals(listOf("Principal", "Comisiones", "Credito", "Credito"), cards.map { it.txtName.text.toString() })
        assertEquals("$ 10.00", cards[0].txtAmount.text.toString())
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE), cards.map { it.txtDebt.visibility })
        // Only credit wallets show a debt, and a null debt shows as $ 0.00.
        assertEquals(listOf("$ 3.50", "$ 0.00"), cards.drop(2).map { it.txtDebt.text.toString() })
        // With selection "0" only the principal shows the mark. The others are INVISIBLE, so they
        // keep their space.
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE), cards.map { it.imgIsSelected.visibility })
        adapter.walletSelected = "1"
        cards = bindRows(adapter, items)
        // With selection "1" both credit wallets are marked and the principal is not.
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE), cards.map { it.imgIsSelected.visibility })
    }

    @Test
    fun movementRowsLabelTypeAndProcess() {
        // Types from -3 to 6, plus 9, which has no label. Each row's process is its index mod 5,
        // covering 0 to 4.
        val types = listOf(-3, -2, -1, 0, 1, 2, 3, 4, 5, 6, 9)
        val rows = bindRows(WalletsAdapter(), types.mapIndexed { i, type ->
            WalletTransactionModel(i, "TX$i", "1.50", "2026-12-18 15:04:05", type, "20.00", i % 5, "")
        })
        // A type without a label shows its number, as 9 does.
        assertEquals(listOf("Reverso CxS", "Wallet", "Reverso", "Balance", "Recarga", "Paquetes", "Facturas",
            "Seguros", "CxS", "Electricidad", "9"), rows.map { it.txtOperationType.text.toString() })
        // Process 2 has no label, so it shows as "2".
        assertEquals(listOf("A\u00f1adir", "Quitar", "2", "Descuento", "Pagar"), rows.take(5).map { it.txtProccess.text.toString() })
        val row: List<TextView> = rows[0].let { listOf(it.txtXid, it.txtAmount, it.txtLastAmount, it.txtDate) }
        // Amounts get a $ prefix. The date is rewritten as day, short month, year and a 12-hour
        // time, so 15:04 becomes 03:04 PM.
        assertEquals(listOf("TX0", "$ 1.50", "$ 20.00", "18 Dec 2026 03:04 PM"), row.map { it.text.toString() })
    }
}
