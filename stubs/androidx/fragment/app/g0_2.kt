// Stand-in for a minified class of the fragment library, under the name the app's code names (the library is
// served, but not under this name). Only the type that app.service2.ServiceHelper names.
package androidx.fragment.app

/** An event of a fragment manager. */
class g0_2
