package app.dialog

/**
 * A step of the hosted auth flow that the sheet activity carries out.
 */
sealed class AuthFlowAction
