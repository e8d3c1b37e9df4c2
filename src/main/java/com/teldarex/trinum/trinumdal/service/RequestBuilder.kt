/*
 * RequestBuilder is a stateless singleton that turns app-level inputs into BaseRequest objects,
 * with one factory function per server endpoint and one BaseMultipartRequest for the avatar
 * upload. Each function asks PathBuilder for the URL and HeaderBuilder for one of two header sets
 * (user key or consumer key). It optionally asks ContentTypeBuilder for a JSON content type, and
 * takes the body from BodyBuilder, an empty JSONObject or null. These are paired with a new
 * response instance and the caller's handler, so no response object is shared between requests.
 * Each function only constructs and returns the request and nothing in this object enqueues it, so
 * dispatching is the caller's job. Several endpoints share one path, body builder or response
 * class and differ only in HTTP verb, path or response type.
 */
package com.teldarex.trinum.trinumdal.service

import android.graphics.Bitmap

import com.android.volley.Request

import com.teldarex.trinum.trinumdal.input.CompleteTransactionInputModel
import com.teldarex.trinum.trinumdal.input.ContactUsInputModel
import com.teldarex.trinum.trinumdal.input.CouponInfoInputModel
import com.teldarex.trinum.trinumdal.input.DeletePremiereInputModel
import com.teldarex.trinum.trinumdal.input.FCMInputModel
import com.teldarex.trinum.trinumdal.input.InvalidateTransactionInputModel
import com.teldarex.trinum.trinumdal.input.LoginInputModel
import com.teldarex.trinum.trinumdal.input.MeIECodeInput
import com.teldarex.trinum.trinumdal.input.MeIENipGenerateInput
import com.teldarex.trinum.trinumdal.input.MePreCheckoutInputModel
import com.teldarex.trinum.trinumdal.input.NIPValidationInputModel
import com.teldarex.trinum.trinumdal.input.PaymentSuggestionsInputModel
import com.teldarex.trinum.trinumdal.input.PaypalInputModel
import com.teldarex.trinum.trinumdal.input.PostLoopPackagesPaymentInputModel
import com.teldarex.trinum.trinumdal.input.PostLoopPaymentInputModel
import com.teldarex.trinum.trinumdal.input.PostMeIECodeInput
import com.teldarex.trinum.trinumdal.input.PostMeIENipUpdateInput
import com.teldarex.trinum.trinumdal.input.PostRegisterInputModel
import com.teldarex.trinum.trinumdal.input.PostVerifyEmailInputModel
import com.teldarex.trinum.trinumdal.input.PostVerifyPhoneInputModel
import com.teldarex.trinum.trinumdal.input.PostWalletAddPhysicalCardValidationInputModel
import com.teldarex.trinum.trinumdal.input.PostWalletCreatePaymentIntentInputModel
import com.teldarex.trinum.trinumdal.input.PutMeInputModel
import com.teldarex.trinum.trinumdal.input.RecoverPassInputModel
import com.teldarex.trinum.trinumdal.input.SetPremiereInputModel
import com.teldarex.trinum.trinumdal.input.TransactionSeatInputModel
import com.teldarex.trinum.trinumdal.input.TransactionTicketInputModel
import com.teldarex.trinum.trinumdal.models.IEPointModel
import com.teldarex.trinum.trinumdal.responses.CheckoutStripePaymentStatusResponse
import com.teldarex.trinum.trinumdal.responses.DeletePremiereResponse
import com.teldarex.trinum.trinumdal.responses.DeleteWalletCardResponse
import com.teldarex.trinum.trinumdal.responses.GetActivePurchaseHistoryResponse
import com.teldarex.trinum.trinumdal.responses.GetAllCinemasResponse
import com.teldarex.trinum.trinumdal.responses.GetAreaMoviesResponse
import com.teldarex.trinum.trinumdal.responses.GetBillboardByZoneResponse
import com.teldarex.trinum.trinumdal.responses.GetCandyBarPurchaseHistoryResponse
import com.teldarex.trinum.trinumdal.responses.GetCatalogResponse
import com.teldarex.trinum.trinumdal.responses.GetCinemaMoviesResponse
import com.teldarex.trinum.trinumdal.responses.GetLocationCinemasResponse
import com.teldarex.trinum.trinumdal.responses.GetLoopPackagesResponse
import com.teldarex.trinum.trinumdal.responses.GetMeChallengesResponse
import com.teldarex.trinum.trinumdal.responses.GetMeCouponsResponse
import com.teldarex.trinum.trinumdal.responses.GetMeIECardResponse
import com.teldarex.trinum.trinumdal.responses.GetMeIECodeResponse
import com.teldarex.trinum.trinumdal.responses.GetMeIEDetailsResponse
import com.teldarex.trinum.trinumdal.responses.GetMeIEPointsResponse
import com.teldarex.trinum.trinumdal.responses.GetMeResponse
import com.teldarex.trinum.trinumdal.responses.GetNewsResponse
import com.teldarex.trinum.trinumdal.responses.GetNowResponse
import com.teldarex.trinum.trinumdal.responses.GetPromosResponse
import com.teldarex.trinum.trinumdal.responses.GetPurchaseHistoryResponse
import com.teldarex.trinum.trinumdal.responses.GetSettingsResponse
import com.teldarex.trinum.trinumdal.responses.GetShowtimeInfoResponse
import com.teldarex.trinum.trinumdal.responses.GetSplashResponse
import com.teldarex.trinum.trinumdal.responses.GetStatesResponse
import com.teldarex.trinum.trinumdal.responses.GetUpcomingMoviesResponse
import com.teldarex.trinum.trinumdal.responses.GetWalletCardBalanceResponse
import com.teldarex.trinum.trinumdal.responses.GetWalletCardsBuyOptionsResponse
import com.teldarex.trinum.trinumdal.responses.GetWalletCardsResponse
import com.teldarex.trinum.trinumdal.responses.LoopPackagesStripePaymentStatusResponse
import com.teldarex.trinum.trinumdal.responses.LoopProcedureOptionsResponse
import com.teldarex.trinum.trinumdal.responses.LoopRegisterOptionsResponse
import com.teldarex.trinum.trinumdal.responses.LoopStripeCreatePaymentIntentResponse
import com.teldarex.trinum.trinumdal.responses.PostCandyBarFavResponse
import com.teldarex.trinum.trinumdal.responses.PostContact
import com.teldarex.trinum.trinumdal.responses.PostCouponInfoResponse
import com.teldarex.trinum.trinumdal.responses.PostDeleteMyAccountResponse
import com.teldarex.trinum.trinumdal.responses.PostInvalidateTransactionResponse
import com.teldarex.trinum.trinumdal.responses.PostLoginResponse
import com.teldarex.trinum.trinumdal.responses.PostMeActivateChallengeResponse
import com.teldarex.trinum.trinumdal.responses.PostMeActivateCouponResponse
import com.teldarex.trinum.trinumdal.responses.PostMeAvatarResponse
import com.teldarex.trinum.trinumdal.responses.PostMeIECodeValidateResponse
import com.teldarex.trinum.trinumdal.responses.PostMePreCheckoutResponse
import com.teldarex.trinum.trinumdal.responses.PostNIPValidationResponse
import com.teldarex.trinum.trinumdal.responses.PostPaymentSuggestionsResponse
import com.teldarex.trinum.trinumdal.responses.PostPaymentUrlResponse
import com.teldarex.trinum.trinumdal.responses.PostRecoverPass
import com.teldarex.trinum.trinumdal.responses.PostSelectSeatResponse
import com.teldarex.trinum.trinumdal.responses.PostSelectTicketResponse
import com.teldarex.trinum.trinumdal.responses.PostSmartUrlResponse
import com.teldarex.trinum.trinumdal.responses.PostVerifyEmailResponse
import com.teldarex.trinum.trinumdal.responses.PostVerifyPhoneResponse
import com.teldarex.trinum.trinumdal.responses.PostWalletAddPhysicalCardConfirmationResponse
import com.teldarex.trinum.trinumdal.responses.PostWalletAddPhysicalCardValidationResponse
import com.teldarex.trinum.trinumdal.responses.PostWalletCardStripePaymentStatusResponse
import com.teldarex.trinum.trinumdal.responses.PutFCMResponse
import com.teldarex.trinum.trinumdal.responses.PutMeResponse
import com.teldarex.trinum.trinumdal.responses.RegisterStripePaymentStatusResponse
import com.teldarex.trinum.trinumdal.responses.SetPremiereResponse
import com.teldarex.trinum.trinumdal.responses.StripeCreatePaymentIntentResponse
import com.teldarex.trinum.trinumdal.responses.postBuyCompleteResponse
import com.teldarex.trinum.trinumdal.responses.postCreateBillingAgreementResponse
import com.teldarex.trinum.trinumdal.responses.postCreatePaypalResponse

