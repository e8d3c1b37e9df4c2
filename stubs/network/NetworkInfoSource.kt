// Stand-in for the SDK's network state reader (it holds the system connectivity service it asks), under the
// name the app's code names.
package network

class NetworkInfoSource(@JvmField val connectivityService: Any?)
