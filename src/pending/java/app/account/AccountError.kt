/*
 * Carries a failure Throwable as one AccountResult case, compared by that error.
 */
package app.account

data class AccountError(val error: Throwable) : AccountResult
