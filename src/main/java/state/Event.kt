package state

/** Something that happened, handed to an EventProcessor. */
interface Event
