/*
 * Drives each of the four sales through the screens on Robolectric. A logged-in MainActivity is
 * launched, then sell() taps a tile on the operations home fragment and an operator on the
 * OperationActionActivity it opens. Each test then types into fields, presses buttons and checks
 * the message dialog word for word. Refusals are checked in order, and the follow-up list screens
 * (packets, invoices, insurance plans) are followed to a success message carrying a reference.
 * Every test's first sale gets TX70025, so each test expects the backend to start from the same
 * seeded state. Two tests skip the screens: one calls the view model directly, and one binds
 * invoice rows by hand to check how rows are reused.
 */
package com.telsanix.seller

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.telsanix.seller.content.main.MainActivity
import com.telsanix.seller.content.main.ui.operations.actions.insurance.AvailableInsuranceActivity
import com.telsanix.seller.content.main.ui.operations.actions.invoices.AvailableInvoicesActivity
import com.telsanix.seller.content.main.ui.operations.actions.invoices.AvailableInvoicesAdapter
import com.telsanix.seller.content.main.ui.operations.actions.main.OperationActionActivity
import com.telsanix.seller.content.main.ui.operations.actions.main.OperationActionVM
import com.telsanix.seller.content.main.ui.operations.actions.packets.AvailablePacketsActivity
import com.telsanix.seller.content.main.ui.operations.options.OperationsOptionsFragment
import com.telsanix.seller.databinding.FragmentOperationsOptionsBinding
import com.telsanix.seller.databinding.InvoiceMethodItemBinding
import com.telsanix.seller.databinding.LastMovementsItemBinding
import com.telsanix.seller.databinding.WalletItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The four sales, each from its tile on the operations home. */
@Config(qualifiers = "h800dp")
class SalesTest : AppTest() {

    /**
     * Reaches the operations home through the nav host in MainActivity. It expects the home
     * fragment to be the first child of that host, so the cast fails if another destination is
     * showing.
     */
    private fun home(main: MainActivity): FragmentOperationsOptionsBinding {
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        return FragmentOperationsOptionsBinding.bind((host.childFragmentManager.fragments[0] as OperationsOptionsFragment).requireView())
    }

    /** Taps tile [tile] on the home and then the operator at [operator] on the sale screen it opens. */
    private fun sell(main: MainActivity, tile: Int, operator: Int = 0): OperationActionActivity {
        val view = home(main)
        // The tiles fill asynchronously, so the tap waits until all four are laid out; tapping
        // earlier could hit a row that is not there yet.
        waitUntil { view.rvOperationsType.childCount == 4 }
        view.rvOperationsType.tapRow(tile)
        // follow can only pick up the sale screen once the tile's intent has been started.
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val sale = follow(main, OperationActionActivity::class.java)
        // Operator rows load after the screen starts. Every test here keeps the default operator
        // 0.
        waitUntil { sale.binding.rvOperations.childCount > 0 }
        sale.binding.rvOperations.tapRow(operator)
        return sale
    }

    private fun loggedInHome(): MainActivity {
        // logIn runs before the launch, so MainActivity starts with a stored session.
        logIn()
        return launch(MainActivity::class.java)
    }

    /**
     * Small view helpers for any Activity. Each fails with a NullPointerException when the id is
     * not in the current layout.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)
    private fun Activity.text(id: Int) = findViewById<EditText>(id)!!.text.toString()
    private fun Activity.press(id: Int) {
        findViewById<Button>(id)!!.performClick()
        // A click can post work to the main looper. Idling runs that work before the test reads
        // the result, so a dialog raised by the click is already up.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits for the message dialog, checks its text, and closes it with OK. */
    private fun expectMessage(text: String) {
        // The message may follow an async call, so the test waits before comparing. The expected
        // strings write some accents as combining marks, so the app's text must use that same form
        // to match.
        waitUntil { shownMessage() != null }
        assertEquals(text, shownMessage())
        // Pressing OK dismisses the message so the screen can take the next input.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnOk)!!.performClick()
    }

