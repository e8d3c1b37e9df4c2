/*
 * Routes one finished service call to the callback of the manager interface that asked for it. The
 * integer type picks a branch that casts the stored listener and response to the concrete
 * interface and response class for that request kind, so the pair given to the constructor must
 * match the type. Every branch first calls finishService. It then reports the response's error, or
 * the payload through a success callback, or, in some branches, a new TrinumError when the
 * expected payload is missing. Several branches also write the payload into static fields on the
 * manager classes before notifying the listener. As a () -> Unit, an instance can be handed to
 * anything that runs a no-argument function, and all of its work happens only when it is invoked.
 */
package app.callbacks3

import com.teldarex.trinum.trinumdal.managers.BaseManager
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import com.teldarex.trinum.trinumdal.managers.ContactManager
import com.teldarex.trinum.trinumdal.managers.LocationManager
import com.teldarex.trinum.trinumdal.managers.MoviesManager
import com.teldarex.trinum.trinumdal.managers.NewManager
import com.teldarex.trinum.trinumdal.managers.PromoManager
import com.teldarex.trinum.trinumdal.managers.SettingsManager
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.BaseResponse
import com.teldarex.trinum.trinumdal.responses.CheckoutStripePaymentStatusResponse
import com.teldarex.trinum.trinumdal.responses.DeletePremiereResponse
import com.teldarex.trinum.trinumdal.responses.DeleteWalletCardResponse
import com.teldarex.trinum.trinumdal.responses.GetActivePurchaseHistoryResponse
import com.teldarex.trinum.trinumdal.responses.GetAllCinemasResponse
import com.teldarex.trinum.trinumdal.responses.GetAreaMoviesResponse
import com.teldarex.trinum.trinumdal.responses.GetCinemaMoviesResponse
import com.teldarex.trinum.trinumdal.responses.GetLocationCinemasResponse
import com.teldarex.trinum.trinumdal.responses.GetLoopPackagesResponse
import com.teldarex.trinum.trinumdal.responses.GetNewsResponse
import com.teldarex.trinum.trinumdal.responses.GetPromosResponse
import com.teldarex.trinum.trinumdal.responses.GetSettingsResponse
import com.teldarex.trinum.trinumdal.responses.GetSplashResponse
import com.teldarex.trinum.trinumdal.responses.GetStatesResponse
import com.teldarex.trinum.trinumdal.responses.GetUpcomingMoviesResponse
import com.teldarex.trinum.trinumdal.responses.GetWalletCardBalanceResponse
import com.teldarex.trinum.trinumdal.responses.GetWalletCardsBuyOptionsResponse
import com.teldarex.trinum.trinumdal.responses.GetWalletCardsResponse
import com.teldarex.trinum.trinumdal.responses.LoopRegisterOptionsResponse
import com.teldarex.trinum.trinumdal.responses.LoopStripeCreatePaymentIntentResponse
import com.teldarex.trinum.trinumdal.responses.PostContact
import com.teldarex.trinum.trinumdal.responses.PostDeleteMyAccountResponse
import com.teldarex.trinum.trinumdal.responses.PostMeActivateCouponResponse
import com.teldarex.trinum.trinumdal.responses.PostMeIECodeValidateResponse
import com.teldarex.trinum.trinumdal.responses.PostMePreCheckoutResponse
import com.teldarex.trinum.trinumdal.responses.PostRecoverPass
import com.teldarex.trinum.trinumdal.responses.PostWalletAddPhysicalCardConfirmationResponse
import com.teldarex.trinum.trinumdal.responses.PostWalletCardStripePaymentStatusResponse
import com.teldarex.trinum.trinumdal.responses.RegisterStripePaymentStatusResponse
import com.teldarex.trinum.trinumdal.responses.SetPremiereResponse
import com.teldarex.trinum.trinumdal.service.TrinumError

// Hands a service response to the matching manager callback; type selects the request kind.
class ManagerResponseHandler(val listener: BaseManager.BaseManagerInterface?, val response: BaseResponse, val type: Int): () -> Unit {

