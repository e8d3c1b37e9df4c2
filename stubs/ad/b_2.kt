// Stand-in for a minified interface of the event transport library that analytics use (not served in
// this form; an analytics service is not rebuilt), under the name the app's code names. The merged
// class app.core.ComponentHolder implements it; nothing calls a member of it.
package ad

interface b_2
