// Stand-in for the card payment SDK's Link wallet settings, under the name the app's code names (not served, and not rebuilt):
// a plain local copy of what app.handlers.MultiHandler uses.
package linkfunding

import java.util.Locale

object FundingSources {
    /** The funding types that both the merchant accepts and the account holds, in lower case. */
    @JvmStatic
    fun supportedTypes(paymentTypes: List<String>, account: LinkAccount): Set<String> {
        val held = account.fundingTypes.map { it.lowercase(Locale.ROOT) }.toSet()
        return paymentTypes.map { it.lowercase(Locale.ROOT) }.filter { it in held }.toSet()
    }
}
