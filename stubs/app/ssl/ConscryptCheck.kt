// Stand-in for a TLS library's check for the Conscrypt provider, under the name the app's code imports (the
// library is not served in this form): whether Conscrypt is on the class path, and the logger the check reports to.
package app.ssl

import java.util.logging.Logger

object ConscryptCheck {
    @JvmField
    val logger: Logger = Logger.getLogger(ConscryptCheck::class.java.name)

    @JvmStatic
    fun isAvailable(): Boolean = try {
        Class.forName("org.conscrypt.Conscrypt")
        true
    } catch (e: ClassNotFoundException) {
        false
    } catch (e: LinkageError) {
        false
    }
}
