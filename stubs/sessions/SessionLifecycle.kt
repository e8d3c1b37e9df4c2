// Stand-in for an app-sessions SDK's lifecycle service (analytics are not rebuilt), under the name
// the app's code builds from its settings source.
package sessions

import sources.ConfigSource

class SessionLifecycle(@JvmField val source: ConfigSource)