import java.io.ByteArrayOutputStream
import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

///REQUEST BUILDER
object RequestBuilder
{
    //====================================================================================
    //      build candy bar favourite request (add or remove, by http method)
    //====================================================================================
    private fun buildCandyBarFav(id:String,method:Int,handler:(PostCandyBarFavResponse)->Unit) : BaseRequest<PostCandyBarFavResponse> {
        // Shared builder for adding and removing a favourite. The item id goes into the path, the
        // body is an empty JSONObject and only the Volley method passed in differs, so both
        // directions target the same URL. Changing the path, header or body here changes
        // addCandyBarFav and removeCandyBarFav together.
        return  BaseRequest<PostCandyBarFavResponse>(method, PathBuilder.postCandyBarFav(itemId = id), HeaderBuilder.authApiUserKey(),null, null,null, JSONObject(), PostCandyBarFavResponse(), handler)
    }

    //====================================================================================
    //      add candy bar favourite
    //====================================================================================
    fun addCandyBarFav(itemId:String, handler: (PostCandyBarFavResponse) -> Unit) : BaseRequest<PostCandyBarFavResponse> {
        // POST on the favourite path adds the item; removeCandyBarFav sends DELETE to the same URL
        // through buildCandyBarFav.
        return  buildCandyBarFav(itemId,Request.Method.POST,handler)
    }

    //====================================================================================
    //      delete meIEC code
    //====================================================================================
    fun deleteMeIECode(handler: (GetMeIECodeResponse) -> Unit) : BaseRequest<GetMeIECodeResponse> {
        // DELETE on the path from PathBuilder.getMeIECode. The same path is read by getMeIECode
        // (GET) and written by postMeIECode (POST), and all three parse into GetMeIECodeResponse,
        // so one handler type serves every verb. No body is passed.
        return  BaseRequest<GetMeIECodeResponse>(Request.Method.DELETE, PathBuilder.getMeIECode(),HeaderBuilder.authApiUserKey(), null, null,null,null, GetMeIECodeResponse(), handler)
    }

    //====================================================================================
    //      delete Wallet Card
    //====================================================================================
    fun deleteWalletCard(cardId:Int, handler: (DeleteWalletCardResponse) -> Unit) : BaseRequest<DeleteWalletCardResponse> {
        // The Int card id is placed in the path by PathBuilder.deleteWalletCard. The request has
        // no body, and the result is parsed into DeleteWalletCardResponse rather than a card list.
        return  BaseRequest<DeleteWalletCardResponse>(Request.Method.DELETE, PathBuilder.deleteWalletCard(id = cardId),HeaderBuilder.authApiUserKey(), null, null,null,null, DeleteWalletCardResponse(), handler)
    }

    //====================================================================================
    //      get active purchase history
    //====================================================================================
    fun getActivePurchaseHistory(handler: (GetActivePurchaseHistoryResponse) -> Unit) : BaseRequest<GetActivePurchaseHistoryResponse> {
        // Body-less GET with the user-key header; getPurchaseHistory and
        // getCandyBarPurchaseHistory follow the same shape against their own paths and response
        // classes.
        return  BaseRequest<GetActivePurchaseHistoryResponse>(Request.Method.GET, PathBuilder.getActivePurchaseHistory(),HeaderBuilder.authApiUserKey(), null, null,null,null, GetActivePurchaseHistoryResponse(), handler)
    }

    //====================================================================================
    //      get all cinemas
    //====================================================================================
    fun getAllCinemas(handler: (GetAllCinemasResponse) -> Unit) : BaseRequest<GetAllCinemasResponse> {
        // Catalogue reads such as this one send the consumer-key header, while account data uses
        // the user-key header. The choice is made per function here, so a new endpoint needs the
        // matching HeaderBuilder call picked explicitly.
        return  BaseRequest<GetAllCinemasResponse>(Request.Method.GET, PathBuilder.getAllCinemas(),HeaderBuilder.authApiConsumerKey(), null, null,null,null, GetAllCinemasResponse(), handler)
    }

    //====================================================================================
    //      get area movies
    //====================================================================================
    fun getAreaMovies(areaId:String,handler: (GetAreaMoviesResponse) -> Unit) : BaseRequest<GetAreaMoviesResponse> {
        // areaId is passed unchanged to PathBuilder.getAreaMovies. getBillboardByZone takes the
        // same kind of id but builds a different path and parses into another response class.
        return  BaseRequest<GetAreaMoviesResponse>(Request.Method.GET, PathBuilder.getAreaMovies(areaId),HeaderBuilder.authApiConsumerKey(), null, null,null,null, GetAreaMoviesResponse(), handler)
    }

    //====================================================================================
    //      get Billboard By Zone
    //====================================================================================
    fun getBillboardByZone(areaId:String,handler: (GetBillboardByZoneResponse) -> Unit) : BaseRequest<GetBillboardByZoneResponse> {
        // Same argument pattern as getAreaMovies: the area id only shapes the path, the header is
        // the consumer key and the body is null.
        return  BaseRequest<GetBillboardByZoneResponse>(Request.Method.GET, PathBuilder.getBillboardByZone(areaId),HeaderBuilder.authApiConsumerKey(), null, null,null,null, GetBillboardByZoneResponse(), handler)
    }

    //====================================================================================
    //     get candy bar cinema catalog
    //====================================================================================
    fun getCandyBarCinemaCatalog(cinemaId:String,handler: (GetCatalogResponse) -> Unit) : BaseRequest<GetCatalogResponse>
    {
        // Catalog by cinema. getCandyBarSessionCatalog returns the same GetCatalogResponse type
        // for a showtime, so one handler type serves both, and only the PathBuilder call decides
        // which catalog is requested.
        return  BaseRequest<GetCatalogResponse>(Request.Method.GET, PathBuilder.getCinemaCatalog(cinemaId),HeaderBuilder.authApiConsumerKey(), null, null,null,null,
            GetCatalogResponse(), handler)
    }

    //====================================================================================
    //      get candy bar purchase history
    //====================================================================================
    fun getCandyBarPurchaseHistory(handler: (GetCandyBarPurchaseHistoryResponse) -> Unit) : BaseRequest<GetCandyBarPurchaseHistoryResponse> {
        // The two catalog reads use the consumer key, but this history call sends the user-key
        // header.
        return  BaseRequest<GetCandyBarPurchaseHistoryResponse>(Request.Method.GET, PathBuilder.getCandyBarPurchaseHistory(),HeaderBuilder.authApiUserKey(), null, null,null,null,
            GetCandyBarPurchaseHistoryResponse(), handler)
    }


    //====================================================================================
    //      get candy bar session catalog
    //====================================================================================
    fun getCandyBarSessionCatalog(showtimeId:String,handler: (GetCatalogResponse) -> Unit) : BaseRequest<GetCatalogResponse> {
        // The showtime id, not a cinema id, goes into the path via PathBuilder.getSessionCatalog;
        // header and response class match getCandyBarCinemaCatalog.
        return  BaseRequest<GetCatalogResponse>(Request.Method.GET, PathBuilder.getSessionCatalog(showtimeId),HeaderBuilder.authApiConsumerKey(), null, null,null,null,
            GetCatalogResponse(), handler)
    }

