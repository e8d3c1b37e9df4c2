package io.sentry.hints

/**
 * A class that the minified build merged under Sentry's package (not Sentry's API): each [kind] is
 * its own small value. [d] holds the product whose page the Insider SDK last reported.
 */
class i_2(@JvmField val kind: Int) {
    companion object {
        @JvmField
        var d: Any? = null
    }
}
