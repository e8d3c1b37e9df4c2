// Stand-in for the payment SDK's holder of a registered result launcher.
package launcher

class LauncherHolder(@JvmField var launcher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>?)