    /** The screen [from] goes back to MainActivity 1.5 s after the success message. */
    private fun returnsToMain(from: Activity): Intent {
        advance(1500)
        // nextStartedActivity also takes the intent off the queue, so a later call does not see it
        // again.
        return shadowOf(from).nextStartedActivity.also { assertEquals(MainActivity::class.java.name, it.component!!.className) }
    }

    @Test
    fun rechargeIsSoldAndShowsOnTheHomeItReturnsTo() {
        // Tile 0 is recharges, and its sale screen lists three operators.
        val sale = sell(loggedInHome(), 0)
        assertEquals("Recargas", sale.binding.txtTitle.text.toString())
        assertEquals(3, sale.binding.rvOperations.adapter!!.itemCount)
        sale.type(R.id.tiAmount, "150")
        sale.press(R.id.btnSend)
        // An amount is already filled, but the phone check comes first and refuses.
        expectMessage("Ingrese un nu\u0301mero de tele\u0301fono")
        sale.type(R.id.tiNumber, "8095557777")
        // With a phone set, clearing the amount leaves only the amount check to fail.
        sale.type(R.id.tiAmount, "")
        sale.press(R.id.btnSend)
        expectMessage("Ingrese un monto valido")
        // 100000 is more than the 9615.05 available in the principal wallet, so the balance check
        // refuses before anything is booked.
        sale.type(R.id.tiAmount, "100000")
        sale.press(R.id.btnSend)
        expectMessage("Fondos insuficientes en la billetera Principal (disponible $ 9615.05)")
        sale.type(R.id.tiAmount, "150")
        sale.press(R.id.btnSend)
        // TX70025 is the first booking after the 24 seeded: the refused attempts booked nothing.
        expectMessage("Recarga de $ 150.00 a 8095557777 realizada con exito. Referencia TX70025")
        val back = returnsToMain(sale)
        // Because assertEquals compares the whole flags value, CLEAR_TOP must be the only flag on
        // the return intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.flags)

        // The return intent is launched as a new MainActivity, so the test can read the home the
        // sale returns to.
        val view = home(launch(MainActivity::class.java, back))
        // ViewPager2 holds its pages in an inner RecyclerView, which is its first child; child 0
        // of that list is the first wallet card.
        val wallets = view.vpWallets.getChildAt(0) as RecyclerView
        // Both lists load separately, so the test waits until each has a row.
        waitUntil { view.rvLastMovements.childCount > 0 && wallets.childCount > 0 }
        val row = LastMovementsItemBinding.bind(view.rvLastMovements.getChildAt(0))
        // The top movement shows the number and amount just sold.
        assertEquals("8095557777 $ 150.00", "${row.txtNumber.text} ${row.txtAmount.text}")
        // The principal wallet drops by the sale: 9615.05 - 150.00 = 9465.05.
        assertEquals("$ 9465.05", WalletItemBinding.bind(wallets.getChildAt(0)).txtAmount.text.toString())
    }

    @Test
    fun packetIsListedConfirmedAndSold() {
        // Tile 1 is packets. Pressing send with no number is refused before any list opens.
        val sale = sell(loggedInHome(), 1)
        assertEquals("Paquetes", sale.binding.txtTitle.text.toString())
        sale.press(R.id.btnSend)
        expectMessage("Por favor ingrese un nu\u0301mero de valido")
        sale.type(R.id.tiNumber, "8095557777")
        sale.press(R.id.btnSend)
        // A valid number moves on to the packet list instead of booking a sale.
        val packets = follow(sale, AvailablePacketsActivity::class.java)
        waitUntil { packets.binding.rvAvailablePackets.childCount > 0 }
        assertEquals(4, packets.binding.rvAvailablePackets.adapter!!.itemCount)
        packets.binding.rvAvailablePackets.tapRow(1)
        // Tapping packet 1 fills the form under the list. The amount shows as 250.0, a plain
        // decimal without the $ form.
        assertEquals("8095557777 250.0", "${packets.text(R.id.tiNumber)} ${packets.text(R.id.tiAmount)}")
        packets.press(R.id.btnSend)
        // The reference is TX70025 here too, because each test starts from the same bookings.
        expectMessage("Paquete Internet 5 GB - 7 días enviado a 8095557777. Referencia TX70025")
        returnsToMain(packets)
    }

