/*
 * For changing the avatar, the view exposes camera, gallery and removal actions, can hide its
 * option menu and can close itself.
 */
package com.cytatro.cytatro.contracts.profile

import com.cytatro.cytatro.contracts.base.BaseContract

interface ProfileChangeAvatarContract {
    interface View : BaseContract.View{
        fun openCamera()
        fun openGallery()
        fun removeAvatar()
        fun close()
        fun hideAvatarOptions()
    }
    interface Presenter : BaseContract.Presenter<View>
}
