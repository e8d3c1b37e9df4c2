// Stand-in for a part of Play services' location client under the name the app's code names (Play services is
// not served in this form). Only what app.service2.ServiceHelper uses.
package apifeature

/** A feature a Play services API offers, by [name], at a version. */
class ApiFeature(@JvmField val name: String, private val version: Long) {
    fun version(): Long = version
}
