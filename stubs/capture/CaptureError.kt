// Stand-in for the replay SDK's capture failure, under the name the minified code imports (the
// embedded SDK is not rebuilt in this form): the error a screen recorder reports.
package capture

class CaptureError(message: String?, cause: Throwable? = null) : Exception(message, cause)
