// Stand-in for Compose's holder of an Android view inside composed content, under the name the minified
// code imports (Compose is a renderer and is not rebuilt).
package interop

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class ViewHolderGroup(context: Context, @JvmField val view: View) : FrameLayout(context) {
    @JvmField var onReuseCallback: () -> Unit = {}
}
