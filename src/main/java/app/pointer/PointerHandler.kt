package app.pointer

/** The pointer input handler that CallbackDispatcher case 11 is handed when it runs its action. */
interface PointerHandler
