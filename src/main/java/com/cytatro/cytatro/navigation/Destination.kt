/*
 * Parcelable sealed navigation targets, including a nested group for outside-app targets.
 */
package com.cytatro.cytatro.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed interface Destination : Parcelable {
    @Parcelize
    sealed interface OutsideApp : Destination
}
