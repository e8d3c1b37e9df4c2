/*
 * Declares the profile screen, whose view shows user data, avatar and email, can clear the session
 * and go to login, and exposes screen state and a destination.
 */
package com.cytatro.cytatro.contracts

import account.UserAvatar
import state.LoopScreenState
import state.ProfileDetails

import com.cytatro.cytatro.contracts.base.BaseContract
import com.cytatro.cytatro.navigation.Destination

interface ProfileContract {

    interface View: BaseContract.View{

        fun showProfileLoading()
        fun navigateToLogin()
        fun hideLoading()
        fun clearSession()
        /**
         * Takes the avatar as a Long and the other three values as non-null strings.
         */
        fun showUserData(
            avatar: Long,
            nombre: String,
            apellidos: String,
            correo: String
        )

        fun showAvatar(avatar: UserAvatar?)
        fun showEmail(email: String?)
        val profile: LoopScreenState?
        val destination: Destination?
        fun showProfile(profile: ProfileDetails)

        fun hideEditForm()

    }

    interface Presenter : BaseContract.Presenter<View> {

    }

}
