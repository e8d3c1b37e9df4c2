/*
 * Builds a two-level option tree and looks up the selection in it. groupItems keeps the options
 * with an empty parent as the top level and attaches to each the options whose parent equals its
 * id. The two finders read that itemList, so groupItems must run first, or they return null.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import app.cinema.model.DaySelection
import app.cinema.model.ProcedureOptionViewModel
import app.cinema.model.ProcedureOptionViewModel.Companion.copyWithSubBenefits

class ProductGroupViewModel : ViewModel() {

    @JvmField var sessionConfig: DaySelection? = null
    @JvmField var groupName: String? = null
    var parentId: String? = null
    @JvmField var name: String? = null
    @JvmField var code: String? = null
    @JvmField var label: String? = null
    @JvmField var description: String? = null
    @JvmField var imageUrl: String? = null
    @JvmField var selectedId: String? = null
    /** The cinema chosen for the loop sign-up; null when the picked name matched none. */
    var selectedCinemaId: String? = null
    @JvmField var category: IEActionType? = null
    var itemList: List<ProcedureOptionViewModel>? = null

    /**
     * With parentId set, only that parent's sub-benefits are searched, never the top level; a null
     * selectedId or an unknown parent gives null.
     */
    fun findSelectedItem(): ProcedureOptionViewModel? {
        if (selectedId == null) return null

        return if (parentId != null) {
            val parent = findParentItem()
            parent?.subBenefits?.find { it.id == selectedId }
        } else {
            itemList?.find { it.id == selectedId }
        }
    }

    fun findParentItem(): ProcedureOptionViewModel? {
        val listKey = parentId ?: return null
        return itemList?.find { it.id == listKey }
    }

    /**
     * For example, A(parent ""), B(parent "A") and C(parent "B") give [A with subBenefits [B]]; C
     * is dropped because B is not top-level. Null input gives an empty list.
     */
    fun groupItems(listOnce: List<ProcedureOptionViewModel>?) {
        itemList = if (listOnce != null) {
            val filterEmpty = listOnce.filter { it.parent.isEmpty() }
            val nonEmpty = filterEmpty.map { category ->
                val newSubBenefits = listOnce.filter { it.parent == category.id }
                category.copyWithSubBenefits(ArrayList(newSubBenefits))
            }
            nonEmpty
        } else {
            emptyList()
        }
    }
}
