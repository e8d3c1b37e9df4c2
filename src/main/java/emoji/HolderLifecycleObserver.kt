package emoji

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.dispatch.TaggedHolder
import kotlinx.coroutines.channels.Channel
import verification.PermissionGroup
import verification.PermissionResult
import verification.PermissionStatus

/**
 * Kind 1 registers the permissions manager's request launcher when its screen is created. The answer
 * of a request goes into the manager's channel: accepted when every permission was granted, rejected
 * when the screen may still explain why it asks, denied otherwise.
 */
class HolderLifecycleObserver(private val holder: TaggedHolder, private val kind: Int) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        val activity = holder.primary as ComponentActivity
        // Registered for owner, the screen (an activity or one of its fragments), under a key that
        // stays the same when the screen is made again.
        holder.secondary = activity.activityResultRegistry.register(
            "permissions#" + owner.javaClass.name,
            owner,
            ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            if (results.isEmpty()) return@register
            val group = if (results.containsKey("android.permission.CAMERA")) {
                PermissionGroup.CAMERA
            } else {
                PermissionGroup.LOCATION
            }
            val status = when {
                results.values.all { it } -> PermissionStatus.ACCEPTED
                results.keys.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } ->
                    PermissionStatus.REJECTED
                else -> PermissionStatus.DENIED
            }
            @Suppress("UNCHECKED_CAST")
            (holder.tertiary as Channel<Any?>).trySend(PermissionResult(group, status))
        }
    }
}
