/*
 * Another AccountResult case holding a Throwable; it differs from AccountError only in type.
 */
package app.account

data class AttestationFailed(val error: Throwable) : AccountResult
