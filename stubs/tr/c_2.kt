// Stand-in for a minified class of the card payment SDK (its billing details form), under the name the
// app's code names (the payment processor's SDK is not rebuilt); it holds only the members
// app.core.ComponentHolder uses and does no payment work.
package tr

/**
 * What the address element shows: the name ([showName]), the email, the phone, and how much of the
 * address ([mode]).
 */
class c_2(
    @JvmField val showName: Boolean,
    @JvmField val collectEmail: Boolean,
    @JvmField val collectPhone: Boolean,
    @JvmField val mode: b_2
) {
    /** The caller's form; [defaults] marks arguments left out (none of these four). */
    constructor(showName: Boolean, collectEmail: Boolean, collectPhone: Boolean, mode: b_2, defaults: Int) :
        this(showName, collectEmail, collectPhone, mode)
}
