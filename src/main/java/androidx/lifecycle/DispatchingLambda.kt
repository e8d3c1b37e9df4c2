/*
 * A single function object that acts as many different callbacks, with the integer kind picking
 * which one runs when it is invoked. The caller fixes kind and two captured values at
 * construction, and each later invoke(arg) casts first, second and arg to what that branch needs.
 * The branch then hands them on to payment analytics, form fields, lens filtering, coroutine
 * launches or cinema presenters and views. Some branches share mutable state with their callers:
 * MutableValue and Ref holders passed in as captured values, and static fields on
 * SnapLifecycleObserver. Branches keep no state between calls except through those shared holders.
 */
package androidx.lifecycle

import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.ViewStub
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import com.cytatro.R
import com.cytatro.cytatro.views.activities.BillboardByZoneActivity
import com.cytatro.cytatro.views.activities.NewsActivity
import com.cytatro.cytatro.views.activities.SelectCinemaActivity
import com.belrorix.camerakit.internal.LensImpl
import com.belrorix.camerakit.internal.SessionBuilderSettings
import com.belrorix.camerakit.lenses.LensesComponent
import com.teldarex.trinum.trinumdal.input.MePreCheckoutInputModel
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.SnapLensModel
import com.teldarex.trinum.trinumdal.responses.PostMeIECodeValidateResponse
import com.teldarex.trinum.trinumdal.service.TrinumError
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity

import kotlin.jvm.internal.Ref

import app.payments.analytics.PaymentAnalyticsTracker
import app.cytatro.views.AugmentedRealityResultHandler
import app.billboard2.AuthConfig
import app.ui.views.BaseActivity
import app.ui.views.BaseFragment
import app.core2.TypefaceSpanAction as PreCheckoutCallback
import com.cytatro.cytatro.views.activities.NewsActivity as NewsView
import contracts.SelectCinemaView
import app.dispatch2.DispatchRunnable2
import app.dispatch2.FunctionReferenceAdapter
import dispatch.TimeoutRunnable
import events.FieldEvents
import app.payment3.FormElement
import host.StarterHost
import app.imaging.LazyFactory
import launcher.LauncherHolder
import layout.Coordinates
import lenses.SessionListener
import app.cinema.model.AccountItem
import app.cinema.model.MovieViewModel as Movie
import app.viewmodel2.VersionDatasourceItem as MovieVersion
import models.SearchItem
import params.CardUpdateParams
import params.MethodParams
import params.PaymentConfirmParams
import params.SetupConfirmParams
import payment.PaymentErrorType
import payment.PaymentFailure
import payment.PaymentHandler
import payment.PaymentHolder
import app.payment3.FieldState
import paymentform.InputState
import paymentform.RevealTask
import app.payment3.SavePaymentState
import presenters.MoviePresenter
import app.cinema.ui.NewsFragment as NewsPresenter
import app.presenter.TicketSelectionFragment as PreCheckoutPresenter
import app.cinema.ui.BillboardSelectionFragment as ProfilePresenter
import presenters.SearchPresenter
import provide.LazyProvider
import screens.EmptyStateType
import screens.MovieDetailFragment
import screens.MovieDetailView
import app.checkout4.SelectTicketsFragment as PreCheckoutView
import app.screens.ProfileFragment as ProfileView
import screens.SearchScreen
import app.user.UserManagerAdapter as ResponseCallback
import app.user.SnapLifecycleObserver
import starter.HostStarter
import starter.LauncherStarter
import threeds.ChallengeResult
import timing.TimeoutScheduler
import util.CommonUtils
import app.text.SpannableUtils
import app.viewmodel2.NewsDetailViewModel as NewsViewModel
import app.viewmodel2.ProfileViewModel
import app.viewmodel2.SearchViewModel
import app.views.ViewUtils
import app.cinema.model.ProductViewModel
import app.cinema.ui.SeatSelectionFragment
import app.screens.WalletBuyCardFormFragment
import app.viewmodel2.WalletViewModel
import app.viewmodel2.DashboardViewModel
import app.cinema.model.AreaViewModel
import app.cinema.model.CinemaViewModel
import app.cinema.ui.CinemaSelectorFragment
import app.widgets.SimpleTextAdapter
import items.Named
import app.coroutine.SuspendTask2
import n1.c_2 as BringIntoViewRequester
import app.cinema.ui.IeLinkFragment
import app.cinema.ui.BillboardByZoneFragment
import app.dispatch5.TaskDispatcher
import focus.FocusStatus
import runtime.MutableValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Single function object whose behaviour is chosen by [kind]; [first] and [second] are the captured values. */
class DispatchingLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Any? {

