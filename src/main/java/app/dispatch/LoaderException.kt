/*
 * A RuntimeException that carries an integer code, either passed in or fixed by the constructor
 * used: the message-only constructor sets 20, while the (message, marker) and cause-wrapping
 * constructors set 21.
 */
package app.dispatch

open class LoaderException : RuntimeException {
    @JvmField
    val code: Int

    constructor(code: Int) : super() {
        this.code = code
    }

    constructor(code: Int, message: String?, cause: Throwable?) : super(message, cause) {
        this.code = code
    }

    constructor(code: Int, cause: Throwable?) : super(cause) {
        this.code = code
    }

    constructor(message: String) : super(message, null) {
        code = 20
    }

    constructor(message: String?, code: Int, marker: Byte) : super(message) {
        this.code = code
    }

    constructor(message: String, marker: Int) : super(message, null) {
        code = 21
    }

    /**
     * Takes the wrapped throwable's message, or an empty string when it has none, but chains that
     * throwable's own cause, so the wrapped throwable itself is not the cause.
     */
    constructor(cause: Throwable) : super(cause.message ?: "", cause.cause) {
        code = 21
    }

    @Synchronized
    private fun lockedSelf(): Throwable = this

    // Code 8 skips capturing the stack trace
    override fun fillInStackTrace(): Throwable = when (code) {
        8 -> {
            lockedSelf()
            this
        }
        else -> super.fillInStackTrace()
    }
}
