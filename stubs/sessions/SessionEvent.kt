// Stand-in for an app-sessions SDK's session event source (analytics are not rebuilt), under the
// name the app's code builds from its session manager.
package sessions

class SessionEvent(@JvmField val manager: SessionManager)
