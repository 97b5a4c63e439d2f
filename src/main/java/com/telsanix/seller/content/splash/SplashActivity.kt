/*
 * Launch screen that asks SplashVM whether a session is stored and then opens the main screen or
 * the login screen.
 */
package com.telsanix.seller.content.splash

import android.view.LayoutInflater
import com.telsanix.seller.base.ViewBindingActivity
import com.telsanix.seller.content.login.LoginActivity
import com.telsanix.seller.content.main.MainActivity
import com.telsanix.seller.databinding.ActivitySplashBinding
import com.telsanix.seller.utils.openActivity

class SplashActivity : ViewBindingActivity<ActivitySplashBinding, SplashVM>() {

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    /**
     * The splash layout has no controls, so no view listeners are needed.
     */
    override fun viewListeners() {}

    override fun viewModelListeners(viewModel: SplashVM) {
        // The observer is attached before checkLogin runs. A true result chooses MainActivity and
        // false chooses LoginActivity, and the chosen class is passed to openActivity along with
        // 1500L.
        viewModel.onLoginSuccess.observe(this) {
            val clazz = if(it) MainActivity::class.java else LoginActivity::class.java
            openActivity(clazz, 1500L)
        }
        viewModel.checkLogin()
    }
}
