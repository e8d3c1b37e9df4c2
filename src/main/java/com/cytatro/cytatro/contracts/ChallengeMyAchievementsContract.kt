/*
 * Pairs a presenter with a view whose only own member shows a list of achievements.
 */
package com.cytatro.cytatro.contracts

import com.cytatro.cytatro.contracts.base.BaseContract

interface ChallengeMyAchievementsContract {

    interface Presenter : BaseContract.Presenter<View>

    interface View : BaseContract.View {
        fun showAchievements(challengeList: List<*>)

    }
}
