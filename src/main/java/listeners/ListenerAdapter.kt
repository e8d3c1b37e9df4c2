package listeners

/** A listener registered on an owner's behalf; [kind] picks the owner's case it stands for. */
class ListenerAdapter(val owner: Any, val kind: Int)
