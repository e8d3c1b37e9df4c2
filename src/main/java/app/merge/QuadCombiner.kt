package app.merge

import app.cinema.model.CandyBarBlockViewModel
import app.cinema.model.CandyBarCategoryViewModel
import app.cinema.model.CandyCartItem
import app.ui4.CandyBlockItem
import app.ui4.CandyItem
import app.viewmodel2.CallbackDispatcher

/**
 * Joins four LiveData values for the candy bar; kind 2 takes the blocks, the selected category,
 * the cart extras and the favourite ids, and gives the block list the screen shows: each block
 * with the category's products in it, marked in cart and favourite.
 */
class QuadCombiner(@JvmField val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        2 -> {
            val blocks = p1 as List<CandyBarBlockViewModel>?
            val category = p2 as CandyBarCategoryViewModel?
            val cartIds = (p3 as List<CandyCartItem>?).orEmpty().map { it.candyBarItem.id }
            val favorites = (p4 as List<String>?).orEmpty()
            if (blocks == null || category == null) {
                emptyList<CandyBlockItem>()
            } else {
                blocks.map { block ->
                    val items = category.items
                        .filter { CallbackDispatcher(block, 1).invoke(it) as Boolean }
                        .map { CallbackDispatcher(cartIds, 2).invoke(it) as CandyItem }
                        .map {
                            if (favorites.contains(it.id)) CandyItem(it.id, it.name, it.price, it.thumbUrl, true, it.isInCart)
                            else it
                        }
                    CandyBlockItem(block, items)
                }
            }
        }
        else -> throw UnsupportedOperationException("QuadCombiner kind $kind")
    }
}
