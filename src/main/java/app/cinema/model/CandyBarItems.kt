package app.cinema.model

import com.teldarex.trinum.trinumdal.models.CandyBarConfigModel
import com.teldarex.trinum.trinumdal.models.CandyBarItemModel
import com.teldarex.trinum.trinumdal.models.CandyBarOptionModel

/**
 * Builds the candy bar view models from the API's candy bar models (the catalog's items and a
 * reservation's candy bar summary).
 */
object CandyBarItems {
    /**
     * Null for an item without an id (blank or the text "null"), as the catalog treats categories
     * and blocks. Missing texts become "", a missing price 0.
     */
    @JvmStatic
    fun from(model: CandyBarItemModel): CandyBarItem? {
        val id = model.id.takeUnless { it.isBlank() || it == "null" } ?: return null
        return CandyBarItem(
            id,
            model.name ?: "",
            model.type,
            model.description ?: "",
            model.image ?: "",
            model.thumb ?: "",
            model.price ?: 0.0,
            // Block ids are kept as text, as the blocks' own ids are.
            (model.blocks ?: emptyList()).mapTo(ArrayList<Any?>()) { it.toString() },
            (model.configs ?: emptyList<CandyBarConfigModel>()).mapTo(ArrayList<Any?>()) { config(it) },
            model.comments
        )
    }

    private fun config(model: CandyBarConfigModel): CandyBarConfig =
        CandyBarConfig(
            model.id,
            model.name ?: "",
            model.min ?: 0,
            model.max ?: 0,
            (model.options ?: emptyList<CandyBarOptionModel>()).mapTo(ArrayList()) { option(it) }
        )

    private fun option(model: CandyBarOptionModel): CandyBarOption =
        CandyBarOption(
            model.id,
            model.name ?: "",
            model.price ?: 0.0,
            (model.subConfigs ?: emptyList()).mapTo(ArrayList()) { config(it) }
        )
}
