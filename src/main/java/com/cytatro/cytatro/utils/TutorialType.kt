/*
 * Sealed tutorial kinds, each supplying title and description resource ids as Ints.
 */
package com.cytatro.cytatro.utils

sealed interface TutorialType {
    val titleResId: Int

    val descriptionResId: Int

}
