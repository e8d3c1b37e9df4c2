package app.actions

import app.events.ToggleCallbacks
import app.screens.InputFragment
import profile.ProfileChangeAvatarFragment
import verification.PermissionGroup

/**
 * Buttons of a screen's dialog; [kind] picks the action. Kind 11 is the avatar screen's camera
 * rationale: its main button asks for the camera permission again. Kind 22 is the verified-phone
 * notice: its main button closes the input screen. Kind 20 is the sign-up form's error, whose OK
 * only closes. The left button only closes.
 */
class ActionLambda(private val target: Any?, private val kind: Int) : ToggleCallbacks {
    override fun onOpen() {
        when (kind) {
            11 -> (target as ProfileChangeAvatarFragment).permissionsManager.requestPermissions(PermissionGroup.CAMERA)
            22 -> (target as InputFragment).closeInput()
        }
    }

    override fun onClose() = Unit
}
