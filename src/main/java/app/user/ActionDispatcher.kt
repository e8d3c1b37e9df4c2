/*
 * Packs many unrelated callbacks into one function object. Each instance keeps three captured
 * values and a case number, and invoke casts those values and its single argument to the types
 * that case expects before running that case's body. A capture or argument of the wrong type makes
 * the matching cast throw ClassCastException only when the callback is invoked, not when it is
 * built. Cases share no state with one another apart from static objects reached from inside them.
 * Most cases return Unit; the others return whatever their final call returns.
 */
package app.user

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.cinema.model.AreaViewModel
import app.cinema.model.CinemaFilterSelection
import app.cinema.model.CinemaViewModel
import app.cinema.model.MovieAttributeViewModel
import app.cinema.model.MovieSessionDateViewModel
import app.cinema.ui.BillboardByZoneFragment
import app.cinema.ui.BillboardByZoneViewModel
import app.cinema.ui.CinemaManagerListener
import app.ui.views.BaseActivity
import app.cytatro.views.BillboardZonePagerAdapter
import app.payment3.FunctionDispatcher
import app.util.BundleUtils
import com.cytatro.R
import com.cytatro.cytatro.views.activities.BillboardByZoneActivity
import com.belrorix.camerakit.internal.LensImpl
import com.belrorix.camerakit.lenses.LensesComponent
import com.teldarex.trinum.trinumdal.input.PostVerifyPhoneInputModel
import com.teldarex.trinum.trinumdal.managers.MoviesManager
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.SnapLensModel
import com.teldarex.trinum.trinumdal.responses.PostVerifyPhoneResponse
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Single callback whose behaviour is selected by [caseId]; [first], [second] and [third]
 * are the values captured for that behaviour.
 */
