package app.viewmodel

/**
 * Key of one entry in [CreationExtras]; T is the type of the value stored under it.
 */
interface Key<T>
