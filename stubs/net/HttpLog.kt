// Stand-in: the name under which the code uses Volley's VolleyLog (Volley is served; this hands on
// to it).
package net

import com.android.volley.VolleyLog

object HttpLog {
    /** Whether verbose request logging is on. */
    val verbose: Boolean
        get() = VolleyLog.DEBUG

    fun debug(format: String, vararg args: Any?) {
        VolleyLog.d(format, *args)
    }

    fun error(format: String, vararg args: Any?) {
        VolleyLog.e(format, *args)
    }
}
