/*
 * Shows the seller's profile options screen: each card opens its own activity, and the header
 * shows the user's name, store name and store image. viewModelListeners subscribes to
 * onGetUserDataSuccess before asking for data, so the first result reaches the header. onResume
 * asks again, so data changed while another screen was on top is shown on return.
 */
package com.telsanix.seller.content.main.ui.profile_options

import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.telsanix.seller.BuildConfig
import com.telsanix.seller.R
import com.telsanix.seller.base.ViewBindingActivity
import com.telsanix.seller.content.main.ui.profile_options.content.balance.BalanceActivity
import com.telsanix.seller.content.main.ui.profile_options.content.commission_rules.CommissionRuleActivity
import com.telsanix.seller.content.main.ui.profile_options.content.historial_credit.HistorialCreditActivity
import com.telsanix.seller.content.main.ui.profile_options.content.profile.ProfileActivity
import com.telsanix.seller.content.main.ui.profile_options.content.store.StoreActivity
import com.telsanix.seller.databinding.ActivityProfileOptionsBinding
import com.telsanix.seller.utils.Constants
import com.telsanix.seller.utils.onBackPress
import com.telsanix.seller.utils.openActivity

class ProfileOptionsActivity : ViewBindingActivity<ActivityProfileOptionsBinding, ProfileOptionsVM>() {

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityProfileOptionsBinding {
        return ActivityProfileOptionsBinding.inflate(layoutInflater)
    }

    override fun viewListeners() {
        binding.btnBack.setOnClickListener { onBackPress() }
        // Each card opens one sub-screen, and the back button leaves this screen through
        // onBackPress.
        binding.cvProfile.setOnClickListener { openActivity(ProfileActivity::class.java) }
        binding.cvStore.setOnClickListener { openActivity(StoreActivity::class.java) }
        binding.cvBalance.setOnClickListener { openActivity(BalanceActivity::class.java) }
        binding.cvCommissionRules.setOnClickListener { openActivity(CommissionRuleActivity::class.java) }
        binding.cvHistoryCredit.setOnClickListener { openActivity(HistorialCreditActivity::class.java) }
        // Appends to the label's existing layout text rather than replacing it, so the layout
        // supplies the prefix shown before the version.
        binding.txtVersion.text = buildString { append(binding.txtVersion.text)
            append(BuildConfig.VERSION_NAME) }
    }

    override fun viewModelListeners(viewModel: ProfileOptionsVM) {
        viewModel.onGetUserDataSuccess.observe(this) {
            // Name is first and last name joined by one space.
            binding.txtUserName.text = "${it.firstName} ${it.lastName}"
            binding.txtStoreName.text = it.storeName
            // Glide loads with this activity, so the request follows the activity's lifecycle.
            Glide.with(this)
                    .load(Constants.BASE_URL_IMAGE + it.storeImage)
                    .error(R.drawable.ic_store)
                    .placeholder(R.drawable.ic_store)
                    .centerCrop()
                    .into(binding.storeImage)
        }

        // Initial load, made only after the observer exists so the first posted value updates the
        // header.
        viewModel.getUserData()

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so the header is reloaded after opening the
        // profile or store screens.
        viewModel.getUserData()
    }

}
