// Stand-in for a minified class of the event transport library that analytics use (not served in this
// form; an analytics service is not rebuilt), under the name the app's code names: the scheduler of the
// transport's upload work. It holds only what app.core.ComponentHolder uses.
package app.dispatch

interface z_2
