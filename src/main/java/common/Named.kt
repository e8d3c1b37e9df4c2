package common

/** A place (state or area) the cinema pickers show by its name. */
interface Named {
    val name: String?
}
