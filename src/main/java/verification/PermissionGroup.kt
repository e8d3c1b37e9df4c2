package verification

/** The runtime permissions that screens ask for: the camera, or fine and coarse location together. */
enum class PermissionGroup {
    CAMERA,
    LOCATION,
}
