package flows

/** A state that its holder exposes for others to watch. */
interface ObservableState