    @Test
    fun billIsListedWithItsAmountsAndItsMinimumPaid() {
        // Tile 2 is bills, and the number typed is the contract number.
        val sale = sell(loggedInHome(), 2)
        sale.type(R.id.tiNumber, "100200300")
        sale.press(R.id.btnSend)
        val invoices = follow(sale, AvailableInvoicesActivity::class.java)
        waitUntil { invoices.binding.rvAvailableInvoices.childCount > 0 }
        val row = InvoiceMethodItemBinding.bind(invoices.binding.rvAvailableInvoices.getChildAt(0))
        assertEquals("Juan Martínez", row.txtUserName.text.toString())
        assertEquals("Monto mínimo: $ 800.00", row.txtMinAmount.text.toString())
        // The minimum total is 15.00 above the 800.00 minimum: 800.00 + 15.00 = 815.00. The full
        // total is a separate figure.
        assertEquals("Total mínimo: $ 815.00", row.txtMinTotal.text.toString())
        assertEquals("Total a pagar: $ 2475.75", row.txtTotalAmountPayed.text.toString())
        // This bill has no reconnection charge, so that line is hidden.
        assertEquals(View.GONE, row.txtReconnectionAmount.visibility)
        invoices.binding.rvAvailableInvoices.tapRow(0)
        // Picking the bill puts the minimum total, not the bare minimum, into tiMinAmount and the
        // full total into tiAmount, both with the $ prefix.
        assertEquals("$ 815.00 / $ 2475.75", "${invoices.text(R.id.tiMinAmount)} / ${invoices.text(R.id.tiAmount)}")
        invoices.press(R.id.btnMinAmount)
        expectMessage("Pago de factura de Juan Martínez realizado con exito. Referencia TX70025")
        returnsToMain(invoices)
    }

    @Test
    fun insuranceNeedsAllItsFieldsAndIsSold() {
        // Tile 3 is insurance. Plate and chassis alone are refused until the document is also
        // given.
        val sale = sell(loggedInHome(), 3)
        assertEquals("Seguros", sale.binding.txtTitle.text.toString())
        sale.type(R.id.tiNumber, "A998877")
        sale.type(R.id.tiChasis, "CH12345")
        sale.press(R.id.btnSend)
        expectMessage("Por favor ingrese todos los datos")
        sale.type(R.id.tiDocument, "001-7654321-0")
        sale.press(R.id.btnSend)
        val plans = follow(sale, AvailableInsuranceActivity::class.java)
        waitUntil { plans.binding.rvAvailableInsurances.childCount > 0 }
        assertEquals(3, plans.binding.rvAvailableInsurances.adapter!!.itemCount)
        plans.binding.rvAvailableInsurances.tapRow(1)
        // Picking plan 1 fills its price with two decimals and no $ prefix.
        assertEquals("1800.00", plans.text(R.id.tiAmount))
        plans.press(R.id.btnSend)
        // The message names the plate typed on the first screen, so the plate is carried over to
        // the plans screen.
        expectMessage("Seguro Ley básica automóvil emitido para la placa A998877. Referencia TX70025")
        returnsToMain(plans)
    }

    @Test
    fun rechargeFieldChecksComeInOrderAndSendNothing() {
        // Only a session is needed here; no screen is launched.
        logIn()
        // Takes the view model straight from the Koin container.
        val vm = GlobalContext.get().get<OperationActionVM>()
        fun refusal(phone: String, amount: String, method: String): String? {
            vm.sendRecharge(phone, amount, method)
            shadowOf(Looper.getMainLooper()).idle()
            // After each call the main looper is idled, so a posted error value is in place before
            // it is read.
            return vm.onErrorMessage.value
        }
        // Each case fills in the field that failed before it, so together the messages show the
        // order: phone, then amount, then company. "50" is a valid amount, but no method is given.
        assertEquals("Ingrese un nu\u0301mero de tele\u0301fono", refusal("", "", ""))
        assertEquals("Ingrese un monto valido", refusal("8095557777", "", ""))
        assertEquals("Seleccione una compañia valida", refusal("8095557777", "50", ""))
        // onShowProgress was never set, so none of the refusals got as far as starting a request.
        assertNull(vm.onShowProgress.value)
    }

