// Stand-in for Play services' measurement flag supplier, under the name the app's code names (an analytics
// service is not rebuilt). Only what app.service2.ServiceHelper uses.
package app.flags

/** Gives a flag's value. */
interface FlagProvider {
    fun provide(): Any
}
