// Stand-in for the SDK's kind of network connection, under the name the app's code names: label is the name
// it is reported by.
package network

enum class ConnectionType(@JvmField val label: String) {
    Mobile2G("2G"),
    Mobile3G("3G"),
    Mobile4G("4G"),
    Mobile5G("5G"),
    WiFi("WiFi"),
    Unknown("Unknown")
}
