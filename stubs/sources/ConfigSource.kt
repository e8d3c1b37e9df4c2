// Stand-in for an app-sessions SDK's settings source (analytics are not rebuilt), under the name
// the app's code hands on.
package sources

interface ConfigSource