    /**
     * Picks the branch by kind. The casts assume first, second and arg hold the types that branch
     * expects; any other type throws ClassCastException. Every branch returns Unit except
     * kind 6, which returns the launched Job, and kind 11, which returns a
     * starter.
     */
    override fun invoke(arg: Any?): Any? {
        // The kind is read on every call and never changes. Kinds 0 to 28 have their own branches,
        // and every other value goes to the else branch, including negative numbers.
        return when (kind) {
            // Kind 0 passes arg through the captured function and stores the result as the
            // mediator's value. The assignment goes through LiveData's main-thread setter, so this
            // kind must be invoked on the main thread.
            0 -> {
                (first as MediatorLiveData<Any?>).value = (second as (Any?) -> Any?).invoke(arg)
                Unit
            }
            // Kind 1 ignores arg. It always reports source_type "card", and the product usage
            // tokens are copied into a list for the event's parameters. The request is run with
            // executeAsync, so invoke returns without waiting for it.
            1 -> {
                val tracker = first as PaymentAnalyticsTracker
                val params = second as CardUpdateParams
                val request = tracker.requestFactory.createRequest(
                    PaymentAnalyticsEvent.PaymentMethodUpdate,
                    mapOf("product_usage" to params.productUsageTokens.toList(), "source_type" to "card")
                )
                tracker.requestExecutor.executeAsync(request)
                Unit
            }
            2 -> {
                val tracker = first as PaymentAnalyticsTracker
                val params = second as SetupConfirmParams
                // A successful Result gives a null exception, so errorMessage is called with null
                // when the confirmation succeeded.
                val outcome = arg as Result<*>
                // When paymentMethodParams is null, code is null and the map carries a null
                // source_type.
                val code = params.paymentMethodParams?.code
                val message = tracker.errorMessage(outcome.exceptionOrNull())
                val request = tracker.requestFactory.createRequest(
                    PaymentAnalyticsEvent.SetupIntentConfirm,
                    mapOf("source_type" to code, "failure_message" to message)
                )
                tracker.requestExecutor.executeAsync(request)
                Unit
            }
            // Kind 3 ignores arg. Unlike kind 1, the tokens come from a method call on the params,
            // and the source type is the method's code.
            3 -> {
                val tracker = first as PaymentAnalyticsTracker
                val params = second as MethodParams
                val code = params.code
                val tokens = params.productUsageTokens()
                val request = tracker.requestFactory.createRequest(
                    PaymentAnalyticsEvent.PaymentMethodCreate,
                    mapOf("product_usage" to tokens.toList(), "source_type" to code)
                )
                tracker.requestExecutor.executeAsync(request)
                Unit
            }
            // Kind 4 takes the same values as kind 2 but in the other slots: the params are first
            // and the tracker is second.
            4 -> {
                val params = first as PaymentConfirmParams
                val tracker = second as PaymentAnalyticsTracker
                val outcome = arg as Result<*>
                // Without a payment method code the source type is reported, limited to the known types
                val code = params.paymentMethodParams?.code ?: params.sourceParams?.let { source ->
                    when (val type = source.type) {
                        "bancontact", "alipay", "three_d_secure", "wechat", "eps", "p24",
                        "card", "ideal", "multibanco", "sepa_debit" -> type
                        else -> "unknown"
                    }
                }
                // The failure message is derived from the outcome. The source type stays null
                // when neither payment method params nor source params are present.
                val message = tracker.errorMessage(outcome.exceptionOrNull())
                val request = tracker.requestFactory.createRequest(
                    PaymentAnalyticsEvent.PaymentIntentConfirm,
                    mapOf("source_type" to code, "failure_message" to message)
                )
                tracker.requestExecutor.executeAsync(request)
                Unit
            }
            // Kind 5 passes the element's style and the coordinates to the two-argument callback.
            // Whatever the callback returns is dropped.
            5 -> {
                val callback = first as (Any?, Any?) -> Any?
                val element = second as FormElement
                val coordinates = arg as Coordinates
                callback.invoke(element.getStyle(), coordinates)
                Unit
            }
            // Kind 6 is one of the two branches that return something other than Unit: the value
            // of this branch is the Job from launch. Because it runs in lifecycleScope, the task
            // is cancelled when the activity's lifecycle is destroyed.
            6 -> {
                val activity = first as Stripe3ds2TransactionActivity
                // The Lazy may be null, and it is handed on to SuspendTask2 unchanged.
                val handler = second as Lazy<*>?
                val result = arg as ChallengeResult
                // The challenge task is launched in the activity's scope with the result and the
                // optional view model.
                activity.lifecycleScope.launch(
                    block = SuspendTask2(activity, result, handler, 3, false) as suspend CoroutineScope.() -> Unit
                )
            }
            7 -> {
                val listener = first as SessionListener?
                val stub = second as ViewStub
                val builder = arg as SessionBuilderSettings
                // If no current item is available, token is null and apiToken is set to null. The
                // build goes ahead either way.
                val token = SnapLifecycleObserver.currentSnap()?.token
                val session = builder.view
                builder.apiToken = token
                session.source = listener
                // The parent check runs after the token and listener are already assigned, so a
                // failing stub leaves those set while viewStub and showPreview stay unchanged.
                if (stub.parent == null) {
                    throw IllegalStateException("Expected ViewStub [" + stub
                            + "] to have a non-null parent view!")
                }
                session.viewStub = stub
                session.showPreview = true
                Unit
            }
            // Kind 8 writes its result to a static field, so every reader of
            // SnapLifecycleObserver.lazyValue sees the most recent filtered list.
            8 -> {
                val models = first as List<*>?
                val handler = second as AugmentedRealityResultHandler?
                val lenses = arg as List<Any>
                // Keep only the lenses whose group and lens id are configured
                SnapLifecycleObserver.lazyValue = lenses.filter { item ->
                    val lens = item as LensesComponent.Lens
                    // models!! is only evaluated inside the filter. With an empty lens list a null
                    // models does not throw, but with any lens present it does. Example: a model
                    // with groupId "g" and lensId "1" keeps only the lens whose groupId is "g" and
                    // whose id is "1".
                    models!!.any { entry ->
                        val model = entry as SnapLensModel
                        val impl = lens as LensImpl
                        model.groupId == impl.groupId && model.lensId == impl.id
                    }
                }
                // The runnable is posted only after lazyValue is assigned, so when it runs on the
                // handler's thread it sees the filtered list.
                SnapLifecycleObserver.handler.post(DispatchRunnable2(handler, 26))
                Unit
            }
            // Kind 9 reverses the order: arg becomes the callback's first argument and the
            // captured second value becomes its second argument.
            9 -> {
                (first as (AccountItem?, Boolean?) -> Any?).invoke(arg as AccountItem?, second as Boolean?)
                Unit
            }
            // Kind 10 uses only first and arg from construction-time and call-time values until
            // the end, where second receives the outcome.
            10 -> {
                val handler = first as PaymentHandler
                val result = arg as Parcelable
                val savedState = handler.savedState
                val key = handler.argumentsKey
                // The holder is looked up under the handler's argumentsKey. A missing entry is not
                // an exception here but leads to the failure outcome below.
                val holder = savedState.a(key) as PaymentHolder?
                val outcome = if (holder != null) {
                    // When a holder is found, savedState.d is called with null and the key before
                    // processing, so this happens even if process then throws.
                    savedState.d(null, key)
                    handler.resultProcessor.process(holder.intent, holder.config, holder.options, holder.mode, result)
                } else {
                    val error = IllegalStateException("Arguments should have been initialized before handling result!")
                    // In both cases the adapter receives exactly one outcome: either the
                    // processor's result or this PaymentFailure with the DEFAULT error type.
                    PaymentFailure(error, CommonUtils.errorCode(error), PaymentErrorType.DEFAULT)
                }
                (second as FunctionReferenceAdapter).invoke(outcome)
                Unit
            }
            // Kind 11 returns a starter instead of Unit. The provider is queried on every call, so
            // a launcher that becomes available later is picked up.
            11 -> {
                val provider = first as LazyProvider
                val config = second as AuthConfig?
                val host = arg as StarterHost
                val launcher = (provider.get() as LauncherHolder).launcher
                // The host and the config are used only when there is no launcher. A null config
                // is passed to HostStarter as it is.
                if (launcher != null) LauncherStarter(launcher) else HostStarter(host, config)
            }
            // Kind 12 uses the boolean ref as a once-only guard shared with the caller. After the
            // first addition, later calls with the same refs add nothing, even if the size
            // changes.
            12 -> {
                val measured = first as Ref.BooleanRef
                val total = second as Ref.IntRef
                val coordinates = arg as Coordinates
                // Adds the height (low 32 bits of the packed size) only once
                if (!measured.element) {
                    // Example: if the packed value has 100 in its high 32 bits and 200 in its low
                    // 32 bits, total grows by 200. If bit 31 of the low word is set, toInt makes
                    // the added value negative.
                    total.element += (coordinates.packedSize() and 0xffffffffL).toInt()
                    measured.element = true
                }
                Unit
            }
            // Kind 13 does nothing on loss of focus. scope!! is reached only when focused, so a
            // null scope throws only at that point.
            13 -> {
                val scope = first as CoroutineScope?
                val requester = second as BringIntoViewRequester?
                val focus = arg as FocusStatus
                if (focus.isFocused()) {
                    // RevealTask gets the requester, which may be null, and the task is started in
                    // the captured scope without waiting for it.
                    scope!!.launch(block = RevealTask(requester, null, 0))
                }
                Unit
            }
            // Kind 14 needs the MutableValue to hold a Boolean beforehand; a null or non-Boolean
            // value throws ClassCastException here.
            14 -> {
                val focused = second as MutableValue<Any?>
                val focus = arg as FocusStatus
                val wasFocused = focused.value as Boolean
                // Example: with false stored and a focused event, the change is reported with true
                // and true is stored. A second focused event then reports nothing.
                if (wasFocused != focus.isFocused()) {
                    FieldEvents.report(focus.isFocused(), (first as InputState).identifier, null)
                }
                // The new focus is stored whether or not it changed, so the next call compares
                // against the latest state.
                focused.value = focus.isFocused()
                Unit
            }
            // Kind 15 ignores arg and reports the negation of the current checked value. With true
            // stored it reports false. This branch does not write the holder back.
            15 -> {
                val saveState = first as SavePaymentState
                val checked = second as MutableValue<*>
                FieldEvents.report(!(checked.value as Boolean), saveState.identifier, null)
                Unit
            }
            16 -> {
                val fieldState = first as FieldState
                val text = arg as String
                // The selected type is read before onValueChange receives the new text, so the
                // callback gets the type as it was before this edit.
                val type = fieldState.selectedType()
                if (type != null) {
                    (second as (Any?) -> Any?).invoke(type.name)
                }
                fieldState.onValueChange(text)
                Unit
            }
            // Kind 17 works like kind 14, but with the holder in first and the field state in
            // second, and it toggles the field's focus instead of reporting an event.
            17 -> {
                val focused = first as MutableValue<Any?>
                val focus = arg as FocusStatus
                val wasFocused = focused.value as Boolean
                if (wasFocused != focus.isFocused()) {
                    (second as FieldState).toggleFocus(focus.isFocused())
                }
                focused.value = focus.isFocused()
                Unit
            }
            // Kind 18 ignores arg and only removes the captured timeout runnable from the
            // scheduler's handler. It schedules nothing.
            18 -> {
                val scheduler = first as TimeoutScheduler
                val timeout = second as TimeoutRunnable?
                scheduler.handler.removeCallbacks(timeout)
                Unit
            }
            // Kind 19 sets the toolbar title right away, but the delayed task captures the
            // presenter, which may be null.
            19 -> {
                val presenter = second as BillboardByZoneFragment?
                val zone = arg as AreaViewModel?
                if (zone != null) {
                    val name = zone.name
                    if (name != null) {
                        (first as BillboardByZoneActivity).setToolbarTitle(name)
                        // The zone billboard tutorial runs 500 ms later on the main looper. Nothing is
                        // shown or scheduled when zone or its name is null.
                        Handler(Looper.getMainLooper()).postDelayed(TaskDispatcher(presenter, 8), 500L)
                    }
                }
                Unit
            }
            // Kind 20 does nothing at all when presenter.b is null. The search view model's lists
            // are only read, never changed.
            20 -> {
                val presenter = first as SearchPresenter
                val query = arg as CharSequence?
                val screen = presenter.b as SearchScreen?
                if (screen != null) {
                    val viewModel = second as SearchViewModel
                    // A null or zero-length query goes to the unfiltered branch below. Any other
                    // query is matched with its string form against every item of each section.
                    if (query != null && query.length != 0) {
                        // Each section is filtered by the query; the empty state shows when none matches
                        val movies = (viewModel.movies.value as List<*>?)?.filter {
                            (it as SearchItem).matches(query.toString())
                        }
                        // A list that is null because it is not loaded yet counts the same as one
                        // with no matches.
                        val moviesFound: Boolean
                        if (movies != null && !movies.isEmpty()) {
                            val binding = screen.binding
                            if (binding != null) {
                                ViewUtils.show(binding.moviesTitle)
                                ViewUtils.show(binding.moviesList)
                            }
                            // The filtered movies are copied into a new list before being shown.
                            // The cinema and event results are passed as they are.
                            screen.showMovies(movies.toList())
                            moviesFound = true
                        } else {
                            val binding = screen.binding
                            if (binding != null) {
                                binding.moviesTitle.setVisibility(8)
                                binding.moviesList.setVisibility(8)
                            }
                            moviesFound = false
                        }
                        val cinemas = (viewModel.cinemas.value as List<*>?)?.filter {
                            (it as SearchItem).matches(query.toString())
                        }
                        val cinemasFound: Boolean
                        if (cinemas != null && !cinemas.isEmpty()) {
                            screen.showCinemasSection()
                            screen.showCinemas(cinemas)
                            cinemasFound = true
                        } else {
                            screen.hideCinemasSection()
                            cinemasFound = false
                        }
                        val events = (viewModel.events.value as List<*>?)?.filter {
                            (it as SearchItem).matches(query.toString())
                        }
                        val eventsFound: Boolean
                        if (events != null && !events.isEmpty()) {
                            screen.showEventsSection()
                            screen.showEvents(events)
                            eventsFound = true
                        } else {
                            screen.hideEventsSection()
                            eventsFound = false
                        }
                        // Example: a query that matches two movies and no cinemas or events shows
                        // the movies, hides the other two sections and skips the empty state. Only
                        // three empty sections show it.
                        if (!moviesFound && !cinemasFound && !eventsFound) {
                            screen.showEmptyState(EmptyStateType.SEARCH)
                        }
                    } else {
                        // With an empty query, each loaded, non-empty section is shown in full.
                        // Sections that are empty or not loaded are left as they were.
                        val movies = viewModel.movies.value as List<*>?
                        if (movies != null && !movies.isEmpty()) {
                            val binding = screen.binding
                            if (binding != null) {
                                ViewUtils.show(binding.moviesTitle)
                                ViewUtils.show(binding.moviesList)
                            }
                            screen.showMovies(movies)
                        }
                        val cinemas = viewModel.cinemas.value as List<*>?
                        if (cinemas != null && !cinemas.isEmpty()) {
                            screen.showCinemasSection()
                            screen.showCinemas(cinemas)
                        }
                        val events = viewModel.events.value as List<*>?
                        if (events != null && !events.isEmpty()) {
                            screen.showEventsSection()
                            screen.showEvents(events)
                        }
                    }
                }
                Unit
            }
            // Kind 21 passes the presenter and the possibly null view to the callback that wraps
            // the pre-checkout response.
            21 -> {
                val presenter = first as PreCheckoutPresenter
                val view = second as PreCheckoutView?
                val account = arg as AccountItem?
                val viewModel = presenter.viewModel
                // Nothing is stored or posted when presenter.b is null. The account is stored on
                // the view model before the session id is read to build the input.
                if (presenter.b != null) {
                    viewModel.stepLive.value = account
                    val input = MePreCheckoutInputModel(viewModel.movieSessionId)
                    val callback = PreCheckoutCallback(1, presenter, view)
                    UserManager.instance.postMePreCheckout(input, ResponseCallback(callback))
                }
                Unit
            }
            // Kind 22 hides loading first, whatever the movie outcome, whenever presenter.b is
            // present.
            22 -> {
                val presenter = first as MoviePresenter
                val versionId = second as String?
                val movie = arg as Movie?
                val view = presenter.b as MovieDetailView?
                if (view != null) {
                    (view as BaseFragment).hideLoading()
                }
                if (movie != null) {
                    // The first version whose id equals versionId is chosen. If no version
                    // matches, nothing is shown and no error is raised.
                    val version = movie.getVersions().firstOrNull { (it as MovieVersion).id == versionId } as MovieVersion?
                    if (version != null) {
                        val current = presenter.b as MovieDetailView?
                        if (current != null) {
                            current.showVersion(version)
                        }
                    }
                } else {
                    val current = presenter.b as MovieDetailView?
                    if (current != null) {
                        // A null movie is reported as a newly created TrinumError. Nothing on that
                        // error ties it to the failed request.
                        val error = TrinumError()
                        (current as BaseFragment).showActivityError(error)
                    }
                }
                Unit
            }
            // Kind 23 does the same for the fragment itself: it always hides loading, shows an
            // error for a null movie, and otherwise hands the movie to the captured presenter.
            23 -> {
                val fragment = first as MovieDetailFragment
                val movie = arg as Movie?
                fragment.hideLoading()
                if (movie == null) {
                    fragment.showActivityError(TrinumError())
                } else {
                    (second as MoviePresenter).showMovie(movie)
                }
                Unit
            }
            24 -> {
                // A null list leaves the adapter and the loading state as they are, so loading
                // stays visible.
                val news = arg as List<*>?
                if (news != null) {
                    val presenter = first as NewsPresenter
                    val viewModel = second as NewsViewModel
                    val view = presenter.b as NewsView?
                    if (view != null) {
                        val adapter = (view as NewsActivity).newsAdapter
                        if (adapter != null) {
                            // The list is assigned to the adapter before refresh, so the refresh
                            // shows the new items.
                            adapter.items = news
                            adapter.refresh()
                        }
                    }
                    if ((viewModel.selectedPosition.value as Int?) != null) {
                        val selectedView = presenter.b as NewsView?
                    }
                    // The log line is written whether or not a view or adapter was present.
                    Log.d("CYTATRO", NewsViewModel::class.java.simpleName + " -> Load News Finish")
                    val current = presenter.b as NewsView?
                    if (current != null) {
                        (current as BaseActivity).hideLoading()
                    }
                }
                Unit
            }
            // Kind 25 skips everything, including the membership update, when the account is null.
            25 -> {
                val account = arg as AccountItem?
                if (account != null) {
                    val viewModel = first as ProfileViewModel
                    val presenter = second as ProfilePresenter
                    // The avatar URL takes priority, and the social photo is used only when the
                    // avatar URL is null. With neither, no image is loaded.
                    val photo = account.avatarUrl ?: account.socialPhotoUrl
                    if (photo != null) {
                        val view = presenter.b as ProfileView?
                        if (view != null) {
                            val binding = view.binding
                            if (binding != null) {
                                LazyFactory.loadImage(binding.imageProfileUser as ImageView, photo, R.drawable.ic_user)
                            }
                        }
                    }
                    // Membership is updated even when there is no photo, view or binding.
                    viewModel.membership.value = account.itemOptions
                }
                Unit
            }
            // Kind 26 matches cinemas to the zone by id. A null zone matches cinemas whose area,
            // or whose area id, is null.
            26 -> {
                val viewModel = first as DashboardViewModel
                val zone = arg as AreaViewModel?
                val cinemas = viewModel.cinemas.value as List<*>?
                if (cinemas != null) {
                    // Example: zone id 5 with cinemas A (area 5), B (area 3) and C (area 5) keeps
                    // A and C. The spinner then lists A, C and then the favorite entry.
                    val inZone = cinemas.filter {
                        val cinemaZone = (it as CinemaViewModel).area
                        cinemaZone?.id == zone?.id
                    }
                    val presenter = second as CinemaSelectorFragment
                    val view = presenter.b as SelectCinemaView?
                    if (view != null) {
                        val activity = view as SelectCinemaActivity
                        val names = ArrayList<String>()
                        // sortedBy puts null names first, and each null name is added as an empty
                        // string.
                        for (item in inZone.sortedBy { (it as Named).name }) {
                            names.add((item as Named).name ?: "")
                        }
                        val favorite = activity.getString(R.string.favorite_cinema)
                        names.add(favorite)
                        activity.viewBinding.sortSpinner.setAdapter(
                            SimpleTextAdapter(activity, R.layout.simple_autocomplete_item, names, 7)
                        )
                        // The selection is the last index, which is always the favorite entry
                        // appended just above.
                        activity.viewBinding.sortSpinner.setSelection(names.size - 1)
                    }
                }
                Unit
            }
            27 -> {
                val presenter = first as IeLinkFragment
                val response = second as PostMeIECodeValidateResponse
                val account = arg as AccountItem?
                val view = presenter.b
                if (view != null) {
                    view.hideLoading()
                }
                // The validated account is passed on together with the response's sendEmailForNIP
                // flag after loading is hidden.
                presenter.handleLinkSuccess(account!!, response.sendEmailForNIP)
                Unit
            }
            // Kind 28 does nothing for a null option or when presenter.b is null.
            28 -> {
                val option = arg as ProductViewModel?
                if (option != null) {
                    val presenter = first as SeatSelectionFragment
                    val view = presenter.b as WalletBuyCardFormFragment?
                    if (view != null) {
                        val price: Double
                        // A variable-price design shows the amount entered on the view model.
                        // Otherwise the design's price is shown, stored scaled by 100.
                        if (option.active) {
                            // A missing amount is shown as 0.0.
                            val total = (second as WalletViewModel).variablePrice.value as Double?
                            price = total ?: 0.0
                        } else {
                            // Example: a stored price of 12345 is shown as 123.45.
                            price = option.price / 100
                        }
                        val binding = view.binding
                        // Without a binding the price is worked out but never shown.
                        if (binding != null) {
                            (binding.priceText as AppCompatTextView).setText(
                                view.getString(R.string.price_placeholder, SpannableUtils.formatPrice(price))
                            )
                        }
                    }
                }
                Unit
            }
            else -> {
                // The else branch handles every kind not listed above, with the same casts
                // whatever the kind.
                val presenter = first as app.cinema.ui.WalletCardPresenter
                val onLoaded = second as app.actions.PresenterCallback?
                @Suppress("UNCHECKED_CAST")
                val options = arg as List<app.cinema.model.WalletCardBuyOptionCategory>
                val view = presenter.b as app.screens.WalletCardBuyOptionsFragment?
                if (view != null) {
                    view.hideLoading()
                }
                // The options are posted to the view model's event even when the view is null.
                presenter.viewModel.buyCardPaymentEvent.value = options
                if (onLoaded != null) {
                    // The optional callback runs only after the options are stored, so it sees the
                    // new value.
                    onLoaded.invoke()
                }
                Unit
            }
        }
    }
}
