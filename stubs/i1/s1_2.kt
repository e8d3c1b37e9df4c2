// Stand-in for a minified class of Compose (a renderer, not on the class path; nothing here lays out, draws or recomposes)'s tap gesture loop, under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses. Compose delivers the pointer
// events, so this block waits for none: it ends at once.
package i1

class s1_2(
    @JvmField val scope: eu.b0_2,
    @JvmField val onPress: st.e_2<*, *, *, *>,
    @JvmField val onTap: Function1<*, *>,
    @JvmField val pressScope: p0_2,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (Any?) -> Any? {
    override suspend fun invoke(pointerScope: Any?): Any? = Unit
}