    //====================================================================================
    //      get cinema movies
    //====================================================================================
    fun getCinemaMovies(cinemaId:String,handler: (GetCinemaMoviesResponse) -> Unit) : BaseRequest<GetCinemaMoviesResponse> {
        // cinemaId is forwarded to PathBuilder.getCinemaMovies, with no body, no content type and
        // the consumer-key header.
        return  BaseRequest<GetCinemaMoviesResponse>(Request.Method.GET, PathBuilder.getCinemaMovies(cinemaId),HeaderBuilder.authApiConsumerKey(), null, null,null,null, GetCinemaMoviesResponse(), handler)
    }

    //====================================================================================
    //      get Location Cinemas
    //====================================================================================
    fun getLocationCinemas(locationId:String,handler: (GetLocationCinemasResponse) -> Unit) : BaseRequest<GetLocationCinemasResponse> {
        // locationId only shapes the path. The result type GetLocationCinemasResponse is distinct
        // from the GetAllCinemasResponse returned by getAllCinemas.
        return  BaseRequest<GetLocationCinemasResponse>(Request.Method.GET, PathBuilder.getLocationCinemas(locationId),HeaderBuilder.authApiConsumerKey(), null, null,null,null,
            GetLocationCinemasResponse(), handler)
    }

    //====================================================================================
    //      get loop packages
    //====================================================================================
    fun getLoopPackages(cinemaId:String,handler: (GetLoopPackagesResponse) -> Unit) : BaseRequest<GetLoopPackagesResponse>
    {
        // This GET is keyed by cinemaId like the catalogue reads but sends the user-key header.
        // getLoopRegisterOptions uses the consumer key for the same kind of id.
        return  BaseRequest<GetLoopPackagesResponse>(Request.Method.GET, PathBuilder.getLoopPackages(cinemaId),HeaderBuilder.authApiUserKey(), null, null,null,null,
            GetLoopPackagesResponse(), handler)
    }


    //====================================================================================
    //      get loop register options
    //====================================================================================
    fun getLoopRegisterOptions(cinemaId:String,handler: (LoopRegisterOptionsResponse) -> Unit) : BaseRequest<LoopRegisterOptionsResponse>
    {
        // Arguments are listed one per line but keep the order used everywhere in this object:
        // method, path, header, two nulls, content type, body, response instance, handler. This is
        // the only GET here that passes a body, taken from BodyBuilder.getLoopRegisterOptions;
        // every other GET passes null in that position.
        return  BaseRequest<LoopRegisterOptionsResponse>(
            Request.Method.GET, PathBuilder.getLoopRegisterOptions(cinemaId),
                HeaderBuilder.authApiConsumerKey(),
                null,
                null,
                null,
                BodyBuilder.getLoopRegisterOptions(),
                LoopRegisterOptionsResponse(),
                handler)
    }


    //====================================================================================
    //      get me challenges (in progress, and completed)
    //====================================================================================
    fun getMeChallenges(handler: (GetMeChallengesResponse) -> Unit) : BaseRequest<GetMeChallengesResponse> {
        // Lists challenges through PathBuilder.getMeChallenges. The completed list comes from
        // getMeChallengesCompleted, and both parse into GetMeChallengesResponse, so a single
        // handler type can render either.
        return  BaseRequest<GetMeChallengesResponse>(Request.Method.GET, PathBuilder.getMeChallenges(),HeaderBuilder.authApiUserKey(), null, null,null,null, GetMeChallengesResponse(), handler)
    }

    // Differs from getMeChallenges only in the path, which comes from
    // PathBuilder.getMeChallengesCompleted; the header, null body and response class are
    // identical.
    fun getMeChallengesCompleted(handler: (GetMeChallengesResponse) -> Unit) : BaseRequest<GetMeChallengesResponse> {
        return  BaseRequest<GetMeChallengesResponse>(Request.Method.GET, PathBuilder.getMeChallengesCompleted(),HeaderBuilder.authApiUserKey(), null, null,null,null, GetMeChallengesResponse(), handler)
    }

    //====================================================================================
    //      post me activate challenge
    //====================================================================================
    fun postMeActivateChallenge(challengeId:String,handler: (PostMeActivateChallengeResponse) -> Unit) : BaseRequest<PostMeActivateChallengeResponse> {
        // Like the coupon activation, the id goes into the path and the body is empty.
        return  BaseRequest<PostMeActivateChallengeResponse>(Request.Method.POST, PathBuilder.postMeActivateChallenge(challengeId),HeaderBuilder.authApiUserKey(), null, null,null, JSONObject(),PostMeActivateChallengeResponse(), handler)
    }

    //====================================================================================
    //      get me
    //====================================================================================
    fun getMe(handler: (GetMeResponse) -> Unit) : BaseRequest<GetMeResponse>
    {
        // Reads the account with the user-key header. putMe writes it back through
        // PathBuilder.putMe and parses into PutMeResponse instead.
        return  BaseRequest<GetMeResponse>(Request.Method.GET, PathBuilder.getMe(),HeaderBuilder.authApiUserKey(), null, null,null,null,
            GetMeResponse(), handler)
    }

    //====================================================================================
    //      get me coupons
    //====================================================================================
    fun getMeCoupons(handler: (GetMeCouponsResponse) -> Unit) : BaseRequest<GetMeCouponsResponse>
    {
        // Coupons are listed here. A single coupon is activated by postMeActivateCoupon, which
        // puts its Int id into the path.
        return  BaseRequest<GetMeCouponsResponse>(Request.Method.GET, PathBuilder.getMeCoupons(),HeaderBuilder.authApiUserKey(), null, null,null,null,
            GetMeCouponsResponse(), handler)
    }

    //====================================================================================
    //      get me the IE card
    //====================================================================================
    fun getMeIECard(handler: (GetMeIECardResponse) -> Unit) : BaseRequest<GetMeIECardResponse>
    {
        // Body-less GET for the card. It is one of five getMeIE* reads that all send the user-key
        // header and differ only in path and response class.
        return  BaseRequest<GetMeIECardResponse>(Request.Method.GET, PathBuilder.getMeIECard(),HeaderBuilder.authApiUserKey(), null, null,null,null, GetMeIECardResponse(), handler)
    }

    //====================================================================================
    //      get meIEC code
    //====================================================================================
    fun getMeIECode(handler: (GetMeIECodeResponse) -> Unit) : BaseRequest<GetMeIECodeResponse>
    {
        // Same path as deleteMeIECode and postMeIECode; of the three, only this GET leaves the
        // code unchanged.
        return  BaseRequest<GetMeIECodeResponse>(Request.Method.GET, PathBuilder.getMeIECode(),HeaderBuilder.authApiUserKey(), null, null,null,null, GetMeIECodeResponse(), handler)
    }

    //====================================================================================
    //      get meIE details
    //====================================================================================
    fun getMeIEDetails(handler: (GetMeIEDetailsResponse) -> Unit) : BaseRequest<GetMeIEDetailsResponse>
    {
        // Details read with the same shape as the other getMeIE* functions.
        return  BaseRequest<GetMeIEDetailsResponse>(Request.Method.GET, PathBuilder.getMeIEDetails(),HeaderBuilder.authApiUserKey(), null, null,null,null, GetMeIEDetailsResponse(), handler)
    }

    //====================================================================================
    //      get meIE points
    //====================================================================================
    fun getMeIEPoints(handler: (GetMeIEPointsResponse) -> Unit) : BaseRequest<GetMeIEPointsResponse>
    {
        // GetMeIEPointsResponse is also the response type of postMeIENipGenerate and
        // postMeIENipUpdate, so those writes return data of the same shape as this read.
        return  BaseRequest<GetMeIEPointsResponse>(Request.Method.GET, PathBuilder.getMeIEPoints(),HeaderBuilder.authApiUserKey(), null, null,null,null, GetMeIEPointsResponse(), handler)
    }

    //====================================================================================
    //      get news
    //====================================================================================
    fun getNews(handler: (GetNewsResponse) -> Unit) : BaseRequest<GetNewsResponse>
    {
        // News, promos, settings, splash, states and upcoming movies are all fetched with the
        // consumer-key header, a fixed path and no body.
        return  BaseRequest<GetNewsResponse>(Request.Method.GET, PathBuilder.getNews(),HeaderBuilder.authApiConsumerKey(), null, null,null,null, GetNewsResponse(), handler)
    }

