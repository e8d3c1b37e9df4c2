package compat

/** Holds one state value; TaskDispatcher (kind 5) hands it to StateUpdates. */
class StateHolder(@JvmField var state: Any?)
