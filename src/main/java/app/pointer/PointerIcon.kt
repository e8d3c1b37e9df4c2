package app.pointer

/**
 * The pointer icon that a node asks for while the pointer hovers over it.
 */
interface PointerIcon
