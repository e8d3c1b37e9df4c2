package app.user

import android.webkit.URLUtil

import app.cinema.model.ProductViewModel
import app.cinema.model.WalletCardBuyOptionCategory

import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.GetWalletCardsBuyOptionsResponse
import com.teldarex.trinum.trinumdal.service.TrinumError

// Only buy options and errors are handled; every other callback keeps the interface default.
class BuyOptionsListener(
    private val buyOptionsCallback: (List<WalletCardBuyOptionCategory>) -> Unit,
    private val errorCallback: (TrinumError) -> Unit,
) : UserManager.UserManagerInterface {
    override fun onError(error: TrinumError) {
        errorCallback.invoke(error)
    }

    /**
     * Categories and designs keep the response order; an empty category list still reaches the
     * callback as an empty list.
     */
    override fun onGetWalletCardsBuyOptions(response: GetWalletCardsBuyOptionsResponse) {
        // Images that are not valid URLs are passed on as null
        val buyOptions = response.buyOptionsCategories.map { category ->
            WalletCardBuyOptionCategory(
                id = category.id,
                name = category.name,
                description = category.description,
                type = category.type,
                image = category.image.run {
                    // isValidUrl rejects null, empty and relative strings, so only absolute URLs
                    // reach the view model.
                    if (URLUtil.isValidUrl(this)) this else null
                },
                variablePrice = category.isVariablePrice,
                minPrice = category.minPrice,
                maxPrice = category.maxPrice,
                products = category.designs.map { product ->
                    // ProductViewModel holds a design's id as quantity, its image as code and
                    // whether its price is variable as active.
                    ProductViewModel(
                        quantity = product.id,
                        name = product.name,
                        description = product.description,
                        price = product.price,
                        code = product.image.run {
                            // Same rule as the category image, applied to each design.
                            if (URLUtil.isValidUrl(this)) this else null
                        },
                        type = product.type,
                        active = product.isVariablePrice,
                    )
                }
            )
        }

        // Called once per response with the fully mapped list, never per category.
        buyOptionsCallback.invoke(buyOptions)
    }
}
