/*
 * For the loop inscription step, the view toggles progress, reports a nullable loop state, and
 * lists inscription options and loop package results.
 */
package com.cytatro.cytatro.contracts.profile.loop

import c9.LoopScreenState
import com.cytatro.cytatro.contracts.base.BaseContract
import java.util.ArrayList

interface LoopInscriptionOptionsContract {
    interface View : BaseContract.View{

        fun showProgress()

        fun hideProgress()

        fun getState(): LoopScreenState?

        fun showInscriptionOptions(inscriptionOptions: List<NuevoInscription>)

        /**
         * Takes a mutable ArrayList where the options call above takes a read-only List.
         */
        fun showLoopPackages(loopPackage: ArrayList<NuevoLoopPackages.Result>)

    }
    interface Presenter : BaseContract.Presenter<View>
}
