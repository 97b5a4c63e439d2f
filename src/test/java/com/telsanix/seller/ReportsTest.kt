/*
 * Robolectric tests of the reports tab: the transaction list and its totals, the filter modal with
 * two date pickers and a type list, paging on scroll, the opening of a transaction detail, the
 * mapping of type labels to codes and the look of each row. Expected lists and totals are fetched
 * straight from the server through api with the same dates, type code and page. The screen is then
 * compared with that answer, not with fixed numbers. Dates are counted back from today and
 * formatted dd/MM/yyyy in the default locale, the form the date fields show.
 */
package com.telsanix.seller

import android.app.DatePickerDialog
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.telsanix.seller.content.main.MainActivity
import com.telsanix.seller.content.main.ui.reports.main.ReportsAdapter
import com.telsanix.seller.content.main.ui.reports.main.ReportsVM
import com.telsanix.seller.content.main.ui.reports.transactions.TransactionDetailActivity
import com.telsanix.seller.models.TransactionModel
import com.telsanix.seller.models.TransactionResponseModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ReportsTest : AppTest() {

    /**
     * day(0) is today and day(7) a week ago, formatted as the date fields show them.
     */
    private fun day(daysAgo: Int): String = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        .format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo) }.time)

    private fun report(from: String, to: String, type: String, page: Int) = api.getReportData(bearer,
        mapOf("from_date" to from, "to_date" to to, "type" to type, "page" to "$page")).blockingFirst().data!!

    /** Sets a date field of the filters modal through its date picker; returns the picker. */
    private fun pick(field: TextView, date: String): DatePickerDialog {
        field.performClick()
        waitUntil { true }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // A dd/MM/yyyy string splits into day, month and year; the month is reduced by 1 because
        // DatePicker counts months from 0, so month 12 is set as 11.
        val (d, m, y) = date.split("/").map { it.toInt() }
        picker.updateDate(y, m - 1, d)
        // The positive button writes the chosen date into the field that opened the picker.
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        waitUntil { true }
        return picker
    }

    /**
     * The filter modal is not part of the fragment's view, so its fields are looked up under the
     * activity's content root, while the list and totals come from the fragment view.
     */
    private class Screen(val main: MainActivity, val view: View) {
        val adapter = view.findViewById<RecyclerView>(R.id.rvTransactions)!!.adapter as ReportsAdapter
        val content = main.findViewById<ViewGroup>(android.R.id.content)!!
        fun text(id: Int) = view.findViewById<TextView>(id)!!.text.toString()
        /**
         * Totals in screen order: count sold, amount, commission, reversed.
         */
        fun totals() = listOf(text(R.id.txtTotalSell), text(R.id.txtTotalAmount), text(R.id.txtTotalCommission), text(R.id.txtTotalReverse))
        fun field(id: Int) = content.findViewById<TextView>(id)!!
    }

    private fun openReports(): Screen {
        val main = launch(MainActivity::class.java)
        return Screen(main, openTab(main, R.id.navigation_reports).requireView())
    }

    /**
     * Server totals in the same order as Screen.totals; amount and commission get the "$ " prefix
     * the screen adds, while the count and the reversed total are shown as they come.
     */
    private fun TransactionResponseModel.totals() = listOf(totalsSolds, "$ $totalAmount", "$ $totalCommission", totalReverse)

    @Test
    fun reportsTabShowsTodayFiltersPagesAndOpensDetail() {
        logIn()
        // The recharge makes sure today has a transaction, and as the newest it is expected in the
        // first row.
        api.sendRecharge(bearer, mapOf("methodSelectedId" to "1", "phoneNumber" to "8095557777", "amount" to "45")).blockingFirst()
        val screen = openReports()
        val today = report(day(0), day(0), "5", 1)
        waitUntil { screen.adapter.list == today.data }
        assertEquals("8095557777", screen.adapter.list[0].phoneNumber)
        assertEquals(today.totals(), screen.totals())
        assertEquals("Resumen Todos", screen.text(R.id.txtResumeName))

        // Filters: recharges from a week ago to yesterday; the "to" date bounds the "from" picker.
        screen.view.findViewById<View>(R.id.btnFilters)!!.performClick()
        waitUntil { true }
        assertEquals(day(0), screen.field(R.id.etFromDate).text.toString())
        // "to" is picked first; its picker's maximum is no later than now, so no future day can be
        // chosen.
        val toPicker = pick(screen.field(R.id.etToDate), day(1))
        assertTrue(toPicker.datePicker.maxDate <= System.currentTimeMillis())
        val fromPicker = pick(screen.field(R.id.etFromDate), day(7))
        // The "from" picker's maximum equals the "to" date parsed to its midnight, so "from"
        // cannot pass "to" from this side.
        assertEquals(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(day(1))!!.time, fromPicker.datePicker.maxDate)
        val types = screen.content.findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView)!!
        types.showDropDown()
        waitUntil { true }
        // mPopup is AutoCompleteTextView's private popup, read by reflection to reach its list;
        // item 0 is recharges, as the title and type code 1 below confirm.
        val list = (AutoCompleteTextView::class.java.getDeclaredField("mPopup").also { it.isAccessible = true }
            .get(types) as ListPopupWindow).listView!!
        list.performItemClick(list.getChildAt(0), 0, 0)
        screen.content.findViewById<View>(R.id.btnApplyFilter)!!.performClick()
        val page1 = report(day(7), day(1), "1", 1)
        waitUntil { screen.adapter.list == page1.data }
        assertEquals("Resumen Recargas", screen.text(R.id.txtResumeName))
        assertEquals(page1.totals(), screen.totals())

        // The next page on scrolling to the end, and nothing after the last one.
        assertEquals("2", page1.lastPage)
        val scroll = screen.view.findViewById<NestedScrollView>(R.id.svParent)!!
        // Scrolling to the bottom of the scroll view's child loads page 2, which is appended after
        // page 1.
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        waitUntil { screen.adapter.list == page1.data + report(day(7), day(1), "1", 2).data }
        // On the last page, scrolling up and back to the end must open no further dialog, so the
        // count is taken first.
        val shown = ShadowDialog.getShownDialogs().size
        scroll.scrollTo(0, 0)
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        waitUntil { true }
        assertEquals(shown, ShadowDialog.getShownDialogs().size)

        // A row opens its transaction detail.
        val row = screen.adapter.list[3]
        // Row 3 is clicked through its view holder; the detail must get that row's id as a string
        // extra and its status as an int extra.
        screen.view.findViewById<RecyclerView>(R.id.rvTransactions)!!.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        waitUntil { true }
        val detail = follow(screen.main, TransactionDetailActivity::class.java)
        assertEquals(row.id.toString(), detail.intent.getStringExtra("transactionId"))
        assertEquals(row.status, detail.intent.getIntExtra("status", -1))
    }

    /**
     * A range from 40 to 30 days back has no transactions and shows txtNoData; a range whose start
     * is after its end ends in an error message.
     */
    @Test
    fun emptyRangeShowsNoDataAndReversedRangeShowsTheError() {
        logIn()
        val screen = openReports()
        waitUntil { screen.adapter.itemCount > 0 }
        screen.view.findViewById<View>(R.id.btnFilters)!!.performClick()
        waitUntil { true }
        pick(screen.field(R.id.etToDate), day(30))
        pick(screen.field(R.id.etFromDate), day(40))
        screen.content.findViewById<View>(R.id.btnApplyFilter)!!.performClick()
        waitUntil { screen.adapter.itemCount == 0 }
        assertEquals(View.VISIBLE, screen.view.findViewById<View>(R.id.txtNoData)!!.visibility)

        screen.view.findViewById<View>(R.id.btnFilters)!!.performClick()
        waitUntil { true }
        // The "from" picker is bounded by "to", but "to" may then be moved before "from".
        pick(screen.field(R.id.etToDate), day(1))
        pick(screen.field(R.id.etFromDate), day(3))
        // "to" moves to five days back while "from" stays at three, so the start is two days after
        // the end and apply must refuse it.
        pick(screen.field(R.id.etToDate), day(5))
        screen.content.findViewById<View>(R.id.btnApplyFilter)!!.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtMessage)?.text?.toString() ==
            "La fecha inicial no puede ser posterior a la final" }
    }

    @Test
    fun typeLabelsSendTheirCodes() {
        logIn()
        val koin = GlobalContext.get()
        // Built with three dependencies from Koin; each label's answer is reduced to the set of
        // type codes it returned.
        val vm = ReportsVM(koin.get(), koin.get(), koin.get())
        val types = mutableListOf<Set<Int>>()
        vm.onGetTransactionsSuccess.observeForever { types.add(it.data.map(TransactionModel::type).toSet()) }
        listOf("Recargas", "Paquetes", "Facturas", "Seguros", "Todos").forEachIndexed { i, label ->
            vm.getTransactions(day(20), day(2), label, "1")
            // Waiting for i + 1 answers before the next call keeps the collected sets in label
            // order: recharges 1, packets 2, invoices 3, insurance 4, all four together.
            waitUntil { types.size == i + 1 }
        }
        assertEquals(listOf(setOf(1), setOf(2), setOf(3), setOf(4), setOf(1, 2, 3, 4)), types)
    }

    @Test
    fun rowsShowStatusTypeAndFormattedAmounts() {
        // Statuses 0, 2, 3 give Exitoso, Error, Reversado with their shapes; types i + 2 are 2, 3,
        // 4, shown as Paquetes, Facturas, Seguros.
        val rows = bindRows(ReportsAdapter(), listOf(0, 2, 3).mapIndexed { i, status ->
            TransactionModel(i, "TX$i", "809555000$i", i + 2, "1234.5", "2026-12-18 15:04:05", "Celera", status, "0.5")
        })
        assertEquals(listOf("Exitoso", "Error", "Reversado"), rows.map { it.txtStatus.text.toString() })
        assertEquals(listOf(R.drawable.success_shape, R.drawable.error_shape, R.drawable.reverse_shape),
            rows.map { shadowOf(it.txtStatus.background).createdFromResId })
        assertEquals(listOf("Paquetes", "Facturas", "Seguros"), rows.map { it.txtOperationType.text.toString() })
        // "1234.5" is shown with grouping and two decimals as "$ 1,234.50", "0.5" as "$ 0.50", and
        // the timestamp in 12-hour form, so 15:04 becomes 03:04 PM.
        assertEquals(listOf("$ 1,234.50", "$ 0.50", "18 Dec 2026 03:04 PM"),
            rows[0].let { listOf(it.txtAmount, it.txtCommission, it.txtDate) }.map { it.text.toString() })

        // A row reused for a status with no label of its own (1) keeps nothing of the last one.
        val adapter = ReportsAdapter()
        adapter.setList(listOf(0, 1).map { TransactionModel(it, "TX$it", "8095550000", 2, "10", "2026-12-18 15:04:05", "Celera", it, "0.5") })
        val reused = adapter.onCreateViewHolder(FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_TelsaNix)), 0)
        (0..1).forEach { adapter.onBindViewHolder(reused, it) }
        // Status 1 has no label, so its number is shown as it is, and its background is the
        // reverse shape: both overwrite what the status 0 bind left.
        assertEquals("1", reused.binding.txtStatus.text.toString())
        assertEquals(R.drawable.reverse_shape, shadowOf(reused.binding.txtStatus.background).createdFromResId)
    }
}