    /**
     * Types 0 through 28 each have their own branch. Any other value, such as 29 or -1, falls to
     * the last branch and is handled as a coupon activation. The branches are not in numeric
     * order, but every constant is distinct, so their order never changes which one runs. A
     * listener or response of the wrong class makes its cast throw ClassCastException before
     * finishService or any other callback is called.
     */
    override fun invoke() {
        when(type){
            0 -> {
                // Casting to the nullable interface lets a null listener through. Every later call
                // uses ?., so with no listener nothing is notified, but the cache assignment below
                // still runs.
                val listener = listener as CinemaManager.CinemaManagerInterface?
                val response = response as GetCinemaMoviesResponse
                // finishService comes before the outcome callback in every branch, so the listener
                // learns that the call has ended before it sees the data or the error.
                listener?.finishService()
                // The error is checked before the payload, so a response with both an error and
                // data reports only the error. A response with neither reaches onError with a new TrinumError.
                if(response.error != null){
                    listener?.onError(response.error!!)
                } else if(response.movies != null){
                    // The cache is written before onGetCinemaMovies, so code run from that
                    // callback already reads the new list from CinemaManager.cinemaMovies. The
                    // assignment does not depend on the listener, so it also happens when the
                    // listener is null.
                    CinemaManager.cinemaMovies = response.movies!!
                    listener?.onGetCinemaMovies(response.movies!!)
                } else {
                    listener?.onError(TrinumError())
                }
            }
            1 -> {
                val listener = listener as CinemaManager.CinemaManagerInterface?
                val response = response as GetAllCinemasResponse
                listener?.finishService()
                if(response.error != null){
                    listener?.onError(response.error!!)
                } else if(response.cinemas != null){
                    // Unlike the cinema movies and location cinemas branches, this one hands all
                    // cinemas to the listener without storing them on CinemaManager, so a later
                    // read of the manager's fields does not reflect this result.
                    listener?.onGetAllCinemas(response.cinemas!!)
                } else {
                    listener?.onError(TrinumError())
                }
            }
            2 -> {
                val listener = listener as CinemaManager.CinemaManagerInterface?
                val response = response as GetLocationCinemasResponse
                listener?.finishService()
                if(response.error != null){
                    listener?.onError(response.error!!)
                } else if(response.cinemas != null){
                    // As in type 0, the shared field is updated first, so any listener code that
                    // reads CinemaManager.locationCinemas during onGetLocationCinemas sees this
                    // response's list.
                    CinemaManager.locationCinemas = response.cinemas!!
                    listener?.onGetLocationCinemas(response.cinemas!!)
                } else {
                    listener?.onError(TrinumError())
                }
            }
            3 -> {
                val listener = listener as ContactManager.ContactManagerInterface?
                val response = response as PostContact
                listener?.finishService()
                if(response.error != null){
                    listener?.onError(response.error!!)
                } else if(response.isSuccess != null){
                    // This is reached whenever isSuccess is present, including when its value is
                    // false. Only a missing isSuccess leads to onError with a new TrinumError.
                    listener?.onPostContact()
                } else {
                    listener?.onError(TrinumError())
                }
            }
            4 -> {
                val listener = listener as LocationManager.LocationManagerInterface?
                val response = response as GetStatesResponse
                listener?.finishService()
                if(response.error != null){
                    listener?.onError(response.error!!)
                } else if(response.states != null){
                    // LocationManager.states is replaced only on success. An error or a missing
                    // list leaves the previously cached states untouched.
                    LocationManager.states = response.states!!
                    listener?.onGetStates(response.states!!)
                } else {
                    listener?.onError(TrinumError())
                }
            }
            8 -> {
                val listener = listener as MoviesManager.MoviesManagerInterface?
                val response = response as GetUpcomingMoviesResponse
                listener?.finishService()
                if(response.error != null){
                    listener?.onError(response.error!!)
                } else if(response.upcomingMovies != null){
                    // upcomingMovies is assigned without !!, but this line runs only after the
                    // null check, so the cached value is the same non-null list that the listener
                    // receives.
                    MoviesManager.upcomingMovies = response.upcomingMovies
                    listener?.onGetUpcomingMovies(response.upcomingMovies!!)
                } else {
                    listener?.onError(TrinumError())
                }
            }
            9 -> {
                val listener = listener as NewManager.NewManagerInterface?
                val response = response as GetNewsResponse
                listener?.finishService()
                if(response.error != null){
                    listener?.onError(response.error!!)
                } else if(response.news != null){
                    NewManager.news = response.news!!
                    // The listener gets a new ArrayList copied from the list, while
                    // NewManager.news keeps the response's own list. Adding or removing items in
                    // the listener's copy therefore does not change the cache.
                    listener?.onGetNews(ArrayList(response.news!!))
                } else {
                    listener?.onError(TrinumError())
                }
            }
            10 -> {
                val listener = listener as PromoManager.PromoManagerInterface?
                val response = response as GetPromosResponse
                listener?.finishService()
                if(response.error != null){
                    listener?.onError(response.error!!)
                } else if(response.promos != null){
                    // widePromos and promosFeatured may be null and are cached as null, while the
                    // listener receives empty lists in their place. Only promos decides between
                    // success and onError.
                    PromoManager.widePromos = response.widePromos
                    // toList copies promos and promosFeatured into new lists for the cache, while
                    // widePromos is cached as the response's own reference. The listener is given
                    // the response's lists directly rather than the cached copies.
                    PromoManager.promos = response.promos!!.toList()
                    PromoManager.promosFeatured = response.promosFeatured?.toList()
                    listener?.onGetPromos(response.promos!!, response.widePromos?: emptyList(), response.promosFeatured?: emptyList())
                } else {
                    listener?.onError(TrinumError())
                }
            }
            11 -> {
                val listener = listener as SettingsManager.SettingsManagerInterface?
                val response = response as GetSplashResponse
                listener?.finishService()
                // This branch has no else. A splash response with neither an error nor a splash
                // ends the service but calls no other callback, not even onError.
                if(response.error != null){
                    // An error still wins here, as in the other branches. Only the missing-data
                    // case differs, as described above.
                    listener?.onError(response.error!!)
                } else if(response.splash != null){
                    listener?.onGetSplash(response.splash!!)
                }
            }
            12 -> {
                val listener = listener as SettingsManager.SettingsManagerInterface?
                val response = response as GetSettingsResponse
                listener?.finishService()
                if(response.error != null){
                    listener?.onError(response.error!!)
                } else if(response.settings != null){
                    // This line is reached only when settings is non-null, so this branch never
                    // clears SettingsManager.settings to null. A failed call keeps the earlier
                    // settings.
                    SettingsManager.settings = response.settings
                    listener?.onGetSettings(response.settings!!)
                } else {
                    listener?.onError(TrinumError())
                }
            }
            5 -> {
                // Types 5 and 7 cast to MoviesManager's premiere schedule interface. Type 8 uses
                // MoviesManagerInterface instead, so the listener passed with these types must
                // implement the schedule interface.
                val listener = listener as MoviesManager.MoviePremiereScheduleInterface?
                val response = response as DeletePremiereResponse
                listener?.finishService()
                if(response.error != null){
                    listener?.onError(response.error!!)
                } else if(response.isSuccess != null){
                    // The isSuccess value itself is passed on. A response with isSuccess false,
                    // and no error, still arrives through onDeleteSchedule rather than onError.
                    listener?.onDeleteSchedule(response.isSuccess!!)
                } else {
                    listener?.onError(TrinumError())
                }
            }
            6 -> {
                // Type 6 shares the cinema interface with types 0 to 2 but, like type 1, does not
                // cache its result on CinemaManager.
                val listener = listener as CinemaManager.CinemaManagerInterface?
                val response = response as GetAreaMoviesResponse
                listener?.finishService()
                if(response.error != null){
                    listener?.onError(response.error!!)
                } else if(response.movies != null){
                    listener?.onGetAreaMovies(response.movies!!)
                } else {
                    listener?.onError(TrinumError())
                }
            }
            7 -> {
                val listener = listener as MoviesManager.MoviePremiereScheduleInterface?
                val response = response as SetPremiereResponse
                listener?.finishService()
                if(response.error != null){
                    listener?.onError(response.error!!)
                } else {
                    // No payload is checked here. Any set-premiere response without an error
                    // counts as success, and onSetSchedule receives no data from it.
                    listener?.onSetSchedule()
                }
            }
            16 -> {
                val listener = listener as UserManager.UserManagerInterface?
                val response = response as LoopRegisterOptionsResponse
                listener?.finishService()
                if(response.error != null){
                    listener?.onError(response.error!!)
                } else {
                    // The whole response object is passed, so the listener must read and
                    // null-check its fields. Types 13 to 16, 18 to 21, 24, 27 and 28 follow the
                    // same pattern.
                    listener?.onGetLoopRegisterOptions(response)
                }
            }
            17 -> {
                val listener = listener as UserManager.UserManagerInterface?
                val response = response as GetActivePurchaseHistoryResponse
                listener?.finishService()
                if(response.error != null){
                    listener?.onError(response.error!!)
                } else if(response.activeTickets != null){
                    // The active tickets must be present for success. An empty list still counts
                    // as success; only null leads to onError with a new TrinumError.
                    listener?.onGetActivePurchaseHistory(response.activeTickets!!)
                }else {
                    listener?.onError(TrinumError())
                }
            }
            18 -> {
                val listener = listener as UserManager.UserManagerInterface?
                val response = response as RegisterStripePaymentStatusResponse
                listener?.finishService()
                if(response.error != null){
                    listener?.onError(response.error!!)
                } else {
                    listener?.onPostRegisterStripePaymentStatus(response)
                }
            }
            19 -> {
                // This cast is to the non-null interface, so this type needs a present listener. A
                // null listener makes the cast throw instead of having its callbacks skipped.
                val listener = listener as UserManager.UserManagerInterface
                val response = response as DeleteWalletCardResponse
                listener.finishService()
                if(response.error != null){
                    listener.onError(response.error!!)
                } else {
                    listener.onDeleteWalletCard(response)
                }
            }
            20 -> {
                val listener = listener as UserManager.UserManagerInterface?
                val response = response as GetLoopPackagesResponse
                listener?.finishService()
                if(response.error != null){
                    listener?.onError(response.error!!)
                } else {
                    listener?.onGetLoopPackages(response)
                }
            }
            21 -> {
                val listener = listener as UserManager.UserManagerInterface?
                val response = response as LoopStripeCreatePaymentIntentResponse
                listener?.finishService()
                if(response.error != null){
                    listener?.onError(response.error!!)
                } else {
                    listener?.onPostLoopStripeCreatePaymentIntent(response)
                }
            }
            22 -> {
                val listener = listener as UserManager.UserManagerInterface?
                val response = response as PostRecoverPass
                listener?.finishService()
                if(response.error != null){
                    listener?.onError(response.error!!)
                } else {
                    // Only the absence of an error matters here. Nothing from the response body
                    // reaches onPostRecoverPass.
                    listener?.onPostRecoverPass()
                }
            }
            23 -> {
                val listener = listener as UserManager.UserManagerInterface?
                val response = response as PostDeleteMyAccountResponse
                listener?.finishService()
                if(response.error != null){
                    listener?.onError(response.error!!)
                } else {
                    // As with password recovery, success carries no data. The listener learns only
                    // that no error came back.
                    listener?.onPostDeleteMyAccount()
                }
            }
            24 -> {
                // As with type 19, a null listener throws at this cast rather than being skipped.
                val listener = listener as UserManager.UserManagerInterface
                val response = response as GetWalletCardsBuyOptionsResponse
                listener.finishService()
                if(response.error != null){
                    listener.onError(response.error!!)
                } else {
                    listener.onGetWalletCardsBuyOptions(response)
                }
            }
            25 -> {
                val listener = listener as UserManager.UserManagerInterface?
                val response = response as PostMePreCheckoutResponse
                listener?.finishService()
                // Success requires paypalSingleClick to be present. Without it the listener gets
                // onError even when the response carries no error.
                if(response.error != null){
                    listener?.onError(response.error!!)
                } else if(response.paypalSingleClick != null) {
                    // The full response is forwarded. Only paypalSingleClick has been checked, so
                    // the listener must handle any other field being null.
                    listener?.onPostMePreCheckout(response)
                } else {
                    listener?.onError(TrinumError())
                }
            }
            26 -> {
                val listener = listener as UserManager.UserManagerInterface?
                val response = response as PostMeIECodeValidateResponse
                listener?.finishService()
                // Only the exact, case-sensitive statuses require-barcode and completed count as
                // success. Any other status, including null, goes to onError with a new TrinumError even though
                // no error was sent.
                if(response.error != null){
                    listener?.onError(response.error!!)
                } else if(response.status == "require-barcode"  || response.status == "completed") {
                    listener?.onPostMeIECodeValidate(response)
                } else {
                    listener?.onError(TrinumError())
                }
            }
            27 -> {
                // This cast is also non-null, so a missing listener throws before finishService.
                val listener = listener as UserManager.UserManagerInterface
                val response = response as PostWalletCardStripePaymentStatusResponse
                listener.finishService()
                if(response.error != null){
                    listener.onError(response.error!!)
                } else {
                    listener.onPostWalletCardPaymentStatus(response)
                }
            }
            28 -> {
                // A null listener throws at this cast, as in types 19, 24 and 27.
                val listener = listener as UserManager.UserManagerInterface
                val response = response as GetWalletCardBalanceResponse
                listener.finishService()
                if(response.error != null){
                    listener.onError(response.error!!)
                } else {
                    listener.onGetWalletCardBalance(response)
                }
            }
            // Types 13, 14 and 15 come after 28 in the when block, but they are matched like any
            // other constant. Each of them also casts to the non-null interface, except type 15.
            13 -> {
                val listener = listener as UserManager.UserManagerInterface
                val response = response as PostWalletAddPhysicalCardConfirmationResponse
                listener.finishService()
                if(response.error != null){
                    listener.onError(response.error!!)
                } else {
                    listener.onPostWalletAddPhysicalCardConfirmation(response)
                }
            }
            14 -> {
                // As in type 13, this cast requires a listener that is present.
                val listener = listener as UserManager.UserManagerInterface
                val response = response as GetWalletCardsResponse
                listener.finishService()
                if(response.error != null){
                    listener.onError(response.error!!)
                } else {
                    listener.onGetWalletCards(response)
                }
            }
            15 -> {
                // Type 15 uses the nullable cast, so a missing listener is skipped here, unlike in
                // types 13 and 14 just above.
                val listener = listener as UserManager.UserManagerInterface?
                val response = response as CheckoutStripePaymentStatusResponse
                listener?.finishService()
                if(response.error != null){
                    listener?.onError(response.error!!)
                } else {
                    listener?.onPostCheckoutStripePaymentStatus(response)
                }
            }
            else -> {
                // Any type without its own branch lands here, so the response must be a
                // PostMeActivateCouponResponse. For example, type 29 paired with a different
                // response class throws ClassCastException at the next line.
                val listener = listener as UserManager.UserManagerInterface?
                val response = response as PostMeActivateCouponResponse
                listener?.finishService()
                if(response.error != null){
                    listener?.onError(response.error!!)
                } else {
                    // Only the code field is forwarded, passed as it is without a null check, so
                    // its nullability follows the response class's own declaration.
                    listener?.onPostCouponActivate(response.code)
                }
            }
        }
    }

}
