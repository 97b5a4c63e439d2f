/*
 * Creates a CommissionRuleAdapter in the form of a Koin definition, using its no-argument
 * constructor.
 */
package com.telsanix.seller.app

import com.telsanix.seller.content.main.ui.profile_options.content.commission_rules.CommissionRuleAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommissionRuleAdapterFactory : Function2<Scope, ParametersHolder, CommissionRuleAdapter> {
    /**
     * Each call builds a new instance and ignores the scope and the parameters.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): CommissionRuleAdapter = CommissionRuleAdapter()
}
