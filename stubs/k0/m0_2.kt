// Stand-in for a minified class of CameraX's internals (the camera pipeline is a device part and is
// not rebuilt; no real capture happens), under the name the app's code names; it holds only what
// app.core.ComponentHolder and app.camera.CameraFlashGate use.
package k0

import config.Config
import config.ConfigOption
import config.MutableOptionsBundle
import config.OptionsBundle

/** A builder of capture settings: options are put in, [e] builds the settings. */
class m0_2 {
    @JvmField
    val options: MutableOptionsBundle = MutableOptionsBundle.create()

    /** The template type of the capture (-1 while unset). */
    @JvmField
    var c: Int = -1

    private val surfaces = ArrayList<u0_2>()

    fun put(option: ConfigOption, value: Any?) {
        options.insertOption(option, value)
    }

    /** Adds the options of [config], each at its own priorities; later ones replace earlier. */
    fun c(config: Config) {
        for (option in config.listOptions()) {
            for (priority in config.getPriorities(option)) {
                options.insertOption(option, priority, config.retrieveWithPriority(option, priority))
            }
        }
    }

    /** Adds a surface the capture draws into. */
    fun d(surface: u0_2) {
        surfaces.add(surface)
    }

    /** The settings built so far, as a fixed copy. */
    fun e(): n0_2 = n0_2(ArrayList(surfaces), OptionsBundle.from(options), c)
}
