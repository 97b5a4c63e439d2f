/*
 * Hosts the bottom navigation and an ads panel. The bottom bar is bound to the navigation host, so
 * tab taps switch destinations. The panel's carousel is filled from MainVM.onGetAds: a non-empty
 * list shows it and an empty list hides it. Closing the panel always hides it and tells MainVM
 * whether the "not today" box was ticked.
 */
package com.telsanix.seller.content.main

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telsanix.seller.R
import com.telsanix.seller.base.ViewBindingActivity
import com.telsanix.seller.databinding.ActivityMainBinding

class MainActivity : ViewBindingActivity<ActivityMainBinding, MainVM>() {

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun viewListeners() {

        val navView: BottomNavigationView = binding.navView
        val navController = findNavController(R.id.nav_host_fragment_activity_main)

        navView.setupWithNavController(navController)

        binding.carousel.setImageScaleType(ImageView.ScaleType.FIT_CENTER)

        binding.btnClose.setOnClickListener {
            // With the box unticked, the view model stores nothing, so the saved date stays as it
            // was.
            viewModel.closeAdsModal(binding.cbNotToday.isChecked)
            binding.llAds.visibility = View.GONE
        }

    }

    override fun viewModelListeners(viewModel: MainVM) {
        viewModel.onGetAds.observe(this) {
            // An empty list is how MainVM signals that no ads should be shown.
            if (!it.isEmpty()) {
                binding.llAds.visibility = View.VISIBLE
                binding.carousel.setData(it)
            } else {
                binding.llAds.visibility = View.GONE
            }
        }
    }
}