    //====================================================================================
    //      get now
    //====================================================================================
    fun getNow(cinemaId:String,offset:Int,handler: (GetNowResponse) -> Unit) : BaseRequest<GetNowResponse>
    {
        // offset is forwarded as the timeLimit argument of PathBuilder.getNow, which puts it in
        // the path's time_limit.
        return  BaseRequest<GetNowResponse>(Request.Method.GET, PathBuilder.getNow(cinemaId, offset),HeaderBuilder.authApiConsumerKey(), null, null,null,null, GetNowResponse(), handler)
    }

    //====================================================================================
    //      get promos
    //====================================================================================
    fun getPromos(handler: (GetPromosResponse) -> Unit) : BaseRequest<GetPromosResponse>
    {
        // Same pattern as getNews, against PathBuilder.getPromos.
        return  BaseRequest<GetPromosResponse>(Request.Method.GET, PathBuilder.getPromos(),HeaderBuilder.authApiConsumerKey(), null, null,null,null, GetPromosResponse(), handler)
    }

    //====================================================================================
    //      get purchase history
    //====================================================================================
    fun getPurchaseHistory(handler: (GetPurchaseHistoryResponse) -> Unit) : BaseRequest<GetPurchaseHistoryResponse>
    {
        // User-key GET. getActivePurchaseHistory uses another path with the same header and the
        // same null body.
        return  BaseRequest<GetPurchaseHistoryResponse>(Request.Method.GET, PathBuilder.getPurchaseHistory(),HeaderBuilder.authApiUserKey(), null, null,null,null, GetPurchaseHistoryResponse(), handler)
    }

    //====================================================================================
    //      get settings
    //====================================================================================
    fun getSettings(handler: (GetSettingsResponse) -> Unit) : BaseRequest<GetSettingsResponse>
    {
        // Settings read with the consumer-key header; there are no parameters, so the path is
        // fixed.
        return  BaseRequest<GetSettingsResponse>(Request.Method.GET, PathBuilder.getSettings(),HeaderBuilder.authApiConsumerKey(), null, null,null,null, GetSettingsResponse(), handler)
    }

    //====================================================================================
    //      get showtime info
    //====================================================================================
    fun getShowtimeInfo(showtimeId:String,handler: (GetShowtimeInfoResponse) -> Unit) : BaseRequest<GetShowtimeInfoResponse>
    {
        // showtimeId is forwarded to PathBuilder.getShowtimeInfo; the same kind of id also drives
        // getCandyBarSessionCatalog.
        return  BaseRequest<GetShowtimeInfoResponse>(Request.Method.GET, PathBuilder.getShowtimeInfo(showtimeId),HeaderBuilder.authApiConsumerKey(), null, null,null,null, GetShowtimeInfoResponse(), handler)
    }

    //====================================================================================
    //      get splash
    //====================================================================================
    fun getSplash(handler: (GetSplashResponse) -> Unit) : BaseRequest<GetSplashResponse>
    {
        // Splash read with the consumer-key header and no body.
        return  BaseRequest<GetSplashResponse>(Request.Method.GET, PathBuilder.getSplash(),HeaderBuilder.authApiConsumerKey(), null, null,null,null, GetSplashResponse(), handler)
    }

    //====================================================================================
    //      get states
    //====================================================================================
    fun getStates(handler: (GetStatesResponse) -> Unit) : BaseRequest<GetStatesResponse>
    {
        // States read with the same fixed-path pattern as getSettings.
        return  BaseRequest<GetStatesResponse>(Request.Method.GET, PathBuilder.getStates(),HeaderBuilder.authApiConsumerKey(), null, null,null,null, GetStatesResponse(), handler)
    }

    //====================================================================================
    //      get  upcoming movies
    //====================================================================================
    fun getUpcomingMovies(handler: (GetUpcomingMoviesResponse) -> Unit) : BaseRequest<GetUpcomingMoviesResponse>
    {
        // Upcoming movies are requested with the consumer-key header and no cinema or area id,
        // unlike getCinemaMovies and getAreaMovies.
        return  BaseRequest<GetUpcomingMoviesResponse>(Request.Method.GET, PathBuilder.getUpcomingMovies(),HeaderBuilder.authApiConsumerKey(), null, null,null,null, GetUpcomingMoviesResponse(), handler)
    }

    //====================================================================================
    //      get walllet card balance
    //====================================================================================
    fun getWalletCardBalance(id:Int,handler: (GetWalletCardBalanceResponse) -> Unit) : BaseRequest<GetWalletCardBalanceResponse>
    {
        // The wallet card id is an Int here, as in deleteWalletCard, and
        // PathBuilder.getWalletCardBalance embeds it in the path.
        return  BaseRequest<GetWalletCardBalanceResponse>(Request.Method.GET, PathBuilder.getWalletCardBalance(id),HeaderBuilder.authApiUserKey(), null, null,null,null,
            GetWalletCardBalanceResponse(), handler)
    }


    //====================================================================================
    //      get walllet cards
    //====================================================================================
    fun getWalletCards(handler: (GetWalletCardsResponse) -> Unit) : BaseRequest<GetWalletCardsResponse>
    {
        // Lists the user's wallet cards under the user-key header. Single-card calls such as
        // getWalletCardBalance and deleteWalletCard take an Int card id instead.
        return  BaseRequest<GetWalletCardsResponse>(Request.Method.GET, PathBuilder.getWalletCards(),HeaderBuilder.authApiUserKey(), null, null,null,null,
            GetWalletCardsResponse(), handler)
    }

    //====================================================================================
    //      get walllet cards by category
    //====================================================================================
    fun getWalletCardsBuyOptions(type: String, handler: (GetWalletCardsBuyOptionsResponse) -> Unit) : BaseRequest<GetWalletCardsBuyOptionsResponse>
    {
        // The type string is forwarded to PathBuilder.getWalletCardsBuyOptionsByCategory, so the
        // function name and the path builder name differ; a search for either name should find
        // this call.
        return  BaseRequest<GetWalletCardsBuyOptionsResponse>(Request.Method.GET, PathBuilder.getWalletCardsBuyOptionsByCategory(type),HeaderBuilder.authApiUserKey(), null, null,null,null,
            GetWalletCardsBuyOptionsResponse(), handler)
    }

    //====================================================================================
    //      post buy complete
    //====================================================================================
    fun postBuyComplete(buyCompleteInputModel: CompleteTransactionInputModel, handler: (postBuyCompleteResponse) -> Unit) : BaseRequest<postBuyCompleteResponse> {
        // BodyBuilder.postBuyComplete is called with one argument here, while postPaymentUrl and
        // postSmartUrl pass true as a second argument, so the same input model can yield different
        // bodies depending on the caller. This request sets the JSON content type and the user-key
        // header.
        return  BaseRequest<postBuyCompleteResponse>(Request.Method.POST, PathBuilder.postBuyComplete(),HeaderBuilder.authApiUserKey(),null, null,ContentTypeBuilder.getApplicationJSON(), BodyBuilder.postBuyComplete(buyCompleteInputModel),
            postBuyCompleteResponse(), handler)
    }

    //====================================================================================
    //      checout stripe, creates payment intent
    //====================================================================================
    fun postCheckoutStripeCreatePaymentIntent(transactionInputModel: CompleteTransactionInputModel, handler: (StripeCreatePaymentIntentResponse) -> Unit) : BaseRequest<StripeCreatePaymentIntentResponse>
    {
        // The body is built by the same BodyBuilder.postBuyComplete used for a plain buy complete
        // (its Stripe data comes from stripePaymentMethodId). Any field added to the buy-complete body therefore also reaches
        // this payment-intent request.
        return BaseRequest<StripeCreatePaymentIntentResponse>(Request.Method.POST, PathBuilder.postCheckoutStripeCreatePaymentIntent(),HeaderBuilder.authApiUserKey(), null,null,ContentTypeBuilder.getApplicationJSON(), BodyBuilder.postBuyComplete(transactionInputModel),
            StripeCreatePaymentIntentResponse(), handler)
    }

