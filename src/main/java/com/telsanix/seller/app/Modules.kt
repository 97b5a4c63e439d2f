/*
 * Builds the app's Koin dependency graph as one module that registers view models, list adapters
 * and shared services, so screens ask Koin for them instead of constructing them. Each get()
 * inside a definition resolves its argument by the parameter type from this same graph when that
 * definition runs, so the order of entries in the block does not matter. View models follow their
 * owner's ViewModelStore, factory entries are built fresh on every request, and the four single
 * entries are made once and shared.
 */
package com.telsanix.seller.app

import com.telsanix.seller.autoupdater.AutoUpdaterVM
import com.telsanix.seller.content.login.LoginVM
import com.telsanix.seller.content.main.MainVM
import com.telsanix.seller.content.main.ui.operations.actions.insurance.AvailableInsuranceAdapter
import com.telsanix.seller.content.main.ui.operations.actions.insurance.AvailableInsuranceVM
import com.telsanix.seller.content.main.ui.operations.actions.invoices.AvailableInvoicesAdapter
import com.telsanix.seller.content.main.ui.operations.actions.invoices.AvailableInvoicesVM
import com.telsanix.seller.content.main.ui.operations.actions.main.OperationActionVM
import com.telsanix.seller.content.main.ui.operations.actions.main.OperationActionsMethodsAdapter
import com.telsanix.seller.content.main.ui.operations.actions.packets.AvailablePacketsAdapter
import com.telsanix.seller.content.main.ui.operations.actions.packets.AvailablePacketsVM
import com.telsanix.seller.content.main.ui.operations.options.LastMovementsAdapter
import com.telsanix.seller.content.main.ui.operations.options.OperationsOptionsAdapter
import com.telsanix.seller.content.main.ui.operations.options.OperationsOptionsVM
import com.telsanix.seller.content.main.ui.operations.options.WalletDataAdapter
import com.telsanix.seller.content.main.ui.profile_options.ProfileOptionsVM
import com.telsanix.seller.content.main.ui.profile_options.content.balance.BalanceAdapter
import com.telsanix.seller.content.main.ui.profile_options.content.balance.BalanceVM
import com.telsanix.seller.content.main.ui.profile_options.content.balance.detail.BalanceRequestDetailAdapter
import com.telsanix.seller.content.main.ui.profile_options.content.balance.detail.BalanceRequestDetailVM
import com.telsanix.seller.content.main.ui.profile_options.content.commission_rules.CommissionRuleAdapter
import com.telsanix.seller.content.main.ui.profile_options.content.commission_rules.CommissionRuleVM
import com.telsanix.seller.content.main.ui.profile_options.content.historial_credit.HistorialCreditAdapter
import com.telsanix.seller.content.main.ui.profile_options.content.historial_credit.HistorialCreditVM
import com.telsanix.seller.content.main.ui.profile_options.content.profile.ProfileVM
import com.telsanix.seller.content.main.ui.profile_options.content.store.StoreVM
import com.telsanix.seller.content.main.ui.reports.main.ReportsAdapter
import com.telsanix.seller.content.main.ui.reports.main.ReportsVM
import com.telsanix.seller.content.main.ui.reports.transactions.TransactionDetailAdapter
import com.telsanix.seller.content.main.ui.reports.transactions.TransactionDetailVM
import com.telsanix.seller.content.main.ui.wallets.WalletsAdapter
import com.telsanix.seller.content.main.ui.wallets.WalletsVM
import com.telsanix.seller.content.splash.SplashVM
import com.telsanix.seller.repository.RetrofitApi
import com.telsanix.seller.repository.RetrofitClient
import com.telsanix.seller.repository.RetrofitConnection
import com.telsanix.seller.utils.SharedPreferencesManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Definitions take effect only once appModule is loaded into Koin; a get() for a type with no
 * definition here throws when the enclosing definition is first resolved, not when the module
 * loads.
 */
val appModule = module {

    // Each get() takes its type from the matching constructor parameter, so changing a parameter
    // type needs no edit here unless the new type has no definition.
    viewModel { LoginVM(get(), get(), get()) }
    viewModel { SplashVM(get()) }

    //main
    viewModel(definition = WalletsVMFactory)

    // Entries that pass a named definition behave like inline lambdas; the construction logic
    // lives in the named value.
    viewModel(definition = OperationsOptionsDefinition)

    viewModel(definition = OperationActionDefinition)

    viewModel(definition = AvailablePacketsDefinition)

    viewModel(definition = AvailableInvoicesDefinition)

    viewModel(definition = AvailableInsuranceDefinition)

    viewModel(definition = ReportsDefinition)

    // From here on, the inline entries pass three get() calls to each constructor, and every call
    // is a separate type lookup.
    viewModel { TransactionDetailVM(get(), get(), get()) }
    //opciones
    viewModel { ProfileOptionsVM(get()) }

    viewModel { ProfileVM(get(), get(), get()) }

    viewModel { BalanceVM(get(), get(), get()) }

    viewModel { StoreVM(get(), get(), get()) }

    viewModel { BalanceRequestDetailVM(get(), get(), get()) }
    viewModel { CommissionRuleVM(get(), get(), get()) }
    viewModel { HistorialCreditVM(get(), get(), get()) }

    // MainVM is resolved like the others, so its dependencies must also be declared in this
    // module.
    viewModel { MainVM(get(), get(), get()) }

    // factory means each injection yields a new adapter, so two screens never share one adapter's
    // state.
    factory { OperationsOptionsAdapter() }
    factory(definition = LastMovementsAdapterFactory)
    factory(definition = OperationActionsMethodsAdapterFactory)
    factory(definition = AvailablePacketsAdapterFactory)
    factory(definition = AvailableInvoicesAdapterFactory)
    factory(definition = AvailableInsuranceAdapterFactory)
    factory(definition = ReportsAdapterFactory)
    factory(definition = WalletDataAdapterFactory)
    factory(definition = TransactionDetailAdapterFactory)
    factory(definition = BalanceAdapterFactory)
    factory(definition = BalanceRequestDetailAdapterFactory)
    factory(definition = WalletsAdapterFactory)
    factory(definition = CommissionRuleAdapterFactory)
    factory(definition = HistorialCreditAdapterFactory)

    // Registered with factory rather than viewModel, so every request builds a new AutoUpdaterVM
    // that no ViewModelStore keeps across configuration changes.
    factory(definition = AutoUpdaterVMFactory)

    // single instances are created on first request and then reused by every get() of that type
    // for the life of the Koin context, so any state they hold is shared app-wide.
    single(definition = RetrofitApiFactory)
    single(definition = RetrofitClientFactory)
    single(definition = RetrofitConnectionFactory)
    single(definition = SharedPreferencesManagerFactory)

}
