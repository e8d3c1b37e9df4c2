// Stand-in for Compose's UI host, under the name the minified code imports (Compose is a renderer and
// is not rebuilt): it keeps its owner; nothing is composed into it.
package hosts

import common.HostOwner

class ComposeHost(@JvmField val owner: HostOwner)
