// Stand-in for a class of Glide (builds its component registry), under the name the app's code names;
// it hands on to the served Glide. It holds only the members app.multi.helper.MultiRoleHelper uses.
package app.analytics2

import com.bumptech.glide.Registry
import com.bumptech.glide.module.LibraryGlideModule

object RegistryBuilder {
    /** A registry with the components of each library module in [registrars], then the app's module. */
    @JvmStatic
    fun build(glide: com.bumptech.glide.b_2?, registrars: List<*>?, modules: modules.ModuleSet?): Registry {
        val registry = Registry()
        val context = glide!!.context
        for (registrar in registrars.orEmpty()) {
            (registrar as LibraryGlideModule).registerComponents(context, glide.glide, registry)
        }
        modules?.appModule?.registerComponents(context, glide.glide, registry)
        return registry
    }
}
