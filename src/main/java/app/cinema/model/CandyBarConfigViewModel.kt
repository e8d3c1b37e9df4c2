/*
 * Pairs a candy bar config id with its string values, taken from a transaction model.
 */
package app.cinema.model

import com.teldarex.trinum.trinumdal.models.CandyBarConfigTransactionModel

class CandyBarConfigViewModel(
    val id: String,
    val value: List<String>
) {
    constructor(model: CandyBarConfigTransactionModel) : this(
        id = model.id,
        value = model.value
    )
}
