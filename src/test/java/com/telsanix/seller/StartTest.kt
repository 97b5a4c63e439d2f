/*
 * Checks where SplashActivity leads after its delay. With no session it opens LoginActivity
 * showing the phone field, password field and login button; with a session stored by logIn it
 * opens MainActivity.
 */
package com.telsanix.seller

import android.view.View
import com.telsanix.seller.content.login.LoginActivity
import com.telsanix.seller.content.main.MainActivity
import com.telsanix.seller.content.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {

    @Test
    fun withoutSessionSplashOpensLoginAfterItsDelay() {
        val splash = launch(SplashActivity::class.java)
        advance(1000)
        // Nothing is started at 1000 ms, but something is by 1600 ms, so the splash delay falls
        // between the two.
        assertNull(shadowOf(splash).nextStartedActivity)
        advance(600)
        val login = follow(splash, LoginActivity::class.java)
        assertEquals(View.VISIBLE, login.binding.etPhoneNumber.visibility)
        assertEquals(View.VISIBLE, login.binding.etPassword.visibility)
        assertEquals(View.VISIBLE, login.binding.btnLogin.visibility)
    }

    @Test
    fun withStoredSessionSplashOpensMain() {
        logIn()
        val splash = launch(SplashActivity::class.java)
        // 1600 ms is past that same delay.
        advance(1600)
        follow(splash, MainActivity::class.java)
    }
}
