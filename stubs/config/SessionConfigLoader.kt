// Stand-in for the analytics SDK's loader of the device's attribution settings, under the name the
// app's code names (the analytics service is not rebuilt): no settings can be had, so it loads none.
package config

import android.content.Context

object SessionConfigLoader {
    /** The attribution settings a batch is sent with. */
    class Config

    @JvmStatic
    fun load(context: Context?): Config? = null
}
