// Stand-in for a class of Glide (the generated module of the app), under the name the app's code names.
// It holds only the members app.multi.helper.MultiRoleHelper uses.
package modules

/** The app's Glide module and the library modules it lists. */
open class ModuleSet(@JvmField val appModule: com.bumptech.glide.module.AppGlideModule?)
