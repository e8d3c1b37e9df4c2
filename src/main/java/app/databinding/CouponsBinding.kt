/*
 * Collects the coupons screen's views under the constraint layout that getRoot returns. The caller
 * looks these views up and passes them in. Each Group sets the visibility of all the views it
 * references at once. @JvmField exposes each property to Java callers as a plain field.
 */
package app.databinding

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout

/** The views of fragment_coupons that app.dispatch2.CouponsFragment keeps. */
class CouponsBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val appBarCategories: AppBarLayout,
    @JvmField val buttonCouponsActive: AppCompatButton,
    @JvmField val buttonSignIn: AppCompatButton,
    @JvmField val buttonSignUp: AppCompatButton,
    @JvmField val groupCoupons: Group,
    @JvmField val groupNotSigned: Group,
    @JvmField val recyclerCoupons: RecyclerView,
    @JvmField val recyclerCouponsCategories: RecyclerView,
    @JvmField val swipeRefreshCoupons: SwipeRefreshLayout,
) : ViewBinding {
    /**
     * The return type is ConstraintLayout rather than View, so Kotlin callers get the layout type
     * without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