    //====================================================================================
    //     checkout stripe, get the  payment intent status
    //====================================================================================
    fun postCheckoutStripePaymentStatus(transactionId:String, handler: (CheckoutStripePaymentStatusResponse) -> Unit) : BaseRequest<CheckoutStripePaymentStatusResponse> {
        // Sends the transaction id in a JSON body to PathBuilder.postStripePaymentStatus.
        // postLoopPackagesStripePaymentStatus, postRegisterStripePaymentStatus and
        // postWalletCardPaymentStatus use the same path and body builder. Only the response class
        // passed here decides how the answer is parsed, so calling the wrong status function
        // yields the wrong model type.
        return  BaseRequest<CheckoutStripePaymentStatusResponse>(Request.Method.POST, PathBuilder.postStripePaymentStatus(),HeaderBuilder.authApiUserKey(), null, null,ContentTypeBuilder.getApplicationJSON(), BodyBuilder.postStripePaymentStatus(transactionId),
            CheckoutStripePaymentStatusResponse(), handler)
    }


    //====================================================================================
    //     post contact
    //====================================================================================
    fun postContactUs(contactUsInputModel: ContactUsInputModel,handler: (PostContact) -> Unit) : BaseRequest<PostContact> {
        // The contact form posts with the consumer-key header, a body from BodyBuilder.postContact
        // and a null content type.
        return  BaseRequest<PostContact>(Request.Method.POST, PathBuilder.postContact(),HeaderBuilder.authApiConsumerKey(), null, null,null, BodyBuilder.postContact(contactUsInputModel), PostContact(), handler)
    }


    //====================================================================================
    //     post coupon info
    //====================================================================================
    fun postCouponInfo(input: CouponInfoInputModel, handler: (PostCouponInfoResponse) -> Unit) : BaseRequest<PostCouponInfoResponse> {
        // The response object is constructed with the input model, PostCouponInfoResponse(input);
        // every other request here starts from a no-argument response, so only this one hands its
        // input to the response instance. The header is the consumer key.
        return  BaseRequest<PostCouponInfoResponse>(Request.Method.POST, PathBuilder.getCouponInfo(), HeaderBuilder.authApiConsumerKey(), null, null ,null, BodyBuilder.postCouponInfo(input), PostCouponInfoResponse(input), handler)
    }


    //====================================================================================
    //      post create billing agreement
    //====================================================================================
    fun postCreateBillingAgreement(handler: (postCreateBillingAgreementResponse) -> Unit) : BaseRequest<postCreateBillingAgreementResponse> {
        // Sends an empty JSONObject with the JSON content type and the consumer-key header; no
        // caller data goes into this request.
        return  BaseRequest<postCreateBillingAgreementResponse>(Request.Method.POST, PathBuilder.postCreateBillingAgreement(),HeaderBuilder.authApiConsumerKey(), null, null,ContentTypeBuilder.getApplicationJSON(), JSONObject(), postCreateBillingAgreementResponse(), handler)
    }

    //====================================================================================
    //      post create paypal
    //====================================================================================
    fun postCreatePaypal(paypalInputModel: PaypalInputModel,handler: (postCreatePaypalResponse) -> Unit) : BaseRequest<postCreatePaypalResponse> {
        // PayPal creation posts the body from BodyBuilder.postCreatePaypal. It shares the
        // consumer-key header and JSON content type with postCreateBillingAgreement, which sends
        // an empty body instead.
        return  BaseRequest<postCreatePaypalResponse>(Request.Method.POST, PathBuilder.postCreatePaypal(),HeaderBuilder.authApiConsumerKey(), null, null,ContentTypeBuilder.getApplicationJSON(), BodyBuilder.postCreatePaypal(paypalInputModel), postCreatePaypalResponse(), handler)
    }

    //====================================================================================
    //      post delete my account
    //====================================================================================
    fun postDeleteMyAccount(handler: (PostDeleteMyAccountResponse) -> Unit) : BaseRequest<PostDeleteMyAccountResponse>
    {
        // Although it has no parameters, this POST sends a body built by
        // BodyBuilder.postDeleteMyAccount, with the user-key header and a null content type.
        return  BaseRequest<PostDeleteMyAccountResponse>(Request.Method.POST, PathBuilder.postDeleteMyAccount(),HeaderBuilder.authApiUserKey(), null, null,null, BodyBuilder.postDeleteMyAccount(), PostDeleteMyAccountResponse(), handler)
    }

    //====================================================================================
    //      post unsuscribes user from premiere
    //====================================================================================
    fun postDeletePremiere(userData: DeletePremiereInputModel, handler: (DeletePremiereResponse) -> Unit) : BaseRequest<DeletePremiereResponse>
    {
        // Shares PathBuilder.postPremiere with postSetPremiere; the literal "unsubscribe" versus
        // "subscribe" is the only path difference. Both strings have to stay in step with what
        // PathBuilder.postPremiere expects.
        return  BaseRequest<DeletePremiereResponse>(Request.Method.POST, PathBuilder.postPremiere("unsubscribe"),HeaderBuilder.authApiConsumerKey(), null, null,ContentTypeBuilder.getApplicationJSON(), BodyBuilder.postDeletePremiere(userData), DeletePremiereResponse(), handler)
    }

    //====================================================================================
    //     post invalidate transaction
    //====================================================================================
    fun postInvalidateTransaction(transaction: InvalidateTransactionInputModel, handler: (PostInvalidateTransactionResponse) -> Unit) : BaseRequest<PostInvalidateTransactionResponse> {
        // Consumer-key POST with the JSON content type; the body comes from
        // BodyBuilder.postInvalidateTransaction.
        return  BaseRequest<PostInvalidateTransactionResponse>(Request.Method.POST, PathBuilder.postInvalidateTransaction(),HeaderBuilder.authApiConsumerKey(), null, null,ContentTypeBuilder.getApplicationJSON(), BodyBuilder.postInvalidateTransaction(transaction), PostInvalidateTransactionResponse(), handler)
    }

    //====================================================================================
    //     login
    //====================================================================================
    fun postLogin(input: LoginInputModel, handler: (PostLoginResponse) -> Unit) : BaseRequest<PostLoginResponse>
    {
        // Login sends the consumer-key header. postRegister parses into the same
        // PostLoginResponse, so a handler written for login also accepts a register result.
        return  BaseRequest<PostLoginResponse>(Request.Method.POST, PathBuilder.postLogin(), HeaderBuilder.authApiConsumerKey(), null, null ,ContentTypeBuilder.getApplicationJSON(), BodyBuilder.postLogin(input), PostLoginResponse(), handler)
    }

    //====================================================================================
    //     get loop migration options
    //====================================================================================
    fun postLoopMigrationOptions(handler: (LoopProcedureOptionsResponse) -> Unit) : BaseRequest<LoopProcedureOptionsResponse> {
        // postLoopMigrationOptions, postLoopRenewalOptions and postLoopSignUpOptions all send
        // BodyBuilder.postLoopProcedureOptions and parse into LoopProcedureOptionsResponse. Only
        // the path differs, and only sign-up takes a cinema id.
        return  BaseRequest<LoopProcedureOptionsResponse>(Request.Method.POST, PathBuilder.postLoopMigrationOptions(),HeaderBuilder.authApiUserKey(), null, null,null, BodyBuilder.postLoopProcedureOptions(), LoopProcedureOptionsResponse(), handler)
    }


    //====================================================================================
    //     loop package stripe, creates payment intent
    //====================================================================================
    fun postLoopPackagesStripeCreatePaymentIntent(input: PostLoopPackagesPaymentInputModel, handler: (StripeCreatePaymentIntentResponse) -> Unit) : BaseRequest<StripeCreatePaymentIntentResponse>
    {
        // Loop package intents have their own path and body builder but return the generic
        // StripeCreatePaymentIntentResponse, like the checkout, register and wallet intents.
        // postLoopStripeCreatePaymentIntent is the one create-intent call with its own response
        // class.
        return  BaseRequest<StripeCreatePaymentIntentResponse>(Request.Method.POST, PathBuilder.postLoopPackagesStripeCreatePaymentIntent(),HeaderBuilder.authApiUserKey(), null, null,ContentTypeBuilder.getApplicationJSON(), BodyBuilder.postLoopPackagesStripeCreatePaymentIntent(input),
            StripeCreatePaymentIntentResponse(), handler)
    }


