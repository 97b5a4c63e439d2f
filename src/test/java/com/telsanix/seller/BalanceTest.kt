/*
 * Runs the balance screens against the backend stub after logging in. The first test checks the
 * first page of ten requests and their status labels, then paging to twelve. It then walks the
 * request modal through its two validation messages and a successful request, checks that the list
 * reloads with the new request on top, and opens that request's detail. The second test calls
 * BalanceVM.requestBalance directly and reads the validation error, the success message or the
 * error message it publishes.
 */
package com.telsanix.seller

import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsanix.seller.content.main.ui.profile_options.content.balance.BalanceActivity
import com.telsanix.seller.content.main.ui.profile_options.content.balance.BalanceAdapter
import com.telsanix.seller.content.main.ui.profile_options.content.balance.BalanceVM
import com.telsanix.seller.content.main.ui.profile_options.content.balance.detail.BalanceRequestDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

class BalanceTest : AppTest() {

    /**
     * The !! fails when the row is not laid out, so callers scroll and idle the looper before
     * reading.
     */
    private fun row(rv: RecyclerView, position: Int, id: Int): TextView =
        rv.findViewHolderForAdapterPosition(position)!!.itemView.requireViewById(id)

    /** Picks an entry of a dropdown, as a tap on it does. */
    private fun pick(field: AutoCompleteTextView, position: Int) {
        // The false argument sets the text without filtering or reopening the dropdown. setText
        // does not fire the item listener, so the next line calls it directly, with null parent
        // and view.
        field.setText(field.adapter.getItem(position).toString(), false)
        field.onItemClickListener.onItemClick(null, null, position, position.toLong())
    }

    @Test
    fun balanceRequestsPageRequestAndDetail() {
        logIn()
        val balance = launch(BalanceActivity::class.java)
        val rv = balance.binding.rvBalanceRequest
        // Waits for both conditions, because the adapter can hold its items before the first row
        // is laid out.
        waitUntil { rv.adapter!!.itemCount == 10 && rv.findViewHolderForAdapterPosition(0) != null }
        assertEquals("SB-1012", row(rv, 0, R.id.txtXid).text.toString())
        assertEquals("Pendiente", row(rv, 0, R.id.txtStatus).text.toString())
        (rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(4, 0)
        // Runs the layout pass the scroll queued, so that rows 4 and 5 have view holders.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Rechazada", row(rv, 4, R.id.txtStatus).text.toString())
        assertEquals("Aceptada", row(rv, 5, R.id.txtStatus).text.toString())

        // The next page when the list is scrolled to its end.
        rv.smoothScrollToPosition(9)
        // Twelve is the ten rows of the first page plus the two of the next one.
        waitUntil { rv.adapter!!.itemCount == 12 }

        // The request modal: empty amount, method "3" without a bank, then a valid request.
        balance.binding.btnRequestBalance.performClick()
        val modal = topModal(balance)
        val method = modal.requireViewById<AutoCompleteTextView>(R.id.acvPaymentMethod)
        assertEquals("Efectivo", method.text.toString())
        modal.requireViewById<View>(R.id.btnApplyFilter).performClick()
        waitUntil { shownMessage() == "Ingrese un monto" }
        closeMessage()
        // Position 2, the third method, is the one this test expects to show the bank field.
        pick(method, 2)
        assertEquals(View.VISIBLE, modal.requireViewById<View>(R.id.tilBank).visibility)
        modal.requireViewById<EditText>(R.id.tiAmount).setText("1500")
        modal.requireViewById<View>(R.id.btnApplyFilter).performClick()
        waitUntil { shownMessage() == "Seleccione un banco" }
        closeMessage()
        pick(modal.requireViewById(R.id.acvBank), 1)
        modal.requireViewById<View>(R.id.btnApplyFilter).performClick()
        waitUntil { shownMessage() == "Solicitud de balance enviada. Referencia SB-1013" }
        // A successful request takes the modal off the screen.
        assertNull(modal.parent)
        // Going from twelve back to ten rows shows that the list reloaded its first page rather
        // than adding the request to the rows it had.
        waitUntil { (rv.adapter as BalanceAdapter).list.run { size == 10 && first().reference == "SB-1013" } }
        rv.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("SB-1013", row(rv, 0, R.id.txtXid).text.toString())
        assertEquals("Pendiente", row(rv, 0, R.id.txtStatus).text.toString())
        closeMessage()

        // A row opens its detail.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // follow fails unless the intent the click started names BalanceRequestDetailActivity.
        val detail = follow(balance, BalanceRequestDetailActivity::class.java)
        val rows = detail.binding.rvBalanceRequestDetail
        // Waits until the last row is laid out, so every title/value pair can be read.
        waitUntil { rows.adapter!!.itemCount > 0 && rows.findViewHolderForAdapterPosition(rows.adapter!!.itemCount - 1) != null }
        val shown = (0 until rows.adapter!!.itemCount).associate {
            row(rows, it, R.id.txtTitle).text.toString() to row(rows, it, R.id.txtValue).text.toString()
        }
        // The amount entered, 1500, is shown as "$ 1500.00".
        assertEquals("$ 1500.00", shown["Monto"])
        assertEquals("Banco del Sol", shown["Banco"])
        assertEquals("Pendiente", shown["Estado"])
    }

    @Test
    fun requestBalanceChecks() {
        logIn()
        fun outcome(bank: String, method: String, amount: String): String? {
            val vm = GlobalContext.get().get<BalanceVM>()
            vm.requestBalance(bank, method, amount, "")
            shadowOf(Looper.getMainLooper()).idle()
            // A validation error is set without a network call, so idling the looper is enough to
            // see it.
            if (vm.onValidationError.value != null) return vm.onValidationError.value
            // Otherwise the request goes to the stub, and the test waits for either the success
            // message or the error message.
            waitUntil { vm.onRequestBalanceSuccess.value != null || vm.onErrorMessage.value != null }
            return vm.onRequestBalanceSuccess.value ?: vm.onErrorMessage.value
        }
        assertEquals("Ingrese un monto", outcome("", "3", ""))
        assertEquals("Seleccione un banco", outcome("", "3", "100"))
        // Other methods need no bank.
        assertEquals("Solicitud de balance enviada. Referencia SB-1013", outcome("", "1", "100"))
    }
}
