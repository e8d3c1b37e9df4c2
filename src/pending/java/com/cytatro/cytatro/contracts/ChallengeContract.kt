/*
 * Pairs a presenter with a view that shows a challenge as a LoopPackage and its image, and exposes
 * a read-only ChallengeState.
 */
package com.cytatro.cytatro.contracts

import com.cytatro.cytatro.contracts.base.BaseContract

import data.LoopPackage

import models.ChallengeImage

import states.ChallengeState

interface ChallengeContract {

    interface Presenter: BaseContract.Presenter<View>

    interface View : BaseContract.View {
        fun showChallenge(challenge: LoopPackage)
        fun showChallengeImage(challengeImage: ChallengeImage)
        val challengeState: ChallengeState
    }
}
