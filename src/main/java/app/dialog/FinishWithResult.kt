package app.dialog

import app.debits.AuthResult

/**
 * Finishes the auth flow with an [AuthResult].
 */
data class FinishWithResult(
    val result: AuthResult,
) : AuthFlowAction()
