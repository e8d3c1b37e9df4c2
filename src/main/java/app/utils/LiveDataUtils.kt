package app.utils

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import java.text.Normalizer

/** Small helpers the screens share: live data nudges, text matching, keyboard, links and logs. */
object LiveDataUtils {

    /** Empties the value, so observers see null. */
    @JvmStatic
    fun <T> clear(data: MutableLiveData<T?>) {
        data.value = null
    }

    /** Sets the current value again, so observers redraw from it. */
    @JvmStatic
    fun <T> notifyChanged(data: MutableLiveData<T>) {
        data.value = data.value
    }

    /** The text without accents, for searches that ignore them: "Película" gives "Pelicula". */
    @JvmStatic
    fun normalize(text: CharSequence?): String =
        Normalizer.normalize(text ?: "", Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "")

    /** Closes the soft keyboard over the fragment's view, if it has one. */
    @JvmStatic
    fun hideKeyboard(fragment: Fragment) {
        val view = fragment.view ?: return
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Opens the link in the app that handles it. */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** How many decimal digits the count has: 12 has 2. */
    @JvmStatic
    fun countDigits(count: Int): Int = kotlin.math.abs(count.toLong()).toString().length

    /**
     * The PorterDuff mode for the minified build's BlendModeCompat number [mode] (its position + 1;
     * 6 is SRC_IN), or null where PorterDuff has no such mode.
     */
    @JvmStatic
    fun porterDuffModeOf(mode: Int): PorterDuff.Mode? {
        val compat = BlendModeCompat.values().getOrNull(mode - 1) ?: return null
        return runCatching { PorterDuff.Mode.valueOf(compat.name) }.getOrNull()
    }

    @JvmStatic
    fun logError(tag: String, error: Throwable) {
        Log.e(tag, error.message, error)
    }
}
