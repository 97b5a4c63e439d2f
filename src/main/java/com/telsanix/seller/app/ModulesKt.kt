package com.telsanix.seller.app

import com.telsanix.seller.content.login.LoginVM
import com.telsanix.seller.content.main.MainVM
import com.telsanix.seller.content.main.ui.operations.options.OperationsOptionsAdapter
import com.telsanix.seller.content.main.ui.profile_options.ProfileOptionsVM
import com.telsanix.seller.content.main.ui.profile_options.content.balance.BalanceVM
import com.telsanix.seller.content.main.ui.profile_options.content.balance.detail.BalanceRequestDetailVM
import com.telsanix.seller.content.main.ui.profile_options.content.commission_rules.CommissionRuleVM
import com.telsanix.seller.content.main.ui.profile_options.content.historial_credit.HistorialCreditVM
import com.telsanix.seller.content.main.ui.profile_options.content.profile.ProfileVM
import com.telsanix.seller.content.main.ui.profile_options.content.store.StoreVM
import com.telsanix.seller.content.main.ui.reports.transactions.TransactionDetailVM
import com.telsanix.seller.content.splash.SplashVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Every get() resolves by type when the ViewModel is first requested, so the api service,
 * connection and shared-preference definitions must be in a module loaded together with this one,
 * or that creation fails at runtime.
 */
val appModule = module {
    // Arguments are passed by name, so their order may differ between entries without effect.
    viewModel { LoginVM(apiService = get(), appModuleConnection = get(), sharedPreference = get()) }
    viewModel { SplashVM(sharedPreference = get()) }
    viewModel { TransactionDetailVM(appModuleConnection = get(), apiService = get(), sharedPreference = get()) }
    viewModel { ProfileOptionsVM(sharedPreference = get()) }
    viewModel { ProfileVM(appModuleConnection = get(), apiService = get(), sharedPreference = get()) }
    viewModel { BalanceVM(appModuleConnection = get(), apiService = get(), sharedPreference = get()) }
    viewModel { StoreVM(appModuleConnection = get(), apiService = get(), sharedPreference = get()) }
    viewModel { BalanceRequestDetailVM(appModuleConnection = get(), apiService = get(), sharedPreference = get()) }
    viewModel { CommissionRuleVM(appModuleConnection = get(), apiService = get(), sharedPreference = get()) }
    viewModel { HistorialCreditVM(appModuleConnection = get(), apiService = get(), sharedPreference = get()) }
    viewModel { MainVM(apiService = get(), appModuleConnection = get(), sharedPreference = get()) }
    // factory makes a new adapter per injection, so two screens never share one adapter's item
    // list.
    factory<OperationsOptionsAdapter> { OperationsOptionsAdapter() }
}
