// Stand-in for a minified listener of the fragment library, under the name the app's code names. Only what
// app.service2.ServiceHelper uses.
package fragments

/** Told of an event of a fragment manager. */
interface FragmentListener {
    fun onFragmentEvent(target: androidx.fragment.app.g0_2)
}
