// Stand-in for a style of the card payment SDK's configuration, under the name the minified code
// imports (the payment processor's SDK is not rebuilt).
package builders

enum class ConfigStyle {
    DEFAULT,
}
