package app.contracts

/** The screen side of a contract; CompositeContract joins it with ViewRef. Nothing is called on it alone. */
interface ViewContract
