package workers

/** A queue of background work; [kind] picks which work it runs. */
class WorkQueue(@JvmField val kind: Int)