    //====================================================================================
    //     loop package stripe, get the  payment intent status
    //====================================================================================
    fun postLoopPackagesStripePaymentStatus(transactionId: String, handler: (LoopPackagesStripePaymentStatusResponse) -> Unit) : BaseRequest<LoopPackagesStripePaymentStatusResponse>
    {
        // Uses the same shared status path and body as postCheckoutStripePaymentStatus. The
        // transaction id in the body, not the path, identifies the payment, and
        // LoopPackagesStripePaymentStatusResponse decides the parsed shape.
        return  BaseRequest<LoopPackagesStripePaymentStatusResponse>(Request.Method.POST, PathBuilder.postStripePaymentStatus(),HeaderBuilder.authApiUserKey(), null, null,ContentTypeBuilder.getApplicationJSON(), BodyBuilder.postStripePaymentStatus(transactionId),
            LoopPackagesStripePaymentStatusResponse(), handler)
    }

    //====================================================================================
    //     get loop renewal options
    //====================================================================================
    fun postLoopRenewalOptions(handler: (LoopProcedureOptionsResponse) -> Unit) : BaseRequest<LoopProcedureOptionsResponse>
    {
        // Renewal variant of the loop procedure options: fixed path, shared body builder, user-key
        // header and null content type.
        return  BaseRequest<LoopProcedureOptionsResponse>(Request.Method.POST, PathBuilder.postLoopRenewalOptions(),HeaderBuilder.authApiUserKey(), null, null,null, BodyBuilder.postLoopProcedureOptions(), LoopProcedureOptionsResponse(), handler)
    }


    //====================================================================================
    //      get loop signup options
    //====================================================================================
    fun postLoopSignUpOptions(cinemaId:String,handler: (LoopProcedureOptionsResponse) -> Unit) : BaseRequest<LoopProcedureOptionsResponse>
    {
        // The only loop options call whose path carries an id: cinemaId is passed to
        // PathBuilder.postLoopSignUpOptions.
        return  BaseRequest<LoopProcedureOptionsResponse>(Request.Method.POST, PathBuilder.postLoopSignUpOptions(cinemaId),HeaderBuilder.authApiUserKey(), null, null,null,BodyBuilder.postLoopProcedureOptions(), LoopProcedureOptionsResponse(), handler)
    }

    //====================================================================================
    //     loop stripe, creates payment intent
    //====================================================================================
    fun postLoopStripeCreatePaymentIntent(input: PostLoopPaymentInputModel,handler: (LoopStripeCreatePaymentIntentResponse) -> Unit) : BaseRequest<LoopStripeCreatePaymentIntentResponse>
    {
        // Unlike the other create-intent calls, this one parses into
        // LoopStripeCreatePaymentIntentResponse. The body comes from
        // BodyBuilder.postLoopStripeCreatePaymentIntent, sent with the JSON content type.
        return  BaseRequest<LoopStripeCreatePaymentIntentResponse>(Request.Method.POST, PathBuilder.postLoopStripeCreatePaymentIntent(),HeaderBuilder.authApiUserKey(), null, null,ContentTypeBuilder.getApplicationJSON(), BodyBuilder.postLoopStripeCreatePaymentIntent(input),
            LoopStripeCreatePaymentIntentResponse(), handler)
    }

    //====================================================================================
    //     activate coupon
    //====================================================================================
    fun postMeActivateCoupon(couponId:Int,handler: (PostMeActivateCouponResponse) -> Unit) : BaseRequest<PostMeActivateCouponResponse> {
        // The Int coupon id goes into the path via PathBuilder.postActivateCoupon, and the body is
        // whatever BodyBuilder.postMeCouponActivate returns.
        return  BaseRequest<PostMeActivateCouponResponse>(Request.Method.POST, PathBuilder.postActivateCoupon(couponId),HeaderBuilder.authApiUserKey(), null, null,null, BodyBuilder.postMeCouponActivate(),PostMeActivateCouponResponse(), handler)
    }

    //====================================================================================
    //    avatar
    //====================================================================================
    fun postMeAvatar(imageBitmap: Bitmap,handler: (PostMeAvatarResponse) -> Unit) : BaseMultipartRequest<PostMeAvatarResponse> {
        // The avatar is encoded in memory before the request is built, so the multipart request
        // receives only bytes and never the Bitmap.
        val stream = ByteArrayOutputStream()
        // JPEG at quality 100 keeps fidelity, so the upload size grows with the bitmap's pixel
        // count.
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        // ByteArrayOutputStream.toByteArray returns a copy of the buffer, so the array stays valid
        // after the stream goes out of scope.
        val byteArray = stream.toByteArray()
        // The caller's bitmap is recycled here, after its bytes were taken, so any later draw or
        // compress on that Bitmap object fails; callers have to pass a bitmap they no longer need.
        // Moving this line above compress would leave nothing to encode.
        imageBitmap.recycle()

        // No HTTP method or content type is passed. BaseMultipartRequest receives only the path,
        // the user-key header, the JPEG bytes, a new response instance and the handler.
        return BaseMultipartRequest(PathBuilder.postMeAvatar(), HeaderBuilder.authApiUserKey(),byteArray,PostMeAvatarResponse(),handler)
    }

    //====================================================================================
    //      upate meIEC code
    //====================================================================================
    fun postMeIECode(input: PostMeIECodeInput, handler: (GetMeIECodeResponse) -> Unit) : BaseRequest<GetMeIECodeResponse>
    {
        // POST to the same PathBuilder.getMeIECode path that getMeIECode reads and deleteMeIECode
        // clears. The body is built from the PostMeIECodeInput by BodyBuilder.postMeIECode.
        return  BaseRequest<GetMeIECodeResponse>(Request.Method.POST, PathBuilder.getMeIECode(),HeaderBuilder.authApiUserKey(), null, null,null, BodyBuilder.postMeIECode(input), GetMeIECodeResponse(), handler)
    }

    //====================================================================================
    //     validate meIEC code
    //====================================================================================
    fun postMeIECodeValidate(input: MeIECodeInput,handler: (PostMeIECodeValidateResponse) -> Unit) : BaseRequest<PostMeIECodeValidateResponse>
    {
        // Validation has its own path and response class, while postMeIECode returns the same
        // GetMeIECodeResponse as the read.
        return  BaseRequest<PostMeIECodeValidateResponse>(Request.Method.POST, PathBuilder.postMeIECodeValidate(),HeaderBuilder.authApiUserKey(), null, null,null, BodyBuilder.postMeIECodeValidate(input), PostMeIECodeValidateResponse(), handler)
    }

    //====================================================================================
    //     generate meIE nip
    //====================================================================================
    @Throws(JSONException::class)
    fun postMeIENipGenerate(input: MeIENipGenerateInput,handler: (GetMeIEPointsResponse) -> Unit) : BaseRequest<GetMeIEPointsResponse> {
        // @Throws turns JSONException into a checked exception for Java callers of this function;
        // Kotlin callers are not forced to catch it. The path comes from a get-named PathBuilder
        // function although the verb is POST.
        return  BaseRequest<GetMeIEPointsResponse>(Request.Method.POST, PathBuilder.getMeIENipGenerate(),HeaderBuilder.authApiUserKey(), null, null,null, BodyBuilder.postMeIENipGenerate(input), GetMeIEPointsResponse(), handler)
    }

    //====================================================================================
    //     update meIE nip
    //====================================================================================
    fun postMeIENipUpdate(input: PostMeIENipUpdateInput, handler: (GetMeIEPointsResponse) -> Unit) : BaseRequest<GetMeIEPointsResponse> {
        // Update counterpart of postMeIENipGenerate: the path comes from
        // PathBuilder.getMeIENipUpdate, the body from BodyBuilder.postMeIENipUpdate, and the
        // result is parsed into GetMeIEPointsResponse. It carries no @Throws declaration.
        return  BaseRequest<GetMeIEPointsResponse>(Request.Method.POST, PathBuilder.getMeIENipUpdate(),HeaderBuilder.authApiUserKey(), null, null,null, BodyBuilder.postMeIENipUpdate(input), GetMeIEPointsResponse(), handler)
    }

