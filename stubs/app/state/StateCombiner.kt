// Stand-in for a class of the coroutines' flow combining, under the name the app's code names (the
// minified form is not served): it joins the latest values of three flows with its transform.
package app.state

class StateCombiner(private val transform: (Any?, Any?, Any?) -> Any?) {
    fun combine(first: Any?, second: Any?, third: Any?): Any? = transform(first, second, third)
}
