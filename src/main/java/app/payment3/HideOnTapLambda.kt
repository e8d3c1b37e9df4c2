package app.payment3

/** Kind 8: a tap on the area hides what [shown] shows. */
class HideOnTapLambda(@JvmField val shown: x1.w0_2<Any?>, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(position: Any?): Any? {
        shown.value = false
        return Unit
    }
}
