// Stand-in for a form element of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt): candidates that an input is matched against by key.
package forms

class CandidateFilter(@JvmField val candidates: List<Candidate>) {
    /** A candidate whose [key] an input may match, shown as [label]. */
    class Candidate(@JvmField val key: String, @JvmField val label: String)
}
