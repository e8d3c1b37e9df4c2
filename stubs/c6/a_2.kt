// Stand-in for a minified library class under the name the app's code names (c6.a_2); nothing in the
// tree makes one or says more of it. It holds only what app.dispatch2.DispatchRunnable kind 14 calls:
// I(), the view that kind brings to the front.
package c6

import android.view.View

interface a_2 {
    fun I(): View
}
