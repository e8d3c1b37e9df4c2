/*
 * Drives a step-by-step tutorial that the view can advance, rewind, finish, skip or hide.
 */
package com.cytatro.cytatro.contracts.tutorial

import com.cytatro.cytatro.contracts.base.BaseContract
import sa.Tutorial as TutorialScreen

interface BaseTutorialContract {
    interface View : BaseContract.View {
        /**
         * Receives the whole step list; the next and previous calls carry no index, so the view
         * holds the current position.
         */
        fun showTutorialSteps(list: List<TutorialScreen>)
        fun showNextStep()
        fun showPreviousStep()
        fun finishTutorial()
        fun skipTutorial()
        fun hideTutorial()
    }
    interface Presenter : BaseContract.Presenter<View>
}
