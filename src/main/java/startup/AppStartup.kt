package startup

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import app.user.PreferencesStore
import com.cytatro.R
import com.cytatro.cytatro.app.AppLifeCycleObserver
import com.cytatro.cytatro.app.CytatroApplication
import com.teldarex.trinum.trinumdal.TrinumDal
import java.lang.ref.WeakReference

/**
 * What the application sets going when it is created: the preferences every screen reads, the
 * data layer pointed at the cinema API, and the foreground observer. The API host is the string
 * api_host, or the system property cinema.api.host when set (runs and tests point it at this
 * machine).
 */
class AppStartup(val application: CytatroApplication) {

    init {
        PreferencesStore.preferences =
            application.getSharedPreferences(application.packageName + "_preferences", Context.MODE_PRIVATE)
        TrinumDal.init(
            application,
            TrinumDal.TrinumConfig(
                apiSchema = application.getString(R.string.api_schema),
                apiHost = System.getProperty("cinema.api.host") ?: application.getString(R.string.api_host),
                apiPath = application.getString(R.string.api_path),
                apiVersion = application.getString(R.string.api_version),
                apiConsumerKey = application.getString(R.string.api_consumer_key)
            )
        )
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifeCycleObserver(WeakReference(application)))
    }
}
