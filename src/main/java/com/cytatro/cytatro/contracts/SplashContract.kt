/*
 * Declares the splash screen, whose view exposes the minimum and remote version strings, can show
 * an update dialog, navigate onward or report no connection; its presenter also takes on
 * RemoteConfigContract.
 */
package com.cytatro.cytatro.contracts

import com.cytatro.cytatro.contracts.base.BaseContract
import com.cytatro.cytatro.navigation.Destination
import com.cytatro.cytatro.utils.RemoteConfigContract

interface SplashContract {

    interface View : BaseContract.View {
        fun showSplash()
        fun hideSplash()
        fun navigateTo(destination: Destination)
        fun getMinVersion(): String?
        fun getRemoteVersion(): String?
        fun showUpdateDialog(title: String?, message: String?, url: String?)
        fun showNoInternet()
    }

    interface Presenter : RemoteConfigContract, BaseContract.Presenter<View> {

    }
}
