package app.checkout


/** Composable content callbacks that share this class; classId chooses the job. */
class ContentLambda(@JvmField val content: () -> Any?, @JvmField val classId: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (classId) {
            // Shows the content.
            8 -> content.invoke()
            else -> throw IllegalArgumentException("Unknown ContentLambda $classId")
        }
    }
}