    @Test
    fun fetchErrorsShowAndCloseTheirScreens() {
        // Both sales start from the same home, one after the other.
        val main = loggedInHome()
        val packetSale = sell(main, 1)
        packetSale.type(R.id.tiNumber, "80955")
        packetSale.press(R.id.btnSend)
        val packets = follow(packetSale, AvailablePacketsActivity::class.java)
        // A 5-digit number still opens the packet list. The 10-digit rule is reported only after
        // that screen is up.
        expectMessage("Ingrese un numero de telefono de 10 digitos")
        advance(1500)
        // 1.5 s after the error the list screen finishes itself.
        assertTrue(packets.isFinishing)

        val billSale = sell(main, 2)
        billSale.type(R.id.tiNumber, "999")
        billSale.press(R.id.btnSend)
        val invoices = follow(billSale, AvailableInvoicesActivity::class.java)
        // An unknown contract is reported with its number in the message, and the invoice screen
        // then closes the same way.
        expectMessage("No se encontro el contrato 999 en Luz del Norte")
        advance(1500)
        assertTrue(invoices.isFinishing)
    }

    @Test
    fun billWithoutMinimumHidesItsZeroAmountsAndPaysTheTotal() {
        // Contract 100200301 has no minimum payment.
        val sale = sell(loggedInHome(), 2)
        sale.type(R.id.tiNumber, "100200301")
        sale.press(R.id.btnSend)
        val invoices = follow(sale, AvailableInvoicesActivity::class.java)
        waitUntil { invoices.binding.rvAvailableInvoices.childCount > 0 }
        val row = InvoiceMethodItemBinding.bind(invoices.binding.rvAvailableInvoices.getChildAt(0))
        // All three minimum lines are hidden, while the reconnection and total lines stay visible.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE),
            listOf(row.txtMinAmount, row.txtMinServiceCharge, row.txtMinTotal, row.txtReconnectionAmount, row.txtTotalAmount).map { it.visibility })
        assertEquals("Reconexión: $ 350.00", row.txtReconnectionAmount.text.toString())
        invoices.binding.rvAvailableInvoices.tapRow(0)
        assertEquals(View.GONE, invoices.findViewById<View>(R.id.btnMinAmount)!!.visibility)
        // With no minimum, the screen offers neither the minimum field nor its pay button, so
        // btnTotalAmount is the only way to pay.
        assertEquals(View.GONE, invoices.findViewById<View>(R.id.tilMinAmount)!!.visibility)
        invoices.press(R.id.btnTotalAmount)
        expectMessage("Pago de factura de Rosa Díaz realizado con exito. Referencia TX70025")

        // A row that showed this bill, reused for one with a minimum, shows that minimum, its
        // label written once.
        val adapter = invoices.binding.rvAvailableInvoices.adapter as AvailableInvoicesAdapter
        // Adds the bill that has a minimum as position 1, after the one without. It is fetched
        // with the same method id the screen received.
        adapter.list.add(api.fetchInvoices(bearer, mapOf("number" to "100200300",
            "methodSelectedId" to invoices.intent.getStringExtra("method")!!)).blockingFirst().data!![0])
        // One holder is bound first to position 0 and then to position 1, the way a recycled row
        // would be.
        val reused = adapter.onCreateViewHolder(invoices.binding.rvAvailableInvoices, 0)
        (0..1).forEach { adapter.onBindViewHolder(reused, it) }
        // The minimum line must come back after being hidden for position 0. Its text must hold
        // the label once, not prefixed onto the earlier text.
        assertEquals(View.VISIBLE, reused.binding.txtMinAmount.visibility)
        assertEquals("Monto mínimo: $ 800.00", reused.binding.txtMinAmount.text.toString())
    }
}
