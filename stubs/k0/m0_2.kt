// Stand-in for a minified class of CameraX's internals (the camera pipeline is a device part and is
// not rebuilt; no real capture happens), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package k0

import config.Config
import config.ConfigOption
import config.MutableOptionsBundle
import config.OptionsBundle

/** A builder of capture settings: options are put in, [e] builds the settings. */
class m0_2 {
    @JvmField
    val options: MutableOptionsBundle = MutableOptionsBundle.create()

    fun put(option: ConfigOption, value: Any?) {
        options.insertOption(option, value)
    }

    /** The settings built so far, as a fixed copy. */
    fun e(): Config = OptionsBundle.from(options)
}
