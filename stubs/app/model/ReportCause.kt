// Stand-in for the card payment SDK's reported error cause, under the name the app's code names (the
// payment processor's SDK is not rebuilt). A report carries it as its text.
package app.model

/** What an error report is about. */
interface ReportCause
