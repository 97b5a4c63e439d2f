/*
 * Tests the transaction detail screen, which is reached from the home's last movements, along with
 * its adapter. The first test opens the top movement and checks the rows against what the API
 * returns for that id. It then follows the ticket link, sends the receipt by WhatsApp, and
 * reverses the sale, checking the reversal against both the API's status and the principal wallet
 * balance. The second test opens a failed sale by intent and binds Estado rows by hand to check
 * their styling. The third checks that the ticket screen loads the URL it is given.
 */
package com.telsanix.seller

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telsanix.seller.content.main.MainActivity
import com.telsanix.seller.content.main.ui.reports.ticket.ShowTicketActivity
import com.telsanix.seller.content.main.ui.reports.transactions.TransactionDetailActivity
import com.telsanix.seller.content.main.ui.reports.transactions.TransactionDetailAdapter
import com.telsanix.seller.models.ItemModel
import com.telsanix.seller.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

class TransactionDetailTest : AppTest() {

    /**
     * Reads the current state through the same API the app uses, so the screen is compared with
     * live values.
     */
    private fun details(id: String) = api.getTransactionDetails(bearer, mapOf("id" to id)).blockingFirst().data!!

    private fun principal() = BigDecimal(api.getWallets(bearer).blockingFirst().data!!.wallets[0].amount)

    /**
     * Null when no dialog has been created yet or when it has no txtMessage view.
     */
    private fun dialogMessage() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtMessage)?.text?.toString()

    // A phone-sized screen: the operations home leaves no room for last movements in the default one.
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun detailFromLastMovementsSendsReceiptShowsTicketAndReverses() {
        logIn()
        val main = launch(MainActivity::class.java)
        val movements = main.findViewById<RecyclerView>(R.id.rvLastMovements)!!
        waitUntil { movements.adapter!!.itemCount > 0 }
        // itemCount can be set before the row is laid out, so the test waits for the holder
        // separately before clicking it.
        waitUntil { movements.findViewHolderForAdapterPosition(0) != null }
        movements.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { true }
        val detail = follow(main, TransactionDetailActivity::class.java)
        // The id the home put in the intent is the one the API is asked about.
        val id = detail.intent.getStringExtra("transactionId")!!
        val served = details(id)
        val adapter = detail.binding.rvTransactionDetail.adapter as TransactionDetailAdapter
        waitUntil { adapter.list == served.data }
        // The last row is Estado, and a fresh sale is Exitoso.
        assertEquals(ItemModel("Estado", "Exitoso"), served.data.last())
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE),
            detail.binding.let { listOf(it.btnReverse, it.btnSendWhatsapp, it.btnShowTicket) }.map { it.visibility })

        detail.binding.btnShowTicket.performClick()
        val browser = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The ticket opens through ACTION_VIEW at the file base URL joined with the ticket path
        // from the details.
        assertEquals(Constants.BASE_URL_FILE + served.ticket, browser.dataString)

        detail.binding.btnSendWhatsapp.performClick()
        // Types into the number field of the send dialog the button opened.
        detail.findViewById<TextView>(R.id.tiNumber)!!.text = "8091234567"
        detail.findViewById<View>(R.id.btnSend)!!.performClick()
        waitUntil { dialogMessage() == "Comprobante enviado por WhatsApp al 8091234567" }
        // The backend logged exactly one WhatsApp send, with that phone and this transaction's id.
        assertEquals(listOf("8091234567" to id), backend.whatsappLog().map { it.phoneNumber to it.transactionId })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk)!!.performClick()

        val before = principal()
        detail.binding.btnReverse.performClick()
        detail.findViewById<View>(R.id.btnSend)!!.performClick()
        waitUntil { dialogMessage()?.endsWith("reversada con exito") == true }
        // The success message appears while the screen stays open; 1.5 s later the screen
        // finishes.
        assertFalse(detail.isFinishing)
        advance(1500)
        assertTrue(detail.isFinishing)
        assertEquals(ItemModel("Estado", "Reversado"), details(id).data.last())
        // The principal grows by the sale amount. Monto's text without its "$ " prefix, such as "$
        // 150.00" becoming 150.00, is parsed as a BigDecimal and added to the earlier balance.
        assertEquals(before + BigDecimal(served.data.first { it.key == "Monto" }.value.removePrefix("$ ")), principal())
    }

    @Test
    fun failedSaleHidesItsActionsAndEstadoRowsAreStyled() {
        logIn()
        val failed = "9"
        // The API reports transaction 9 with Error as its last row.
        assertEquals(ItemModel("Estado", "Error"), details(failed).data.last())
        val intent = Intent(RuntimeEnvironment.getApplication(), TransactionDetailActivity::class.java)
            .putExtra("transactionId", failed).putExtra("status", 2)
        val detail = launch(TransactionDetailActivity::class.java, intent)
        waitUntil { detail.binding.rvTransactionDetail.adapter!!.itemCount > 0 }
        // All three actions are hidden for this failed sale.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE),
            detail.binding.let { listOf(it.btnReverse, it.btnSendWhatsapp, it.btnShowTicket) }.map { it.visibility })

        // Rows are bound straight through the adapter, with no screen involved. The second row
        // checks that key and value match regardless of case.
        val rows = bindRows(TransactionDetailAdapter(), listOf(ItemModel("Estado", "Exitoso"),
            ItemModel("estado", "ERROR"), ItemModel("Estado", "Reversado"), ItemModel("Monto", "$ 1.00")))
        // Each Estado value gets its own background drawable and white text, while the Monto row
        // has no background.
        assertEquals(listOf(R.drawable.success_shape, R.drawable.error_shape, R.drawable.reverse_shape),
            rows.take(3).map { shadowOf(it.txtValue.background).createdFromResId })
        assertEquals(listOf(Color.WHITE, Color.WHITE, Color.WHITE), rows.take(3).map { it.txtValue.currentTextColor })
        assertNull(rows[3].txtValue.background)
        assertEquals(listOf("Monto", "$ 1.00"), rows[3].let { listOf(it.txtTitle.text.toString(), it.txtValue.text.toString()) })
    }

    @Test
    fun ticketScreenLoadsItsUrl() {
        val url = Constants.BASE_URL_FILE + "tickets/TX70024.html"
        val intent = Intent(RuntimeEnvironment.getApplication(), ShowTicketActivity::class.java).putExtra("url", url)
        val ticket = launch(ShowTicketActivity::class.java, intent)
        // The URL passed in the "url" extra is loaded into wvViewer unchanged.
        assertEquals(url, shadowOf(ticket.findViewById<WebView>(R.id.wvViewer)).lastLoadedUrl)
    }
}
