package com.teldarex.trinum.trinumdal.models

/**
 * Models carry a string id that can be set after construction.
 */
// Kotlin, so that the models' `override var id` implements it (Java sees getId/setId as before).
interface BaseModel {
     var id: String
}
