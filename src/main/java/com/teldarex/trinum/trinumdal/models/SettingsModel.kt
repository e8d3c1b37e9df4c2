/*
 * Builds the app's settings from one JSON object, reading each value from its key or nested
 * section and storing it on a mutable SettingsModel. All the work happens in the companion parse,
 * which either fills a fresh instance or writes onto one passed in. Top-level values are assigned
 * on every call, so they become null when their key is missing. Sectioned values are set only
 * inside their section's let block, so they keep what the passed model held when that section is
 * absent. Attribute, seat type, menu, snap and wallet card entries are built by handing nested
 * objects to the other models' parse methods.
 */
package com.teldarex.trinum.trinumdal.models

import com.teldarex.trinum.trinumdal.utils.array
import com.teldarex.trinum.trinumdal.utils.boolean
import com.teldarex.trinum.trinumdal.utils.double
import com.teldarex.trinum.trinumdal.utils.doubleValue
import com.teldarex.trinum.trinumdal.utils.int
import com.teldarex.trinum.trinumdal.utils.obj
import com.teldarex.trinum.trinumdal.utils.string
import com.teldarex.trinum.trinumdal.utils.stringValue
import com.teldarex.trinum.trinumdal.utils.withHTTPS
import org.json.JSONObject

open class SettingsModel : BaseModel {
    var timeLimitNow: Int? = null
    var timeoutDefault: Double? = null
    var timeoutCheckout: Double? = null
    var loyaltyPrice: Double? = null
    var loyaltyTax: Double? = null
    var ticketRef: String? = null
    var linkTos: String? = null
    var forceSpotlight: Boolean? = null
    var refundUrl: String? = null
    var foodPrepTime: String? = null
    var lastMovieHour: String? = null
    var paymentMethods: ArrayList<String>? = null
    var wallet: String? = null
    /** The wallet mode that the "wallet" key names. */
    val walletSettings: WalletSettings get() = WalletSettings.getOrDefault(wallet)
    var movieAttributes: ArrayList<MovieAttributeModel>? = null
    var cinemaAttributes: ArrayList<CinemaAttributeModel>? = null
    var contactTypes: ArrayList<String>? = null
    var contactServices: ArrayList<String>? = null
    var deliveryTimeOptions: ArrayList<Double>? = null
    var deliveryTimeDefault: Double? = null
    var openPayMerchantId: String? = null
    var openPayPublicKey: String? = null
    var seatTypes: ArrayList<SeatType>? = null
    var viewTexts: ViewTextsModel? = null
    var featuredSectionTitle: String? = null
    var secondaryMenu: List<MenuItemModel>? = null
    var snap: SnapModel? = null
    var walletCardTypes: List<WalletCardTypeModel>? = null

    override var id: String = ""

