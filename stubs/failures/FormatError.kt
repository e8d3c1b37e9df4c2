// Stand-in for a class of the QR code reader the camera SDK embeds (a minified library copy, not served in this form) (a symbol that does not decode), under the name the app's code names.
// It holds only the members app.multi.helper.MultiRoleHelper uses.
package failures

class FormatError private constructor() : Exception("The QR code's format can't be read") {
    companion object {
        @JvmStatic
        fun instance(): FormatError = FormatError()
    }
}
