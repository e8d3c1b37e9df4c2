package common

/** Thrown when a value reaches a choice with no branch for it; code tells the choice apart. */
class MissingBranchException(val code: Int) : RuntimeException("No branch for this value (code $code)")
