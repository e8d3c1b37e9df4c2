package app.cinema.model

import com.teldarex.trinum.trinumdal.models.IECardModel
import com.teldarex.trinum.trinumdal.models.IEPointModel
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
    val rewards: ArrayList<SubscriptionCardViewModel>,
    val monthlyFee: Int
) {
    /**
     * Maps a card (y3_2.u): visits fill the points balance, the gold and premium thresholds the
     * next level and the maximum. The earned points and passes are the available amounts of the
     * card's "ie" and "passes" point entries, 0 when absent. An unknown level reads as BASIC.
     */
    constructor(card: IECardModel) : this(
        cardLevel = CardLevel.values().firstOrNull { it.name.equals(card.level, ignoreCase = true) } ?: CardLevel.BASIC,
        cardHolderName = card.cardHolderName,
        pointsBalance = card.visits,
        pointsToNextLevel = card.goldRequiredVisits,
        progressPercent = if (card.premiumRequiredVisits > 0) card.visits * 100 / card.premiumRequiredVisits else 0,
        backImgUrl = card.cardBack,
        frontImgUrl = card.cardFront,
        barcodeSVG = card.barcodeImage,
        barcodeSVGNegative = card.barcodeImageNeg,
        cardNumber = card.cardNumber,
        message = card.message,
        minPoints = card.points.pointEntry("ie")?.available?.toInt() ?: 0,
        maxPoints = card.premiumRequiredVisits,
        iePointsMessage = card.points.pointEntry("ie")?.messages?.joinToString("\n") ?: "",
        levelColor = card.color,
        rewards = card.benefits.mapTo(ArrayList()) { SubscriptionCardViewModel(it) },
        monthlyFee = card.points.pointEntry("passes")?.available?.toInt() ?: 0
    )
}

private fun List<IEPointModel>.pointEntry(id: String): IEPointModel? = firstOrNull { it.detailId == id }
