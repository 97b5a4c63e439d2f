package com.telsanix.seller.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment

/**
 * Opens another activity.
 *
 * @param T The activity class type.
 * @param activityClass The activity class to open.
 * @param delay The delay in milliseconds before opening the intent.
 * @param finishExisting Set as true to close the current activity that is underneath whilst activity is starting.
 * @param finishAll Set as true to close all activities when this new activity starts.
 * @param extras A lambda function to add extras to the intent.
 * @param options The activity options.
 * @param flags The intent flags.
 */
fun <T> AppCompatActivity.openActivity(
    activityClass: Class<T>,
    delay: Long = 0,
    finishExisting: Boolean = false,
    finishAll: Boolean = false,
    options: ActivityOptionsCompat? = null,
    flags: Int? = null,
    extras: Bundle.() -> Unit = {}
) {
    // Building and starting the intent both run on the main thread after the delay, even if this
    // activity has finished meanwhile.
    Handler(Looper.getMainLooper()).postDelayed({
        val intent = Intent(this, activityClass).apply {
            val bundle = Bundle().apply(extras)
            putExtras(bundle)

            flags?.let {
                // Assigning replaces all existing intent flags instead of adding to them.
                this.flags = it
            }
        }
        if (options != null) {
            startActivity(intent, options.toBundle())
        } else {
            startActivity(intent)
        }
        if (finishExisting) {
            finish()
        }
        // finishAffinity also finishes this activity, so finishExisting adds nothing when
        // finishAll is set.
        if (finishAll) {
            finishAffinity()
        }
    }, delay)
}

/**
 * Function to show a short Toast message
 *
 * @param message The message to be displayed
 */
fun Context.showMessage(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Sets the arguments of a fragment.
 *
 * @param fragment The fragment to prepare.
 * @param tag The tag for the fragment; currently not used.
 * @param extras A lambda function to add extras to the fragment arguments.
 */
fun AppCompatActivity.openFragment(
    fragment: Fragment,
    tag: String = "",
    extras: Bundle.() -> Unit = {}
): Unit {
    // Only replaces the fragment's arguments; the fragment is not added or shown here, and tag is
    // ignored.
    val bundle = Bundle().apply(extras)
    fragment.arguments = bundle
}

/**
 * Go back to the previous activity or fragment.
 */
fun AppCompatActivity.onBackPress() {
    // Runs enabled back callbacks first and falls back to default back handling when none is
    // enabled.
    onBackPressedDispatcher.onBackPressed()
}

/**
 * Function to hide keyboard
 */
fun Activity.hideKeyboard() {

    val view = this.currentFocus

    // A new View stands in when nothing has focus, so hideKeyboard always receives a non-null
    // view.
    this.hideKeyboard(view ?: View(this))

}

fun Context.hideKeyboard(view: View) {
    val inputMethodManager =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flags 0 hides the keyboard even if it was shown explicitly.
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}
