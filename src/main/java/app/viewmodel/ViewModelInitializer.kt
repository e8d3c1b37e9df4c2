/*
 * Pairs a view model class with the function that builds it from creation extras.
 */
package app.viewmodel

import kotlin.reflect.KClass

class ViewModelInitializer<T : Any>(
    val clazz: KClass<T>,
    val initializer: (CreationExtras) -> T
)
