// Stand-in for a minified class of Compose Material, under the name the app's code names (Compose is a
// renderer and not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package v1

/** A checkbox's colours when checked, unchecked and for the check mark, packed as Compose colours. */
class e1_2(@JvmField val checked: Long, @JvmField val unchecked: Long, @JvmField val checkmark: Long)
