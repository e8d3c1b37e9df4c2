/*
 * Routes the results of the avatar fragment's two activity-result launchers. Kind 0 uploads the
 * camera preview Bitmap, and any other kind hands the picked image Uri, with the fragment, to a
 * SuspendTask.
 */
package profile

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.cytatro.R
import eu.e0_2
import eu.n0_2
import app.coroutine.SuspendTask

class AvatarResultCallback<O>(val fragment: ProfileChangeAvatarFragment, val kind: Int) : ActivityResultCallback<O> {
    override fun onActivityResult(result: O) {
        when (kind) {
            0 -> {
                val arg = result as Bitmap?
                if (arg == null || arg.isRecycled) {
                    val message = fragment.getString(R.string.avatar_change_error_message)
                    fragment.showErrorMessage(message)
                } else {
                    fragment.avatarPresenter?.uploadAvatar(arg)
                }
            }
            else -> {
                val uri = result as Uri?
                uri?.let {
                    // A null Uri or a missing presenter starts nothing, so no loading indicator is
                    // shown.
                    if (fragment.avatarPresenter != null) {
                        fragment.showLoading(null)
                        e0_2.w(fragment.viewLifecycleOwner.lifecycleScope, n0_2.a, SuspendTask(fragment, uri, 11), 2)
                    }
                }
            }
        }
    }
}
