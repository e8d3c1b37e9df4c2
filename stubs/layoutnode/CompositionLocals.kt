// Stand-in for Compose's composition local lookup from a node, under the name the app's code imports
// (Compose is a renderer and is not rebuilt): there is no composition to provide a value, so the
// local's default is read.
package layoutnode

import platform.PlatformLocals

fun currentValueOf(node: Any, local: PlatformLocals.Local): Any? = local.defaultValue()
