// Stand-in for the card payment SDK's product usage tags, under the name the app's code names (the
// payment processor's SDK is not rebuilt).
package usage

enum class UsageTag { PaymentLauncher }
