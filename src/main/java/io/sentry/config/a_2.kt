package io.sentry.config

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ui.views.NavigationTarget
import com.cytatro.cytatro.views.activities.MainActivity

/**
 * The app's links, "cytatro://com.cytatro/<section>": p tells whether a link names a main-screen
 * section, t builds the intent that opens MainActivity on it (the billboard for any other link).
 * y is Compose's font synthesis, which the minified font code names under this class.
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

    /**
     * Font synthesis under the name the minified font code calls: [typeface] made bold when the
     * request is at least 600 and [font] lighter, and italic when the request is italic (style 1) and
     * [font] is not; [synthesis] 0 allows neither, 1 only weight, 2 only style, anything else both.
     */
    @JvmStatic
    fun y(synthesis: Any?, typeface: Any?, font: fonts.FontEntry, weight: fonts.FontWeightValue, style: Int): Any? {
        if (typeface !is android.graphics.Typeface) return typeface
        val allowWeight = synthesis != 0 && synthesis != 2
        val allowStyle = synthesis != 0 && synthesis != 1
        val bold = allowWeight && weight.weight >= 600 && font.weight.weight < 600
        val italic = allowStyle && style == 1 && font.style != 1
        if (!bold && !italic) return typeface
        val flags = (if (bold) android.graphics.Typeface.BOLD else 0) or (if (italic) android.graphics.Typeface.ITALIC else 0)
        return android.graphics.Typeface.create(typeface, flags)
    }

    /**
     * A labelled item of the payment SDK's Compose UI, under the name its minified code calls
     * (app.payment3.FunctionDispatcher): [content] with [label] in [modifier]. Compose is a renderer
     * and not rebuilt, so nothing is drawn.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(changed: Int, content: f2.f_2, label: f2.f_2, modifier: j2.p_2, composer: x1.o_2) {
    }
}
