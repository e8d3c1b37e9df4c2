package io.sentry.config

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ui.views.NavigationTarget
import com.cytatro.cytatro.views.activities.MainActivity

/**
 * The app's links, "cytatro://com.cytatro/<section>": p tells whether a link names a main-screen
 * section, t builds the intent that opens MainActivity on it (the billboard for any other link).
 */
object a_2 {
    private const val PREFIX = "cytatro://com.cytatro/"

    private fun section(link: String): NavigationTarget? {
        if (!link.startsWith(PREFIX)) return null
        val segment = runCatching { Uri.parse(link).lastPathSegment }.getOrNull() ?: return null
        return NavigationTarget.values().firstOrNull { it.name.equals(segment, ignoreCase = true) }
    }

    @JvmStatic
    fun p(link: String): Boolean = section(link) != null

    @JvmStatic
    fun t(context: Context, link: String): Intent =
        MainActivity.newIntent(context, section(link) ?: NavigationTarget.BILLBOARD, null, false)
}
