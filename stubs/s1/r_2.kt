// Stand-in for a minified class of Compose (a renderer, not on the class path; nothing here lays out, draws or recomposes)'s text input request, under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses.
package s1

class r_2(@JvmField val view: android.view.View, @JvmField val onInput: oa.b_2, @JvmField val session: m_2)
