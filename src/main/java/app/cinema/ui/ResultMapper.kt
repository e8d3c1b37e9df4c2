/*
 * Handles one untyped result in a way chosen by the type set at construction. Type 0 lists card
 * types and 1 fills in the selected card type's name and description. Type 2 lists the option
 * categories, 3 lists one category's styles, and any other value treats the result as a
 * TrinumError. Each branch reads state.b as a WalletCardBuyOptionsFragment. The list and detail
 * branches do nothing unless that fragment shows the matching step (CATEGORIES, OPTIONS or
 * STYLES), so a result arriving while another step is shown is dropped. Lists reach the fragment's
 * buyOptionsAdapter as ImageItem entries.
 */
package app.cinema.ui

import android.webkit.URLUtil
import app.cinema.model.FilterOption
import app.cinema.model.WalletCardBuyOptionCategory
import app.screens.WalletCardBuyOptionType
import app.screens.WalletCardBuyOptionsFragment
import app.ui4.ImageItem
import com.cytatro.R
import com.teldarex.trinum.trinumdal.service.TrinumError

class ResultMapper(
    val state: WalletCardPresenter,
    val type: Int,
) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        when(type) {

            0 -> { // card types
                val optionTypes = any as List<FilterOption>?
                if(optionTypes == null) return
                val fragment = state.b as WalletCardBuyOptionsFragment?
                if(fragment == null || fragment.type != WalletCardBuyOptionType.CATEGORIES || fragment.binding == null) return
                // Only entries with a valid image URL are shown
                fragment.buyOptionsAdapter.value.submitList(optionTypes.mapNotNull {
                    // isValidUrl is false for null, so the !! only runs on a non-null value; the
                    // item key is the option's type string.
                    if (!URLUtil.isValidUrl(it.value)) null else ImageItem(it.type, it.value!!)
                })
            }

            1 -> { // selected card type
                val info = any as FilterOption?
                if(info == null) return
                val fragment = state.b as WalletCardBuyOptionsFragment?
                if(fragment == null || fragment.type != WalletCardBuyOptionType.OPTIONS) return
                // Unlike branch 2, this branch writes to views directly, so it needs a non-null
                // binding.
                val binding = fragment.binding ?: return
                binding.nameText.text = info.label
                // A type other than the three below leaves the description text as it was.
                when (info.type) {
                    "ticketcard" -> binding.emptyMessageText.setText(R.string.wallet_card_buy_type_description_ticketcard)
                    "moviecard" -> binding.emptyMessageText.setText(R.string.wallet_card_buy_type_description_moviecard)
                    "cinefan" -> binding.emptyMessageText.setText(R.string.wallet_card_buy_type_description_cinefan)
                }
            }

            2 -> { // options
                val categories = any as List<WalletCardBuyOptionCategory>?
                if(categories == null) return
                val fragment = state.b as WalletCardBuyOptionsFragment?
                if(fragment == null || fragment.type != WalletCardBuyOptionType.OPTIONS) return
                // Categories without an image are skipped, and the id becomes the key as text,
                // e.g. id 7 gives "7".
                fragment.buyOptionsAdapter.value.submitList(categories.mapNotNull { category ->
                    category.image?.let { ImageItem(category.id.toString(), it) }
                })
            }

            3 -> { // styles of the selected option
                val category = any as WalletCardBuyOptionCategory?
                if(category == null) return
                val fragment = state.b as WalletCardBuyOptionsFragment?
                if(fragment == null || fragment.type != WalletCardBuyOptionType.STYLES || fragment.binding == null) return
                // Products without a code are skipped; the code is the image and the quantity is
                // the key as text, e.g. quantity 2 gives "2".
                fragment.buyOptionsAdapter.value.submitList(category.products.mapNotNull { product ->
                    product.code?.let { ImageItem(product.quantity.toString(), it) }
                })
            }

            else -> { // errors
                // Any type other than 0 to 3 lands here, and the fragment's step is not checked.
                val error = any as TrinumError
                val fragment = state.b as WalletCardBuyOptionsFragment?
                fragment?.run {
                    // Loading is hidden before the error is shown.
                    hideLoading()
                    showActivityError(error)
                }
            }

        }
    }
}
