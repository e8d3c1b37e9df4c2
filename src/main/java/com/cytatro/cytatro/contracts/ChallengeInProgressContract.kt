/*
 * Pairs a presenter with a view that shows active and completed challenge lists separately, plus a
 * progress text.
 */
package com.cytatro.cytatro.contracts

import com.cytatro.cytatro.contracts.base.BaseContract

interface ChallengeInProgressContract {

    interface Presenter : BaseContract.Presenter<View>

    interface View : BaseContract.View {
        fun showActiveChallenges(challengeList: List<*>)
        fun showCompletedChallenges(challengeList: List<*>)
        fun showProgressText(progressText: String)
    }
}
