package source

/**
 * Where queued tasks come from.
 */
interface TaskSource