class ActionDispatcher(val first: Any?, val second: Any?, val third: Any?, val caseId: Int) :
    (Any?) -> Any? {

    /**
     * The meaning and expected type of o depend entirely on caseId, just as the types of first,
     * second and third do.
     */
    override fun invoke(o: Any?): Any? = when (caseId) {

        // Receives the list of available lenses and looks for the one whose id equals the captured
        // lensId; when no id matches, nothing happens and Unit is returned.
        0 -> {
            val lensId = first as String
            val dispatcher = second as FunctionDispatcher
            val model = third as SnapLensModel
            val lenses = o as List<*>
            // Each element is cast to LensImpl while searching, and the first match wins, so later
            // lenses with the same id are ignored.
            val lens =
                lenses.firstOrNull { (it as LensImpl).id == lensId } as LensesComponent.Lens?
            if (lens != null) {
                // The lens is applied only when a Snap connection exists and its current state
                // exposes a lenses API; otherwise that step is skipped silently.
                SnapLifecycleObserver.snapConnection?.let {
                    it.currentState.lensesApi
                        ?.applyLens(lens, kl.f_2(0))
                }
                // Posted to the observer's handler whether or not the lens could be applied above.
                SnapLifecycleObserver.handler.post(androidx.fragment.app.e_2(dispatcher, lens, model, 9))
            }
            Unit
        }

        1 -> {
            val holder = first as g2.d_2
            val registry = third as g2.i_2
            val registries = holder.b
            // When registries.b(second) returns true, this throws IllegalArgumentException with
            // the duplicate-key message, and the removal and registration below never run.
            require(!registries.b(second)) { "Key $second was used multiple times " }
            holder.a.remove(second)
            // Runs only after the key has been removed from holder.a, and the e1.h_2 value built
            // from the same three objects becomes the result of this case.
            registries.m(second, registry)
            e1.h_2(holder, second, registry, 1)
        }

        // Rebuilds the billboard screen once the cinema list arrives, applying any pending push
        // filters to cinemas, dates and times, and may then reload movies for the selected area.
        2 -> {
            val presenter = first as BillboardByZoneFragment
            val viewModel = second as BillboardByZoneViewModel
            val view = third as BillboardByZoneActivity
            val cinemas = o as List<CinemaViewModel>?

            val presenterViewModel = presenter.viewModel
            // Filters sent by a push are only applied once, while the pending flag is still set
            val selectedCinemas =
                (presenter.b as BillboardByZoneActivity?)
                    ?.let { it.intent.extras }
                    ?.let {
                        BundleUtils.getParcelableCompat(
                            it,
                            "com.cytatro.BillboardByZone.FILTERS_FROM_PUSH",
                            CinemaFilterSelection::class.java
                        ) as CinemaFilterSelection?
                    }
                    ?.takeIf {
                        // If preferences is null the comparison yields false, so the push
                        // selection is discarded and treated as absent.
                        PreferencesStore.preferences
                            ?.getBoolean("FIELDS_FROM_PUSH_PENDING", false) == true
                    }
                    ?.also {
                        PreferencesStore.preferences?.edit()?.apply {
                            putBoolean(
                                "FIELDS_FROM_PUSH_PENDING",
                                false
                            )
                            apply()
                        }
                    }

            val selectedIds = selectedCinemas?.selectedIds
            // When a push selection names cinemas, every cinema's checked state is overwritten:
            // ids [A] with cinemas A and B leave A checked and B unchecked. A null or empty
            // selection keeps the existing states.
            if (!selectedIds.isNullOrEmpty()) {
                cinemas!!.forEach { model ->
                    model.isChecked = selectedIds.contains(model.id)
                }
            }

            val cinemaItems = viewModel.cinemaItems
            val selectedDate = viewModel.selectedDate
            val allItem = MovieAttributeViewModel().apply {
                id = "ALL"
                displayName = "Todos"
                setSelected(true)
            }
            allItem.setSelected((viewModel.selectedItems.value ?: emptyList()).all { it.isChecked })
            cinemaItems.value = (cinemas ?: emptyList()) + listOf(allItem)

            val activity = view as BillboardByZoneActivity
            // The pager is updated only once an adapter is attached; before that the count is left
            // unchanged.
            val adapter = activity.binding.viewPager.adapter
            if (adapter != null) {
                val pagerAdapter = adapter as BillboardZonePagerAdapter
                val activityPresenter = activity.billboardPresenter
                // The page count is 0 when the activity has no presenter or no selected cinemas.
                pagerAdapter.count = activityPresenter?.selectedItems?.size ?: 0
                // Needed after changing count so that the pager redraws its pages with the new
                // size.
                pagerAdapter.notifyDataSetChanged()
            }

            val dates = viewModel.dates
            // The date items are derived from the cinema list itself, so this step needs cinemas
            // to be non-null.
            val dateItems = au.k.K(
                au.c_2(
                    2,
                    au.c_2(0, au.k.H(cinemas!!.asSequence(), g2.k(12)), g2.k(13)),
                    ha.e_2(0)
                )
            ) as List<MovieSessionDateViewModel>
            val pushDate = selectedCinemas?.cinemaFilters?.date
            if (pushDate != null) {
                for (dateItem in dateItems) {
                    // Matching ignores everything except the day of year of both dates. Non-matching
                    // items are deselected, and if several match, selectedDate ends on the last one.
                    val isSelected = pushDate.dayOfYear == dateItem.sessionDate.dayOfYear
                    dateItem.setSelected(isSelected)
                    if (isSelected) {
                        selectedDate.value = dateItem
                    }
                }
            } else {
                // With no push date, the earlier choice is kept by comparing formatted date keys;
                // if no date was selected yet, the new items keep the selection they were built
                // with.
                selectedDate.value?.let { current ->
                    for (dateItem in dateItems) {
                        dateItem.setSelected(current.formatDateKey() == dateItem.formatDateKey())
                    }
                }
            }
            // Published only after every selection flag has been set, so observers receive the
            // list in its final state.
            dates.value = dateItems

            // Runs in a new scope on Dispatchers.Default, so it proceeds alongside the rest of
            // this method instead of finishing before it.
            CoroutineScope(Dispatchers.Default).launch(
                block = aj.CinemaFilterStateTask(presenterViewModel, presenter, null, 29)
            )

            // Push start and end times replace the stored values as milliseconds; a missing time
            // leaves its stored value unchanged.
            selectedCinemas?.cinemaFilters?.startTime?.let { viewModel.startTime.value = it.millis }
            selectedCinemas?.cinemaFilters?.endTime?.let { viewModel.endTime.value = it.millis }

            // Movies are fetched when none are loaded yet or when a push selection was applied,
            // and the listener receives that selection so it can use it once the results arrive.
            if (viewModel.movies.value == null || selectedCinemas != null) {
                (presenter.b as BillboardByZoneActivity?)?.let { (it as BaseActivity).showLoading(null) }
                presenterViewModel.selectedArea.value?.let { area ->
                    (area.id as String?)?.let { areaId ->
                        MoviesManager.getAreaMovies(
                            areaId,
                            CinemaManagerListener(presenterViewModel, presenter, selectedCinemas)
                        )
                    }
                }
            }
            Unit
        }

        3 -> {
            val scope = first as CoroutineScope
            val handler = second as fs.l_2
            val activity = third as AddressElementActivity
            val result = o as hq.v_2
            // The coroutine is started in the captured scope, and Unit is returned without waiting
            // for it.
            scope.launch(block = ab.y_2(handler, activity, result, null, 18))
            Unit
        }

        4 -> {
            // Releases the binding stored in the view's binding_reference tag, then processes the
            // view further only when it is a ViewGroup.
            val onRelease = first as (androidx.viewbinding.ViewBinding) -> Any?
            val parentFragment = second as androidx.fragment.app.Fragment?
            val context = third as Context
            val view = o as View
            onRelease(view.getTag(R.id.binding_reference) as androidx.viewbinding.ViewBinding)

            (view as? ViewGroup)?.let { group ->
                val fragmentManager = parentFragment?.childFragmentManager
                    ?: (context as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager
                // The fragment manager is taken from the parent fragment when there is one,
                // otherwise from the context if it is a FragmentActivity, and is null in every
                // other case.
                i4.k.g(group, ha.z0_2(fragmentManager, 10))
            }

            Unit
        }

        5 -> {
            val factory = first as fq.w_2
            val number = second as Int?
            val provider = third as zs.a_2
            val hostActivityLauncher = o as g.d_2

            // Both config values are read through get() on every invocation, not once when the
            // dispatcher is built.
            val config = factory.a
            fq.v_2(
                mp.t_2(provider, 0),
                mp.t_2(provider, 1),
                hostActivityLauncher,
                number,
                config.a.get() as Boolean,
                config.b.get() as Set<*>
            )
        }

        6 -> {
            val callback = first as UserManager.UserManagerInterface?
            val model = second as PostVerifyPhoneInputModel
            val manager = third as UserManager
            val response = o as PostVerifyPhoneResponse
            // The caller's callback may be null and is passed on unchanged, together with the
            // response, the input model and the manager.
            response.build(PhoneVerifyCallback(callback, response, model, manager))
            Unit
        }

        7 -> {
            val firstAction = first as () -> Any?
            val secondAction = second as () -> Any?
            val thirdAction = third as () -> Any?
            val item = o as qo.z_2
            // Exactly one of the three captured actions runs, chosen by the item's subtype; any
            // other subtype throws a9.j0_2.
            when (item) {
                is qo.x_2 -> firstAction.invoke()
                is qo.w_2 -> secondAction.invoke()
                is qo.y_2 -> thirdAction.invoke()
                else -> throw a9.j0_2(13)
            }
            Unit
        }

        8 -> {
            val onOptionSelected = first as (qo.f_2) -> Any?
            val scope = second as CoroutineScope
            val afterSelection = third as Function1<*, *>
            val option = o as qo.f_2
            // Called synchronously, so it always finishes before the follow-up coroutine below is
            // launched.
            onOptionSelected(option)
            scope.launch(block = gq.o4_2(afterSelection, null, 2))
            Unit
        }

        9 -> {
            val handler = first as rq.w_2
            // The double-bang throws NullPointerException when no owner was captured, and this
            // happens before any registration.
            val registryOwner = (second as g.j_2?)!!
            val state = third as rq.o_2
            val args = handler.b
            val m = args.m
            // The args.a flag selects which of the two launchers is registered, each under its own
            // fixed key and with a callback bound to one of the handler's result methods by name
            // and JVM signature.
            handler.M0 =
                if (args.a) {
                    val n = args.n
                    val callback = oo.c_2(
                        1, handler, rq.w_2::class.java, "handleInstantDebitsResult",
                        "handleInstantDebitsResult(Lcom/stripe/android/payments/bankaccount/navigation/CollectBankAccountForInstantDebitsResult;)V",
                        0, 17
                    )
                    val launcher = registryOwner.a().d(
                        "CollectBankAccountForInstantDebitsLauncher",
                        CollectBankAccountContract(),
                        cq.l_2(callback, 10)
                    )
                    vp.e_2(launcher, n, m)
                } else {
                    val callback = oo.c_2(
                        1, handler, rq.w_2::class.java, "handleCollectBankAccountResult",
                        "handleCollectBankAccountResult(Lcom/stripe/android/payments/bankaccount/navigation/CollectBankAccountResultInternal;)V",
                        0, 18
                    )
                    val launcher = registryOwner.a().d(
                        "CollectBankAccountLauncher",
                        CollectBankAccountContract(),
                        fq.p_2(callback, 2)
                    )
                    vp.e_2(launcher, m, eq.a_2.a(null))
                }
            // Runs only after M0 has been assigned, so it sees the newly built launcher wrapper.
            f1.j0_2(11, state, handler)
        }

        10 -> {
            val context = first as Context
            val configuration = second as aq.g_2
            val dependency = third as nm.b_2
            val environment = o as rn.h_2
            // The environment comes from the argument, while the remaining options are fixed here
            // for every call.
            rn.d_2(
                context,
                environment,
                tl.h_2(false, tl.g_2.Min, false),
                true,
                true,
                configuration,
                dependency
            )
        }

        // Handles a tap on rendered text by opening a link when the tap lands on a URL annotation.
        11 -> {
            val textLayoutState = first as x1.w0_2<*>
            val annotatedText = second as t3.f_2
            val urlOpener = third as j3.w0_2
            val position = o as p2.b_2
            val layout = textLayoutState.value as t3.m0_2?
            if (layout != null) {
                val charOffset = layout.b.e(position.a)
                val annotation =
                    annotatedText.b(charOffset, charOffset).firstOrNull() as t3.d_2?
                if (annotation != null && annotation.d == "URL") {
                    urlOpener.a(annotation.a as String)
                }
            }
            Unit
        }

        else -> {
            // Any caseId outside 0 to 11, negative numbers included, ends up here with a String
            // argument.
            val handler = first as cr.c_2
            val state = second as uo.n_2
            val listener = third as br.a_2
            val value = o as String
            mc.a_2.x(handler, state, value, listener)
        }
    }
}