    //====================================================================================
    //     pre checkout
    //====================================================================================
    fun postMePreCheckout(input: MePreCheckoutInputModel,handler: (PostMePreCheckoutResponse) -> Unit) : BaseRequest<PostMePreCheckoutResponse> {
        // User-key POST with a null content type; BodyBuilder.postMePreCheckout turns the
        // MePreCheckoutInputModel into the body.
        return  BaseRequest<PostMePreCheckoutResponse>(Request.Method.POST, PathBuilder.postMePreCheckout(),HeaderBuilder.authApiUserKey(), null, null,null, BodyBuilder.postMePreCheckout(input), PostMePreCheckoutResponse(), handler)
    }

    //====================================================================================
    //      post NIPValidation
    //====================================================================================
    fun postNIPValidation(nipValidationInputModel: NIPValidationInputModel, handler: (PostNIPValidationResponse) -> Unit) : BaseRequest<PostNIPValidationResponse>
    {
        // The body builder is BodyBuilder.postValidateNIP, whose name differs in word order from
        // PathBuilder.postNIPValidation, but both belong to this request. It uses the JSON content
        // type and the user-key header.
        return  BaseRequest<PostNIPValidationResponse>(Request.Method.POST, PathBuilder.postNIPValidation(), HeaderBuilder.authApiUserKey(),null,null,ContentTypeBuilder.getApplicationJSON(), BodyBuilder.postValidateNIP(nipValidationInputModel), PostNIPValidationResponse(), handler)
    }

    //====================================================================================
    //      post payment suggestions
    //====================================================================================
    fun postPaymentSuggestions(paymentSuggestionsInputModel: PaymentSuggestionsInputModel,ies:ArrayList<IEPointModel>?, handler: (PostPaymentSuggestionsResponse) -> Unit) : BaseRequest<PostPaymentSuggestionsResponse>
    {
        // ies may be null and is passed as is to BodyBuilder.postPaymentSuggestion together with
        // the input model, so that builder decides what an absent points list does to the body.
        return  BaseRequest<PostPaymentSuggestionsResponse>(Request.Method.POST, PathBuilder.postPaymentSuggestion(),
            HeaderBuilder.authApiUserKey(),null,
            null, ContentTypeBuilder.getApplicationJSON(),
            BodyBuilder.postPaymentSuggestion(paymentSuggestionsInputModel,ies),
            PostPaymentSuggestionsResponse(), handler)
    }


    //====================================================================================
    //      post payment url
    //====================================================================================
    fun postPaymentUrl(buyCompleteInputModel: CompleteTransactionInputModel, handler: (PostPaymentUrlResponse) -> Unit) : BaseRequest<PostPaymentUrlResponse>
    {
        // Reuses the buy-complete body but passes true as the extra argument, as postSmartUrl
        // does, while postBuyComplete and postCheckoutStripeCreatePaymentIntent call the builder
        // without it. The path comes from PathBuilder.getPaymentUrl even though the verb is POST.
        return  BaseRequest<PostPaymentUrlResponse>(Request.Method.POST, PathBuilder.getPaymentUrl(), HeaderBuilder.authApiUserKey(),null,
            null, ContentTypeBuilder.getApplicationJSON(), BodyBuilder.postBuyComplete(buyCompleteInputModel,true),
            PostPaymentUrlResponse(), handler)
    }

    //====================================================================================
    //     recover pass
    //====================================================================================
    fun postRecoverPass(input: RecoverPassInputModel, handler: (PostRecoverPass) -> Unit) : BaseRequest<PostRecoverPass>
    {
        // Password recovery posts the body from BodyBuilder.postRecoverMail with the user-key
        // header, while postLogin and postRegister send the consumer key.
        return  BaseRequest<PostRecoverPass>(Request.Method.POST, PathBuilder.getRecoverPass(), HeaderBuilder.authApiUserKey(), null, null ,null, BodyBuilder.postRecoverMail(input), PostRecoverPass(), handler)
    }

    //====================================================================================
    //     register
    //====================================================================================
    fun postRegister(input: PostRegisterInputModel, handler: (PostLoginResponse) -> Unit) : BaseRequest<PostLoginResponse>
    {
        // Register returns PostLoginResponse, the same class as postLogin.
        // postRegisterStripeCreatePaymentIntent sends the same BodyBuilder.postRegister body, but
        // with the user-key header.
        return  BaseRequest<PostLoginResponse>(Request.Method.POST, PathBuilder.postRegister(), HeaderBuilder.authApiConsumerKey(), null, null ,ContentTypeBuilder.getApplicationJSON(), BodyBuilder.postRegister(input), PostLoginResponse(), handler)
    }

    //====================================================================================
    //      register stripe, creates payment intent
    //====================================================================================
    fun postRegisterStripeCreatePaymentIntent( input: PostRegisterInputModel, handler: (StripeCreatePaymentIntentResponse) -> Unit) : BaseRequest<StripeCreatePaymentIntentResponse>
    {
        // Sends the registration body from BodyBuilder.postRegister to the Stripe intent path, so
        // any field added to the register body also reaches this request. The result is the
        // generic StripeCreatePaymentIntentResponse.
        return  BaseRequest<StripeCreatePaymentIntentResponse>(Request.Method.POST, PathBuilder.postRegisterStripeCreatePaymentIntent(),HeaderBuilder.authApiUserKey(), null, null,ContentTypeBuilder.getApplicationJSON(), BodyBuilder.postRegister(input),
            StripeCreatePaymentIntentResponse(), handler)
    }

    //====================================================================================
    //      register stripe, get the  payment intent status
    //====================================================================================
    fun postRegisterStripePaymentStatus(transactionId:String, handler: (RegisterStripePaymentStatusResponse) -> Unit) : BaseRequest<RegisterStripePaymentStatusResponse>
    {
        // Shared Stripe status path and body, parsed into RegisterStripePaymentStatusResponse. The
        // request shape is identical to the checkout, loop package and wallet status calls.
        return  BaseRequest<RegisterStripePaymentStatusResponse>(Request.Method.POST, PathBuilder.postStripePaymentStatus(),HeaderBuilder.authApiUserKey(), null, null,ContentTypeBuilder.getApplicationJSON(), BodyBuilder.postStripePaymentStatus(transactionId),
            RegisterStripePaymentStatusResponse(), handler)
    }

    //====================================================================================
    //     select seat
    //====================================================================================
    fun postSelectSeat(transaction: TransactionSeatInputModel, handler: (PostSelectSeatResponse) -> Unit) : BaseRequest<PostSelectSeatResponse> {
        // Seat and ticket selection use the consumer-key header with the JSON content type, and
        // each has its own path and body builder.
        return  BaseRequest<PostSelectSeatResponse>(Request.Method.POST, PathBuilder.postSelectSeat(),HeaderBuilder.authApiConsumerKey(), null, null,ContentTypeBuilder.getApplicationJSON(), BodyBuilder.postSelectSeat(transaction), PostSelectSeatResponse(), handler)
    }

    //====================================================================================
    //     select ticket
    //====================================================================================
    fun postSelectTicket(transaction: TransactionTicketInputModel, handler: (PostSelectTicketResponse) -> Unit) : BaseRequest<PostSelectTicketResponse> {
        // Ticket counterpart of postSelectSeat, built from a TransactionTicketInputModel.
        return  BaseRequest<PostSelectTicketResponse>(Request.Method.POST, PathBuilder.postSelectTicket(),HeaderBuilder.authApiConsumerKey(), null, null,ContentTypeBuilder.getApplicationJSON(), BodyBuilder.postSelectTicket(transaction), PostSelectTicketResponse(), handler)
    }

    //====================================================================================
    //     suscribes user to premiere
    //====================================================================================
    fun postSetPremiere(userData: SetPremiereInputModel, handler: (SetPremiereResponse) -> Unit) : BaseRequest<SetPremiereResponse>
    {
        // Subscribes through PathBuilder.postPremiere("subscribe"). The body comes from
        // BodyBuilder.postSetPremiere and the header is the consumer key.
        return  BaseRequest<SetPremiereResponse>(Request.Method.POST, PathBuilder.postPremiere("subscribe"),HeaderBuilder.authApiConsumerKey(), null, null,ContentTypeBuilder.getApplicationJSON(), BodyBuilder.postSetPremiere(userData), SetPremiereResponse(), handler)
    }

