package app.cinema.model

import java.util.ArrayList

/**
 * backImgUrl and barcodeSVGNegative are plain parameters, so the instance does not keep them.
 */
class LoyaltyCardViewModel(
    val cardLevel: CardLevel,
    val cardHolderName: String,
    val pointsBalance: Int,
    val pointsToNextLevel: Int,
    val progressPercent: Int,
    backImgUrl: String,
    val frontImgUrl: String,
    val barcodeSVG: String,
    barcodeSVGNegative: String,
    val cardNumber: String,
    val message: String,
    val minPoints: Int,
    val maxPoints: Int,
    val iePointsMessage: String,
    val levelColor: String,
    val rewards: ArrayList<MissionViewModel>
)