    companion object {

        fun parse(json: JSONObject, model: SettingsModel? = null): SettingsModel {

            // Writing onto a passed model lets a caller refresh an existing instance in place; the
            // returned object is that same instance.
            val result = if (model == null) SettingsModel() else model

            // Every parsed settings object gets the id "1", whatever the JSON holds.
            result.id = "1"

            result.timeLimitNow = json.obj("new")?.int("time_limit")
            // Both timeouts come from the "timeouts" object with 30.0 and 70.0 passed as fallbacks
            // to doubleValue, but when "timeouts" itself is missing the safe call leaves the field
            // null instead.
            result.timeoutDefault = json.obj("timeouts")?.doubleValue("default", 30.0)
            result.timeoutCheckout = json.obj("timeouts")?.doubleValue("/buy/complete", 70.0)
            result.loyaltyPrice = json.obj("loyalty")?.doubleValue("price", 0.0)
            result.loyaltyTax = json.obj("loyalty")?.doubleValue("tax", 0.0)
            result.ticketRef = json.string("ticket_ref_img")
            result.linkTos = json.string("tos_url")
            result.refundUrl = json.string("refund_url")?.let { withHTTPS(it) }
            result.forceSpotlight = json.boolean("force_spotlight")
            // Unlike the other strings here, food_prep_time is read with a fallback of "-10"
            // passed to stringValue.
            result.foodPrepTime = json.stringValue("food_prep_time", "-10")
            result.lastMovieHour = json.string("last_movie_hour")
            // Entries that are not strings are dropped, so ["card", 5, "cash"] yields ["card",
            // "cash"].
            result.paymentMethods = json.array("payment_methods")?.map {it as? String}?.filterNotNull()?.toArrayList()

            // The same "wallet" key is read again further down, as an object, for gift card types.
            result.wallet = json.string("wallet")

            result.featuredSectionTitle = json.obj("sections")?.obj("featured_movie")?.string("title")

            // When "attributes" is present but lacks "movies" or "cinemas", the matching list is
            // reset to null; when "attributes" is absent, both lists keep their previous value.
            json.obj("attributes")?.let { attributes ->

                result.movieAttributes = attributes.obj("movies")?.let { movies ->
                    movies.keys().asSequence().mapNotNull { key ->
                        val movieAttribute = movies.get(key) as? JSONObject
                        // Keys whose value is not a JSON object are skipped, and each attribute is
                        // parsed with its key passed alongside its object.
                        movieAttribute?.let {
                            MovieAttributeModel.parse(key, it)
                        }
                    }.toArrayList()
                }

                result.cinemaAttributes = attributes.obj("cinemas")?.let { cinemas ->
                    cinemas.keys().asSequence().mapNotNull { key ->
                        val cinemaAttribute = cinemas.get(key) as? JSONObject
                        cinemaAttribute?.let {
                            CinemaAttributeModel.parse(key, it)
                        }
                    }.toArrayList()
                }
            }

            // Only keys are kept: a key enters the list when its value is a string, so {"phone":
            // "Call", "x": 5} gives ["phone"].
            json.obj("contact")?.let { contact ->

                result.contactTypes = contact.obj("types")?.let { types ->
                    types.keys().asSequence().mapNotNull { key ->
                        (types.get(key) as? String)?.let {
                            key
                        }
                    }.toArrayList()
                }

                result.contactServices = contact.obj("services")?.let { services ->
                    services.keys().asSequence().mapNotNull { key ->
                        (services.get(key) as? String)?.let {
                            key
                        }
                    }.toArrayList()
                }
            }

            json.obj("candybar")?.let {candybar ->

                candybar.obj("delivery_times")?.let { deliveryTimes ->

                    result.deliveryTimeOptions = deliveryTimes.array("options")?.map {it as? String}?.filterNotNull()?.map {
                        it.toDouble()
                    }?.toArrayList()

                    result.deliveryTimeDefault = deliveryTimes.double("default")

                }

            }

            json.obj("openpay")?.let {openpay ->

                result.openPayMerchantId = openpay.string("merchant_id")
                result.openPayPublicKey = openpay.string("public_key")
            }

            // Each key names a seat type; values that are not objects are skipped.
            json.obj("seat_types")?.let {seatTypes ->
                result.seatTypes = seatTypes.keys().asSequence().mapNotNull { key ->
                    (seatTypes.get(key) as? JSONObject)?.let {
                        SeatType.parse(key, it)
                    }
                }.toArrayList()
            }

            json.obj("view_texts")?.let {
                result.viewTexts = ViewTextsModel.parse(it)
            }

            json.obj("snap")?.let { snapJson ->
                result.snap = SnapModel.parse(snapJson)
            }

            // Secondary menu entries that are not objects, or for which MenuItemModel.parse
            // returns null, are left out.
            json.obj("menus")?.let { menus ->

                result.secondaryMenu = menus.array("secondary")?.map { it as? JSONObject }?.filterNotNull()?.mapNotNull { item ->
                    MenuItemModel.parse(item)
                }?.toArrayList()

            }

            json.obj("wallet")?.let { wallet ->
                wallet.obj("gift_card_types")?.let {giftCardTypes ->

                    val images = wallet.obj("gift_card_images")

                    // Every key of gift_card_types becomes a card; a value that is not a string
                    // gives an empty purchase title, and the image comes from gift_card_images
                    // under the same key, null when that object or key is missing.
                    val cards = giftCardTypes.keys().asSequence().map {key ->
                        val purchaseTitle = giftCardTypes.string(key) ?: ""
                        val imageUrl = images?.string(key)
                        WalletCardTypeModel(key, purchaseTitle, imageUrl)
                    }.toArrayList().toList()
                    result.walletCardTypes = cards
                }
            }

            return result
        }
    }
}
