// Stand-in for a class of the card payment SDK's attestation (a sign-in service, not rebuilt: it checks no device and reaches no server) (the app's session), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package appcontext

object SessionHelper {
    /** The session of [application]: its package name. */
    @JvmStatic
    fun forApplication(application: android.app.Application): Any = application.packageName
}
