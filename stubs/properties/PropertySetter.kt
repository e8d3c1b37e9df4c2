// Stand-in for a class of Compose (a renderer, not on the class path; nothing here lays out or draws)'s semantics (a property map), under the name the app's code names. It holds only the members app.viewmodels.LayoutUtilsKt uses.
package properties

interface PropertySetter {
    fun put(key: Any?, value: Any?)
}
