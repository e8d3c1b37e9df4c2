/*
 * An AccountResult holding a Throwable, whose toString prints "Error(error=...)" instead of the
 * class name.
 */
package app.account

data class ErrorResult(val error: Throwable) : AccountResult {
    override fun toString(): String = "Error(error=$error)"
}
