package app.dispatch

/** Thrown when a value matches no branch of a choice that should cover every value; code says which choice. */
class UnexpectedBranchException(@JvmField val code: Int) : NoWhenBranchMatchedException("no branch for case $code")
