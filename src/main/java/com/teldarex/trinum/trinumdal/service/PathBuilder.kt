/*
 * Builds endpoint URL strings by joining fixed resource paths, ids and query strings onto one base
 * URL. The base URL is read from TrinumDal's configuration once, when the object is first
 * accessed, so that configuration must be set before any path is built, and later changes are not
 * picked up. Several builders compose others, so changing a shared prefix such as the wallet,
 * challenges, coupons or purchase history path moves every URL derived from it. Ids and query
 * values are inserted as given, with no URL encoding.
 */
package com.teldarex.trinum.trinumdal.service

import com.teldarex.trinum.trinumdal.TrinumDal

object PathBuilder {
    /**
     * No separator is added after baseUrl, so it must end with a slash for paths like cinemas to
     * form their own segment.
     */
    private val baseUrl = TrinumDal.getInstance().trinumConfig.baseUrl


    /**
     * A getter that rebuilds the string on each use, though baseUrl itself stays fixed.
     */
    private val walletBaseUrl get() = "${baseUrl}me/wallet"

    /**
     * deleteWalletCard(7) gives baseUrl followed by me/wallet/cards/7.
     */
    fun deleteWalletCard(id: Int) = "${getWalletCards()}/$id"
    /**
     * Adds future=1 to the purchase history path, so a change to getPurchaseHistory changes this
     * URL too.
     */
    fun getActivePurchaseHistory() = "${getPurchaseHistory()}?future=1"
    fun getAllCinemas() = "${baseUrl}cinemas"
    fun getAreaMovies(areaId: String) = "${baseUrl}movies/area/$areaId"
    fun getBillboardByZone(areaId: String) = "${baseUrl}cinemas/area/$areaId/movies"
    fun getCandyBarPurchaseHistory() = "${baseUrl}me/candybar/purchaseHistory"
    fun getCinemaCatalog(cinemaId: String) = "${baseUrl}candybar/catalog?cinema_id=$cinemaId"
    /**
     * The v=1.1 query is fixed here, so callers never pass it.
     */
    fun getCinemaMovies(cinemaId: String) = "${baseUrl}cinemas/$cinemaId/movies?v=1.1"
    fun getCouponInfo() = "${baseUrl}couponCodes/getInfo"
    fun getLocationCinemas(locationId: String) = "${baseUrl}cinemas/state/$locationId"
    fun getLoopPackages(cinemaId: String) = "${baseUrl}loyalty/packages/cinema/$cinemaId"
    fun getLoopRegisterOptions(cinemaId: String) = "${baseUrl}loyalty/getSignUpOptions/cinema/$cinemaId"
    fun getMe() = "${baseUrl}me"
    fun getMeChallenges() = "${baseUrl}me/challenges"
    /**
     * Appends completed=1 to the challenges path built by getMeChallenges.
     */
    fun getMeChallengesCompleted() = "${getMeChallenges()}?completed=1"
    fun getMeCoupons() = "${baseUrl}me/coupons"
    fun getMeIECard() = "${baseUrl}me/ie/card"
    fun getMeIECode() = "${baseUrl}me/iecode"
    fun getMeIEDetails() = "${baseUrl}me/ie/details"
    fun getMeIENipGenerate() = "${baseUrl}me/ie/nip/generate"
    fun getMeIENipUpdate() = "${baseUrl}me/ie/nip/update"
    fun getMeIEPoints() = "${baseUrl}me/ie/points"
    fun getNews() = "${baseUrl}articles"
    /**
     * getNow("12", 90) gives baseUrl followed by
     * sessions/now/nearCinema/12?time_limit=90&movie_info=full.
     */
    fun getNow(cinemaId: String, timeLimit: Int) = "${baseUrl}sessions/now/nearCinema/$cinemaId?time_limit=$timeLimit&movie_info=full"
    fun getPaymentUrl() = "${baseUrl}buy/getPaymentUrl"
    fun getPromos() = "${baseUrl}promos"
    fun getPurchaseHistory() = "${baseUrl}me/purchaseHistory"
    fun getRecoverPass() = "${baseUrl}recoverPass"
    fun getSessionCatalog(sessionId: String) = "${baseUrl}candybar/catalog?session_id=$sessionId"
    fun getSettings() = "${baseUrl}app/settings"
    fun getShowtimeInfo(showtimeId: String) = "${baseUrl}sessions/$showtimeId"
    fun getSmartUrl() = "${baseUrl}buy/getSmartUrl"
    fun getSplash() = "${baseUrl}splashscreens"
    fun getStates() = "${baseUrl}states"
    fun getUpcomingMovies() = "${baseUrl}movies/coming"
    /**
     * getWalletCardBalance(3) gives baseUrl followed by me/wallet/cards/3/balance.
     */
    fun getWalletCardBalance(id: Int) = "${getWalletCards()}/$id/balance"
    fun getWalletCards() = "$walletBaseUrl/cards"
    fun getWalletCardsBuyOptions() = "$walletBaseUrl/purchase/options"
    fun getWalletCardsBuyOptionsByCategory(category: String) = "${getWalletCardsBuyOptions()}/$category"
    fun postActivateCoupon(id: Int) = "${getMeCoupons()}/$id/activate"
    fun postMeActivateChallenge(id: String) = "${getMeChallenges()}/$id/activate"
    /**
     * BaseRequest and BaseMultipartRequest look for buy/complete in the URL, so requests to this
     * path get their longer timeout.
     */
    fun postBuyComplete() = "${baseUrl}buy/complete"
    fun postCandyBarFav(itemId: String) = "${baseUrl}me/candybar/favorites/items/$itemId"
    fun postCheckoutStripeCreatePaymentIntent() = "${baseUrl}buy/stripe/createPaymentIntent"
    fun postContact() = "${baseUrl}contact"
    fun postCreateBillingAgreement() = "${baseUrl}paypal/createBillingAgreement"
    fun postCreatePaypal() = "${baseUrl}paypal/createPayment"
    fun postDeleteMyAccount() = "${baseUrl}me/delete-account"
    fun postInvalidateTransaction() = "${baseUrl}buy/invalidateTransaction"
    fun postLogin() = "${baseUrl}login"
    fun postLoopMigrationOptions() = "${baseUrl}me/ie/getMigrationOptions"
    fun postLoopPackagesStripeCreatePaymentIntent() = "${baseUrl}loyalty/packages/stripe/createPaymentIntent"
    fun postLoopRenewalOptions() = "${baseUrl}me/ie/getRenewalOptions"
    fun postLoopSignUpOptions(cinemaId: String) = "${baseUrl}me/ie/getSignUpOptions/cinema/$cinemaId"
    fun postLoopStripeCreatePaymentIntent() = "${baseUrl}ie/payment/stripe/createPaymentIntent"
    fun postMeAvatar() = "${baseUrl}me/avatar"
    fun postMeIECodeValidate() = "${baseUrl}me/iecode/validate"
    fun postMePreCheckout() = "${baseUrl}me/preCheckout"
    fun postNIPValidation() = "${baseUrl}buy/setIeNip"
    fun postPaymentSuggestion() = "${baseUrl}buy/paymentSuggestions"
    fun postPremiere(action: String) = "${baseUrl}notifications/movies/upcoming/$action"
    fun postRegister() = "${baseUrl}register"
    fun postRegisterStripeCreatePaymentIntent() = "${baseUrl}register/stripe/createPaymentIntent"
    fun postSelectSeat() = "${baseUrl}buy/selectSeats"
    fun postSelectTicket() = "${baseUrl}buy/selectTickets"
    fun postStripePaymentStatus() = "${baseUrl}transactions/temp/getStatus"
    fun postWalletAddPhysicalCardConfirmation() = "$walletBaseUrl/add-card/confirm"
    fun postWalletAddPhysicalCardValidation() = "$walletBaseUrl/add-card/validate"
    /**
     * Built from baseUrl with wallet/, not from walletBaseUrl, so the URL has no me/ segment.
     */
    fun postWalletCreatePaymentIntent() = "${baseUrl}wallet/purchase/stripe/createPaymentIntent"
    fun putFCM() = "${baseUrl}gcm"
    /**
     * Ends with a slash, unlike getMe, so the two strings differ.
     */
    fun putMe() = "${baseUrl}me/"
    fun putMeFCM() = "${baseUrl}me/gcm"
    fun putPhone() = "${baseUrl}me/phone"
}
