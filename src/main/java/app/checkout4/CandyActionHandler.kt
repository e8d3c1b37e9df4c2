package app.checkout4

import app.billing.replaceFragment
import app.cinema.model.CandyBarCategoryViewModel
import app.cinema.model.CandyBarConfig
import app.cinema.model.CandyBarSelection
import app.cinema.model.CandyCartItem
import app.screens.CandyBarDetailFragment
import app.ui.util.TransitionType
import com.cytatro.R
import java.util.UUID

/**
 * Shared click callback whose behaviour is picked by kind: 0 opens a new cart item for a product
 * of the selected category, 1 removes that product's extras, 2 reopens its existing extra, and
 * any other value stores the clicked id as the selected category.
 */
class CandyActionHandler(
    private val kind: Int,
    private val fragment: CandyBarFragment
) : (String) -> Unit {

    /**
     * Every branch reaches the screen through presenter.view, so once onDestroyView has cleared
     * that view a click does nothing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemId: String) {
        when (kind) {
            0 -> { // Adicionar produto
                (fragment.presenter?.b as CandyBarFragment?)?.let { viewRef ->
                    val categories = viewRef.viewModel.couponsByTypeLive.value as CandyBarCategoryViewModel? ?: return@let
                    val selectedCat = categories.items.find { it.id == itemId } ?: return@let

                    // A random id keeps every add distinct, even for the same category;
                    // quantity starts at 1 with no product chosen yet.
                    viewRef.viewModel.categoryLive.value = CandyCartItem(
                        id = UUID.randomUUID().toString(),
                        candyBarItem = selectedCat,
                        commentary = "",
                        qty = 1,
                        selectionState = CandyBarSelection(optionId = null, configs = selectedCat.configs as ArrayList<CandyBarConfig>)
                    )

                    replaceFragment(
                        viewRef.parentFragmentManager,
                        CandyBarDetailFragment(),
                        R.id.layout_checkout_base,
                        TransitionType.BOTTON_TO_TOP,
                        true
                    )
                }
            }
            1 -> { // Remover Extra
                (fragment.presenter?.b as CandyBarFragment?)?.let { viewRef ->
                    val current = viewRef.viewModel.extrasLive.value ?: return@let
                    // The rows pass the product's id: every extra of that product is dropped; an
                    // unknown id leaves the contents unchanged but still reassigns the list.
                    viewRef.viewModel.extrasLive.value = current.filter { it.candyBarItem.id != itemId }
                }
            }
            2 -> { // Abrir Detalhes do Extra
                (fragment.presenter?.b as CandyBarFragment?)?.let { viewRef ->
                    val currentExtras = viewRef.viewModel.extrasLive.value ?: return@let
                    val target = currentExtras.firstOrNull { it.candyBarItem.id == itemId } ?: return@let

                    // Unlike kind 0, the existing extra object is passed on, so it keeps its
                    // cartItemId and current selection.
                    viewRef.viewModel.categoryLive.value = target

                    replaceFragment(
                        viewRef.parentFragmentManager,
                        CandyBarDetailFragment(),
                        R.id.layout_checkout_base,
                        TransitionType.BOTTON_TO_TOP,
                        true
                    )
                }
            }
            else -> { // Selecionar categoria
                (fragment.presenter?.b as CandyBarFragment?)?.let { viewRef ->
                    viewRef.viewModel.couponLive.value = itemId
                }
            }
        }
    }
}