    //====================================================================================
    //      post smart url
    //====================================================================================
    fun postSmartUrl(buyCompleteInputModel: CompleteTransactionInputModel, handler: (PostSmartUrlResponse) -> Unit) : BaseRequest<PostSmartUrlResponse>
    {
        // Sends the same body as postPaymentUrl, BodyBuilder.postBuyComplete with true, to
        // PathBuilder.getSmartUrl; the two requests differ only in path and response class.
        return  BaseRequest<PostSmartUrlResponse>(Request.Method.POST, PathBuilder.getSmartUrl(),HeaderBuilder.authApiUserKey(), null,
            null, ContentTypeBuilder.getApplicationJSON(), BodyBuilder.postBuyComplete(buyCompleteInputModel,true),
            PostSmartUrlResponse(), handler)
    }

    //====================================================================================
    //      post verify email
    //====================================================================================
    fun postVerifyEmail(userData: PostVerifyEmailInputModel,handler: (PostVerifyEmailResponse) -> Unit) : BaseRequest<PostVerifyEmailResponse>
    {
        // Posts to PathBuilder.postRegister, the same path and header as postRegister. The body
        // comes from BodyBuilder.postEmailVerification and the response class is
        // PostVerifyEmailResponse.
        return  BaseRequest<PostVerifyEmailResponse>(Request.Method.POST, PathBuilder.postRegister(), HeaderBuilder.authApiConsumerKey(), null, null ,ContentTypeBuilder.getApplicationJSON(), BodyBuilder.postEmailVerification(userData), PostVerifyEmailResponse(), handler)
    }

    //====================================================================================
    //      post verify phone
    //====================================================================================
    fun postVerifyPhone(inputModel: PostVerifyPhoneInputModel,handler: (PostVerifyPhoneResponse) -> Unit) : BaseRequest<PostVerifyPhoneResponse>
    {
        // The path comes from PathBuilder.putPhone while the verb is POST. The body from
        // BodyBuilder.putPhoneVerification, the JSON content type and the user-key header complete
        // the request.
        return  BaseRequest<PostVerifyPhoneResponse>(Request.Method.POST, PathBuilder.putPhone(), HeaderBuilder.authApiUserKey(), null,null, ContentTypeBuilder.getApplicationJSON(), BodyBuilder.putPhoneVerification(inputModel), PostVerifyPhoneResponse(), handler)
    }


    //====================================================================================
    //      post Wallet add physical card confirmation
    //====================================================================================
    fun postWalletAddPhysicalCardConfirmation(input:PostWalletAddPhysicalCardValidationInputModel,handler: (PostWalletAddPhysicalCardConfirmationResponse) -> Unit) : BaseRequest<PostWalletAddPhysicalCardConfirmationResponse>
    {
        // The confirmation step reuses BodyBuilder.postWalletAddPhysicalCardValidation and the
        // same input type as the validation step, so both steps send the same body to different
        // paths. The content type is null here.
        return  BaseRequest<PostWalletAddPhysicalCardConfirmationResponse>(Request.Method.POST, PathBuilder.postWalletAddPhysicalCardConfirmation(), HeaderBuilder.authApiUserKey(), null,null, null, BodyBuilder.postWalletAddPhysicalCardValidation(input), PostWalletAddPhysicalCardConfirmationResponse(), handler)
    }

    //====================================================================================
    //      post Wallet add physical card validation
    //====================================================================================
    fun postWalletAddPhysicalCardValidation(input:PostWalletAddPhysicalCardValidationInputModel,handler: (PostWalletAddPhysicalCardValidationResponse) -> Unit) : BaseRequest<PostWalletAddPhysicalCardValidationResponse>
    {
        // Validation step: same body and input type as postWalletAddPhysicalCardConfirmation, sent
        // to PathBuilder.postWalletAddPhysicalCardValidation and parsed into its own response
        // class.
        return  BaseRequest<PostWalletAddPhysicalCardValidationResponse>(Request.Method.POST, PathBuilder.postWalletAddPhysicalCardValidation(), HeaderBuilder.authApiUserKey(), null,null, null, BodyBuilder.postWalletAddPhysicalCardValidation(input), PostWalletAddPhysicalCardValidationResponse(), handler)
    }


    //====================================================================================
    //      post Wallet create Payment Intent
    //====================================================================================
    fun postWalletCardCreatePaymentIntent(input:PostWalletCreatePaymentIntentInputModel,handler: (StripeCreatePaymentIntentResponse) -> Unit) : BaseRequest<StripeCreatePaymentIntentResponse>
    {
        // The wallet intent passes a null content type, while the checkout and loop intent calls
        // pass the JSON content type. The response is the shared
        // StripeCreatePaymentIntentResponse.
        return  BaseRequest<StripeCreatePaymentIntentResponse>(Request.Method.POST, PathBuilder.postWalletCreatePaymentIntent(), HeaderBuilder.authApiUserKey(), null,null, null, BodyBuilder.postWalletCreateStripePaymentIntent(input), StripeCreatePaymentIntentResponse(), handler)
    }


    //====================================================================================
    //      post Wallet card payment status
    //====================================================================================
    fun postWalletCardPaymentStatus(transactionId:String, handler: (PostWalletCardStripePaymentStatusResponse) -> Unit) : BaseRequest<PostWalletCardStripePaymentStatusResponse> {
        // Shared Stripe status request, parsed into PostWalletCardStripePaymentStatusResponse.
        return  BaseRequest<PostWalletCardStripePaymentStatusResponse>(Request.Method.POST, PathBuilder.postStripePaymentStatus(),HeaderBuilder.authApiUserKey(), null, null,ContentTypeBuilder.getApplicationJSON(),
            BodyBuilder.postStripePaymentStatus(transactionId),
            PostWalletCardStripePaymentStatusResponse(), handler)
    }

    //====================================================================================
    //     update fcm
    //====================================================================================
    fun putFCM(input: FCMInputModel, handler: (PutFCMResponse) -> Unit) : BaseRequest<PutFCMResponse>
    {
        // putFCM and putMeFCM both send the BodyBuilder.putFCM body with PUT and the user-key
        // header, and both parse into PutFCMResponse; only PathBuilder.putFCM versus
        // PathBuilder.putMeFCM differs.
        return  BaseRequest<PutFCMResponse>(Request.Method.PUT, PathBuilder.putFCM(), HeaderBuilder.authApiUserKey(), null, null ,null, BodyBuilder.putFCM(input), PutFCMResponse(), handler)
    }


    //====================================================================================
    //     update me
    //====================================================================================
    fun putMe(userData: PutMeInputModel,handler: (PutMeResponse) -> Unit) : BaseRequest<PutMeResponse>
    {
        // putMe is the only PUT here that sets the JSON content type; the two FCM PUTs pass null
        // in that position.
        return  BaseRequest<PutMeResponse>(Request.Method.PUT, PathBuilder.putMe(),HeaderBuilder.authApiUserKey(), null, null,ContentTypeBuilder.getApplicationJSON(), BodyBuilder.putMe(userData), PutMeResponse(), handler)
    }

    //====================================================================================
    //      update me fcm
    //====================================================================================
    fun putMeFCM(input: FCMInputModel, handler: (PutFCMResponse) -> Unit) : BaseRequest<PutFCMResponse>
    {
        // Same body, header and response as putFCM, sent to PathBuilder.putMeFCM.
        return  BaseRequest<PutFCMResponse>(Request.Method.PUT, PathBuilder.putMeFCM(), HeaderBuilder.authApiUserKey(), null, null ,null, BodyBuilder.putFCM(input), PutFCMResponse(), handler)
    }

    //====================================================================================
    //      remove candy bar favourite
    //====================================================================================
    fun removeCandyBarFav(itemId:String,handler: (PostCandyBarFavResponse) -> Unit) : BaseRequest<PostCandyBarFavResponse> {
        // DELETE goes through buildCandyBarFav, so the empty JSONObject body built there is passed
        // for removal too, and the response is still parsed as PostCandyBarFavResponse.
        return  buildCandyBarFav(itemId,Request.Method.DELETE,handler)
    }
}
