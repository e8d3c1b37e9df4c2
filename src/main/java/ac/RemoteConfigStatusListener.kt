package ac

import app.models.AppStatusListener
import app.ui3.AppUiUtils.Companion.isMandatoryUpdate
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Completion listeners chosen by [kind]; kind 27 (the only one the code builds) tells [second], an
 * AppStatusListener, the app's status once [first], the remote config, has fetched and activated.
 */
class RemoteConfigStatusListener(private val kind: Int, private val first: Any?, private val second: Any?) : OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        val config = first as FirebaseRemoteConfig
        val listener = second as AppStatusListener
        // The same rule as AppDisabledActivity.onCreate: an enabled app with no mandatory update
        // leaves the disabled screen; a failed fetch or any other status keeps it.
        if (task.isSuccessful && config.getBoolean("app_enabled") && !config.isMandatoryUpdate()) {
            listener.onDisabled()
        } else {
            listener.onReady()
        }
    }
}
