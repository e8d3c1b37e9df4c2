package profile

import android.view.View
import verification.PermissionGroup as PermissionType
import navigation.Navigator
import app.ui.util.TransitionType

/**
 * Kind 0 serves the gallery button, 1 the camera button and any other kind the cancel button.
 */
class ProfileAvatarClickListener(val fragment: ProfileChangeAvatarFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val launcher = fragment.galleryLauncher
                // Build the media picker request and launch it
                val maxItems = d.f_2.a()
                d.f_2.a()
                val request = g.l_2()
                request.a = h.c_2.a
                d.f_2.a()
                request.a = h.d_2.a
                request.b = maxItems
                launcher.a(request, null)
            }
            1 -> {
                // The camera is not opened here; only the permission is requested.
                fragment.permissionsManager.requestPermission(PermissionType.CAMERA)
            }
            else -> {
                val transitionType = TransitionType.TOP_TO_BOTTON
                val activity = fragment.F()
                Navigator.closeFragment(activity?.q(), fragment, transitionType)
            }
        }
    }
}
