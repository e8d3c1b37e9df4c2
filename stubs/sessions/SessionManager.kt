// Stand-in for an app-sessions SDK's session manager (analytics are not rebuilt), under the name
// the app's code hands on.
package sessions

interface SessionManager
