/*
 * Robolectric tests of the profile options screen and the profile screen, with graphics mode set
 * to NATIVE so decoded bitmaps hold real pixels. Each test logs in, then clicks through real
 * activities and their modal dialogs. Results are checked in three places: the server's side (the
 * last SMS code, which password logs in), the stored session, and the screens opened afterwards.
 * The last test calls ProfileVM from Koin directly to check the refusals it gives before any
 * request.
 */
package com.telsanix.seller

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.telsanix.seller.content.main.ui.profile_options.ProfileOptionsActivity
import com.telsanix.seller.content.main.ui.profile_options.content.balance.BalanceActivity
import com.telsanix.seller.content.main.ui.profile_options.content.commission_rules.CommissionRuleActivity
import com.telsanix.seller.content.main.ui.profile_options.content.historial_credit.HistorialCreditActivity
import com.telsanix.seller.content.main.ui.profile_options.content.profile.ProfileActivity
import com.telsanix.seller.content.main.ui.profile_options.content.profile.ProfileVM
import com.telsanix.seller.content.main.ui.profile_options.content.store.StoreActivity
import com.telsanix.seller.repository.RetrofitClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * NATIVE mode lets getPixel on the loaded store image return its real colour, which
 * storeImageShown compares.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTest : AppTest() {

    /**
     * Sends a login with the seller's phone and the given password through a newly created service
     * and returns the server's success flag.
     */
    private fun canLogIn(password: String) = RetrofitClient.createService(RuntimeEnvironment.getApplication())
        .login(mapOf("mobile_phone" to backend.sellerPhone(), "password" to password)).blockingFirst().success

    /** The session's store image, served by the stand-in in the seed's colour. */
    private fun storeImageShown(options: ProfileOptionsActivity) =
        (options.binding.storeImage.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) == Color.parseColor("#8B5E3C")

    /**
     * Options shows name, store and version from the session, loads the store image, and each of
     * the five cards starts its own screen.
     */
    @Test
    fun profileOptionsShowSessionAndOpenEachScreen() {
        logIn()
        val options = launch(ProfileOptionsActivity::class.java)
        waitUntil { options.binding.txtUserName.text.toString() == "Marta Reyes" }
        assertEquals("Colmado La Esquina", options.binding.txtStoreName.text.toString())
        assertTrue(options.binding.txtVersion.text.endsWith("1.3"))
        waitUntil { storeImageShown(options) }

        // nextStartedActivity removes the intent it returns, so each pass of the loop reads only
        // the start its own card caused.
        mapOf(
            options.binding.cvProfile to ProfileActivity::class.java,
            options.binding.cvStore to StoreActivity::class.java,
            options.binding.cvBalance to BalanceActivity::class.java,
            options.binding.cvCommissionRules to CommissionRuleActivity::class.java,
            options.binding.cvHistoryCredit to HistorialCreditActivity::class.java
        ).forEach { (card, screen) ->
            card.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(screen.name, shadowOf(options).nextStartedActivity.component!!.className)
        }
    }

    /**
     * Fills the profile from the server, runs the password change to success after one refused
     * mismatch, then updates the names and checks the session and options screen follow.
     */
    @Test
    fun profileFillsUpdatesAndChangesPassword() {
        logIn()
        val profile = launch(ProfileActivity::class.java)
        waitUntil { profile.binding.tiEmail.text.toString() == "marta.reyes@example.com" }
        assertEquals("8095551234", profile.binding.tiPhone.text.toString())
        assertEquals("001-1234567-8", profile.binding.tiIdCard.text.toString())

        // Change password: confirm, the code sent by SMS, then the new password twice.
        profile.binding.btnChangePassword.performClick()
        // The first modal only asks for confirmation; sending it causes the SMS code that the
        // backend then reports through lastSmsCode.
        topModal(profile).requireViewById<View>(R.id.btnSend).performClick()
        // Waits until the top modal is the one with a code field as well as for the code, since
        // the confirmation modal comes first.
        waitUntil { backend.lastSmsCode() != null && topModal(profile).findViewById<View>(R.id.tiCode) != null }
        // The code modal is kept because it also shows step 2 and is the one checked for detaching
        // at the end.
        val modal = topModal(profile)
        modal.requireViewById<EditText>(R.id.tiCode).setText(backend.lastSmsCode())
        modal.requireViewById<View>(R.id.btnSend).performClick()
        waitUntil { modal.requireViewById<View>(R.id.llStep2).visibility == View.VISIBLE }
        modal.requireViewById<EditText>(R.id.tiPassword).setText("nuevaClave1")
        // The repeat differs in its last character, so the change must be refused, and the same
        // modal stays open for the corrected attempt.
        modal.requireViewById<EditText>(R.id.tiRepeatPassword).setText("nuevaClave2")
        modal.requireViewById<View>(R.id.btnSend).performClick()
        waitUntil { shownMessage() == "Las contrasen\u0303as no coinciden" }
        closeMessage()
        modal.requireViewById<EditText>(R.id.tiRepeatPassword).setText("nuevaClave1")
        modal.requireViewById<View>(R.id.btnSend).performClick()
        waitUntil { shownMessage() == "Contrasena actualizada con exito" }
        // A null parent shows the modal's view was detached once the change succeeded.
        assertNull(modal.parent)
        closeMessage()
        assertTrue(canLogIn("nuevaClave1"))
        // The old seed password no longer logs in, so the server really replaced it.
        assertFalse(canLogIn("vendedor123"))

        // Update after confirmation; the session's names follow and profile options shows them.
        profile.binding.tiFirstName.setText("Ana")
        profile.binding.tiLastName.setText("Mejia")
        profile.binding.btnUpdate.performClick()
        topModal(profile).requireViewById<View>(R.id.btnSend).performClick()
        waitUntil { shownMessage() == "Perfil actualizado con exito" }
        assertEquals("Ana", preferences.session!!.firstName)
        assertEquals("Mejia", preferences.session!!.lastName)
        // Advancing 1500 ms lets the screen finish after its success message; the assert shows it
        // is finishing by then.
        advance(1500)
        assertTrue(profile.isFinishing)
        val options = launch(ProfileOptionsActivity::class.java)
        // A newly launched options screen reads the updated session and joins first and last name
        // with a space.
        waitUntil { options.binding.txtUserName.text.toString() == "Ana Mejia" }
        waitUntil { storeImageShown(options) }
    }

    @Test
    fun changePasswordChecksAndEmptyCode() {
        logIn()
        // Runs one call on a ProfileVM from Koin and returns its error after idling; a null
        // progress value shows the call was refused before any request began.
        fun refusal(action: ProfileVM.() -> Unit): String? {
            val vm = GlobalContext.get().get<ProfileVM>()
            vm.action()
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(vm.onShowProgress.value)
            return vm.onErrorMessage.value
        }
        val empty = "Ingrese una contrasen\u0303a valida"
        assertEquals(empty, refusal { changePassword("", "clave1234") })
        assertEquals(empty, refusal { changePassword("clave1234", "") })
        // Both passwords are eight characters long, so this is refused on the match alone, before
        // any length check.
        assertEquals("Las contrasen\u0303as no coinciden", refusal { changePassword("clave123", "clave124") })
        // Seven characters are one below the minimum of eight, so a matching pair is still
        // refused.
        assertEquals("La contrasen\u0303a debe ser de al menos 8 caracteres", refusal { changePassword("clave12", "clave12") })
        assertEquals("Ingrese un codigo valido", refusal { validateChangePasswordCode("") })
        // Eight characters pass the checks and reach the stand-in, which wants the code first.
        val vm = GlobalContext.get().get<ProfileVM>()
        vm.changePassword("clave123", "clave123")
        // Progress returns to false only once the request has answered, so the error read next is
        // the server's refusal for the missing code.
        waitUntil { vm.onShowProgress.value == false }
        assertEquals("Valide el codigo enviado por SMS antes de cambiar la contrasena", vm.onErrorMessage.value)
    }
}
