/*
 * Handles clicks on the avatar screen's buttons by kind. Kind 0 opens the image-only media picker,
 * kind 1 asks for camera permission, and any other kind passes the fragment to attachFragment with
 * a top-to-bottom transition.
 */
package profile

import android.view.View
import verification.PermissionGroup as PermissionType
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.billing.attachFragment
import app.ui.util.TransitionType

class ProfileAvatarClickListener(val fragment: ProfileChangeAvatarFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val launcher = fragment.galleryLauncher
                // Build the media picker request and launch it
                val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                // The chosen image comes back through AvatarResultCallback kind 1, the callback
                // galleryLauncher was registered with.
                launcher.launch(request, null)
            }
            1 -> {
                fragment.permissionsManager.requestPermissions(PermissionType.CAMERA)
            }
            else -> {
                val transitionType = TransitionType.TOP_TO_BOTTON
                val activity = fragment.activity
                attachFragment(activity?.supportFragmentManager, fragment, transitionType)
            }
        }
    }
}
