/*
 * Shows a transaction filter panel as a view laid over the activity's content, where the user
 * picks a type and a from/to date range. Callers set fromDate, toDate, type and onApplyFilter
 * before show(), which inflates a new binding, fills the fields and wires the listeners. Applying
 * passes both date texts and the chosen type to the callback, then calls hide(), which removes the
 * view. Date fields open a picker capped at today; the "from" picker is capped at the parsed "to"
 * date instead.
 */
package com.telsanix.seller.widgets

import android.app.DatePickerDialog
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.telsanix.seller.databinding.TransactionsFiltersModalBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TransactionsFiltersModal(private val context: AppCompatActivity) {
    private var binding: TransactionsFiltersModalBinding? = null
    private var viewGroup: ViewGroup? = null
    var onApplyFilter: ((from: String, to: String, type: String) -> Unit)? = null
    val options = arrayOf("Recargas", "Paquetes", "Facturas", "Seguros", "Todos")
    var fromDate: String? = ""
    var toDate: String? = ""
    var type = "Todos"
    /**
     * Holds the choice made while the panel is open; show() resets it from type, and nothing
     * writes it back to type.
     */
    private var selectedType = ""

    fun show() {
        binding = TransactionsFiltersModalBinding.inflate(context.layoutInflater)
        binding?.let { it ->
            it.btnBack.setOnClickListener {
                hide()
            }
            selectedType = type
            it.btnApplyFilter.setOnClickListener { _ ->
                onApplyFilter?.let { callback ->
                    callback(it.etFromDate.text.toString(), it.etToDate.text.toString(), selectedType)
                }
                hide()
            }

            val adapter = ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, options)
            it.autoCompleteTextView.setAdapter(adapter)
            // Passing false sets the prefilled text without filtering or opening the dropdown.
            it.autoCompleteTextView.setText(type, false)
            it.etFromDate.setText(fromDate)
            it.etToDate.setText(toDate)

            // Only picking a dropdown item changes selectedType; text typed into the field is not
            // read.
            it.autoCompleteTextView.setOnItemClickListener { adapterView: AdapterView<*>, _: View, position: Int, _: Long ->
                selectedType = adapterView.getItemAtPosition(position) as String
            }

            it.etFromDate.setOnClickListener { _ ->
                val maxDate = it.etToDate.text.toString()
                // No upper bound when the "to" date is empty or cannot be parsed
                val formateDate = try {
                    // Uses the same dd/MM/yyyy shape that showDatePicker writes, so a date picked
                    // there parses back here.
                    SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(maxDate)
                } catch (e: ParseException) {
                    null
                }
                val maxDateCal = formateDate?.let { date ->
                    Calendar.getInstance().apply { time = date }
                }
                showDatePicker(it.etFromDate, maxDateCal)
            }
            it.etToDate.setOnClickListener { _ ->
                showDatePicker(it.etToDate, null)
            }
        }
        viewGroup = context.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        viewGroup?.addView(binding?.root)
    }

    fun hide() {
        // Before any show() viewGroup is null, so this does nothing.
        viewGroup?.removeView(binding?.root)
    }

    private fun showDatePicker(editText: EditText, maxDate: Calendar?) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        // The dialog always opens on today's date, whatever the field already holds.
        val datePickerDialog = DatePickerDialog(
            context, { _, selectedYear, selectedMonth, selectedDay ->
                val selectedDate = String.format("%02d/%02d/%d", selectedDay, selectedMonth + 1, selectedYear)
                editText.setText(selectedDate)
            }, year, month, dayOfMonth
        )
        // This default cap stops any future date from being picked; a given maxDate replaces it.
        datePickerDialog.datePicker.maxDate = calendar.timeInMillis
        maxDate?.let {
            datePickerDialog.datePicker.maxDate = it.timeInMillis
        }
        // Show the DatePickerDialog
        datePickerDialog.show()
    }

    // Java-style setters for the properties above, in the form the screens call them.
    @JvmName("assignFromDate")
    fun setFromDate(fromDate: String?) { this.fromDate = fromDate }
    @JvmName("assignToDate")
    fun setToDate(toDate: String?) { this.toDate = toDate }
    @JvmName("assignType")
    fun setType(type: String) { this.type = type }
    @JvmName("assignOnApplyFilter")
    fun setOnApplyFilter(onApplyFilter: (String, String, String) -> Unit) { this.onApplyFilter = onApplyFilter }
}
