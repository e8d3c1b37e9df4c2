/*
 * Turns three untyped arguments into one result by running one of eleven branches, chosen by
 * switchIndex, against a receiver whose type depends on that branch. Most branches read a
 * controller or view model plus the arguments and return a new state or list object: payment
 * method rows, form state, bank or link payment state, card brand icons and payment sheet state.
 * The others act on their receiver and return Unit: they forward an error, clear a mutex, show a
 * cinema session dialog or toggle a candy bar option. Callers must pair each receiver type with
 * its index, because every branch casts the receiver and the arguments without a check.
 */
package app.checkout

import com.cytatro.R
import com.cytatro.cytatro.views.activities.NowActivity
import app.cinema.ui.GoToCheckoutAction
import app.contracts.NowView
import app.events.NowItem
import app.cinema.model.CandyBarSelection
import app.cinema.model.CandyCartItem
import app.payment3.j4_2
import app.payment3.k4_2
import app.payment3.l4_2
import app.payment3.m4_2
import app.payment3.n4_2
import gv.DialogUtils
import app.cinema.CinemaSessionAction
import app.screens.CandyBarDetailFragment
import xo.a6_2
import xo.d7_2
import xo.i5_2
import xo.o6_2
import xo.q6_2
import xo.s5
import xo.v6
import app.billboard4.BillboardByCinemaDetailFragment

/**
 * Holds a receiver and a switchIndex that are both fixed at construction; b dispatches on
 * switchIndex, so a receiver of the wrong type for its index fails with ClassCastException at the
 * first cast.
 */
class PaymentSheetLambda(
    @JvmField val receiver: Any?,
    @JvmField val switchIndex: Int
) : st.e_2<Any?, Any?, Any?, Any?> {

    /**
     * Fixes the index at 3, the mutex-clearing branch; the owner argument is accepted but not
     * stored.
     */
    constructor(mutex: nu.c_2, owner: nu.b_2) : this(mutex, 3)

    /**
     * Branches that only act on their receiver return Unit, and several of them return early when
     * a lookup finds nothing; branch 5 returns null when the state has no details.
     */
    override fun b(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?
    ): Any? = when (switchIndex) {
        0 -> {
            val controller = receiver as PaymentMethodListInteractor
            val paymentMethods = arg1 as List<a6_2>
            val walletsState = arg2 as yq.c1_2?
            val selection = arg3 as oq.c_2?
            val list = controller.q.map {
                val selectedPayment = selection?.b(it.a)
                val onClick = ab.i_2(2, controller, it)
                // The label becomes the new-card string only when the list of methods holds a
                // Card-type method and this entry's a is "card"; otherwise the entry's own c is
                // kept.
                val string =
                    if (paymentMethods.any { it1 -> it1.e == s5.Card } && it.a == "card") {
                        nb.g_2.W(R.string.stripe_paymentsheet_new_card)
                    } else {
                        it.c
                    }
                z_2(
                    it.a,
                    it.b,
                    string,
                    it.d,
                    it.e,
                    it.f,
                    it.g,
                    it.h,
                    it.i,
                    selectedPayment?.b,
                    onClick,
                    it.j
                )
            }
            // Wallet rows are collected separately so that they always follow the method rows,
            // with the inline link row ahead of the second wallet row.
            val list2 = mutableListOf<z_2>()
            walletsState?.also {
                val linkWallet = it.b(yq.v0_2.INLINE)
                if (linkWallet != null) {
                    val linkConfig = linkWallet.a
                    // A when expression without else must cover every case, so these three types
                    // are all the shapes linkConfig can take; only u_2 supplies its own subtitle
                    // text.
                    val subtitle = when (linkConfig) {
                        is ho.u_2 -> nb.g_2.X(linkConfig.e)
                        is ho.t_2, is ho.s_2 ->
                            nb.g_2.W(R.string.stripe_link_simple_secure_payments)
                    }
                    list2.add(
                        z_2(
                            "link",
                            nb.g_2.W(R.string.stripe_link),
                            R.drawable.stripe_ic_paymentsheet_link_arrow,
                            subtitle,
                            i_2(controller, 0)
                        )
                    )
                }
            }
            // The let is not a safe call, so it runs even when walletsState is null; in that case
            // list2 is empty and only the method rows come back.
            walletsState?.also {
                if (it.a(yq.v0_2.INLINE) != null) {
                    list2.add(
                        z_2(
                            "google_pay",
                            nb.g_2.W(R.string.stripe_google_pay),
                            R.drawable.stripe_google_pay_mark,
                            null,
                            i_2(controller, 1)
                        )
                    )
                }
            }.let { list + list2 }
        }
        // Rebuilds the state with the two flags from the arguments and keeps the other fields of
        // state unchanged.
        1 -> {
            val state = receiver as y_2
            val booleanValue = arg1 as Boolean
            val selection = arg2 as oq.c_2?
            val booleanValue2 = arg3 as Boolean
            val paymentMethodCode = state.a
            // Stays null when state.g is null; otherwise it is a copy of state.g carrying the
            // value selected for this payment method code, and the last argument is passed through
            // unchanged.
            var updatedArgs: so.a_2? = null
            val currentArgs = state.g
            if (currentArgs != null) {
                updatedArgs = so.a_2.a(
                    currentArgs,
                    null,
                    selection?.b(paymentMethodCode)?.b,
                    383
                )
            }
            y1_2(
                paymentMethodCode,
                booleanValue,
                booleanValue2,
                state.e,
                state.b,
                state.c,
                updatedArgs
            )
        }
        // Hands the Throwable to the receiver's invoke and returns Unit whatever that call does.
        2 -> {
            (receiver as ha.z0_2).invoke(arg1 as Throwable)
            Unit
        }
        3 -> {
            val mutex = receiver as nu.c_2
            // Clears the mutex's field through the static accessor g before calling f(null), so f
            // runs with that field already null.
            nu.c_2.g.set(mutex, null)
            mutex.f(null)
            Unit
        }
        4 -> {
            (receiver as nu.g_2).b()
            Unit
        }
        5 -> {
            val viewModel = receiver as rq.w_2
            val args = viewModel.b
            val state = arg1 as rq.g_2
            val billingDetails = arg2 as i5_2
            // Without details there is nothing to confirm, so the branch returns null before
            // reading the configuration.
            val details = state.d ?: return null
            val account = details.a
            val bankName = details.b
            val last4 = details.c
            val configuration = viewModel.j()
            val paymentConfig = args.d
            val billingConfiguration = paymentConfig.g.x(paymentConfig.h, configuration)
            // Chooses the create parameters by account type; the when has no else, so d_2 and e_2
            // cover every account.
            val createParams = when (account) {
                is rq.d_2 -> q6_2(
                    "link",
                    true,
                    null,
                    billingConfiguration,
                    sh.t1_2.d0("PaymentSheet"),
                    args.t,
                    dt.v_2.a,
                    458748
                )
                is rq.e_2 -> q6_2(
                    s5.S0,
                    null,
                    o6_2(account.a, null, null, null, null),
                    null,
                    null,
                    billingDetails,
                    billingConfiguration,
                    args.t,
                    1392126
                )
            }
            // Link payment details exist only for d_2 accounts and are null for e_2 accounts.
            val linkPaymentDetails = (account as? rq.d_2)?.let {
                oq.n_2(a6_2.b(it.a, billingDetails, null, false, 1048543), args.c)
            }
            val mandateOptions =
                if (account is rq.e_2) {
                    val hideMode = args.d.h
                    val mode = configuration.a
                    // Keeps the mode when it matches the mapped constant or when it is not hidden
                    val mappedMode = if (mode == null) -1 else oq.v_2.`$SwitchMap$oq$q_2`[mode.ordinal]
                    // For example, if hideMode is true and mode is null, mappedMode is -1 and d7_2
                    // receives null; if hideMode is false, mode is passed through, null or not.
                    d7_2(if (mappedMode != 1 && hideMode) null else mode)
                } else null
            // Shows the formatted last four digits when they are known, else a placeholder of four
            // bullet characters.
            val cardNumber = last4?.let {
                viewModel.c.getString(R.string.stripe_paymentsheet_payment_method_item_card_number, it)
            } ?: "\u2022\u2022\u2022\u2022"
            val bankIcon = rq.j_2.a(R.drawable.stripe_ic_fc_bank, bankName)
            val currentState = viewModel.H0.b.invoke() as rq.g_2
            // A null c in billingDetails becomes an empty string; the other fields are passed
            // through as they are.
            val billing = oq.m_2(
                billingDetails.c ?: "",
                billingDetails.b,
                billingDetails.d,
                billingDetails.a,
                viewModel.E0.value as Boolean
            )
            // Stays null when F0 is null, so no terms state is sent.
            val termsState = viewModel.F0?.let {
                v6(it.f.d.b.invoke() as Boolean?)
            }
            oq.o_2(
                cardNumber,
                bankIcon,
                billing,
                currentState,
                linkPaymentDetails,
                createParams,
                configuration,
                mandateOptions,
                termsState
            )
        }
        6 -> {
            val activity = receiver as NowActivity
            val movieId = arg1 as String
            // Each missing link (presenter, view, list, matching entry or session) ends the branch
            // quietly with Unit, and no dialog is shown.
            val presenter = activity.presenter ?: return Unit
            val view = presenter.b ?: return Unit
            @Suppress("UNCHECKED_CAST")
            val entries = presenter.viewModel.filterA.value as List<NowItem>? ?: return Unit
            val entry = entries.firstOrNull { it.id == movieId } ?: return Unit
            val session = entry.session ?: return Unit
            val cinemaName = entry.cinema?.name.orEmpty()
            // A session without an id is looked up with an empty string, and a missing group or
            // title gives an empty version name.
            val versionName = entry.movie?.findSessionGroup(session.id ?: "")?.getTitle().orEmpty()
            val title = entry.movie?.title.orEmpty()
            DialogUtils.showSessionDialog(
                view,
                title,
                versionName,
                session,
                cinemaName,
                GoToCheckoutAction(view as NowView, entry)
            )
            Unit
        }
        7 -> {
            val controller = receiver as wr.r1_2
            val number = arg1 as String
            val brands = arg2 as List<xo.i_2>
            val chosen = arg3 as xo.i_2
            val eligible = controller.m
            val accountRange = controller.t
            val brandFilter = controller.d
            // Picks one of three icon shapes: a brand chooser when the controller is eligible and
            // a number has been typed, the account range brand when one is known, and otherwise
            // the brands guessed from the number.
            val trailingIcon: n4_2 =
                if (eligible && number.isNotEmpty()) {
                    val unknown = xo.i_2.Unknown
                    val noSelection = j4_2(
                        unknown.a,
                        nb.g_2.W(R.string.stripe_card_brand_choice_no_selection),
                        unknown.c,
                        true
                    )
                    // With exactly one brand, that brand is shown as selected; otherwise the
                    // chosen brand is used unless it is Unknown, which falls back to the
                    // no-selection entry.
                    val selected =
                        if (brands.size == 1) {
                            val singleBrand = brands[0]
                            j4_2(singleBrand.a, nb.g_2.X(singleBrand.b), singleBrand.c, true)
                        } else {
                            when (chosen) {
                                xo.i_2.Unknown -> null
                                else -> j4_2(chosen.a, nb.g_2.X(chosen.b), chosen.c, true)
                            }
                        }
                    // Brands that the filter rejects stay in the list, but they get the
                    // not-accepted label and their last argument is false.
                    val items = brands.map { brand ->
                        val accepted = brandFilter.j(brand)
                        j4_2(
                            brand.a,
                            if (accepted)
                                nb.g_2.X(brand.b)
                            else
                                nb.g_2.n0(
                                    R.string.stripe_card_brand_not_accepted_with_brand,
                                    arrayOf<Any>(brand.b),
                                    dt.u_2.a
                                ),
                            brand.c,
                            accepted
                        )
                    }
                    // The second argument is true when there are fewer than two brands, that is,
                    // when there is nothing to choose between.
                    k4_2(
                        nb.g_2.W(R.string.stripe_card_brand_choice_selection_header),
                        brands.size < 2,
                        selected ?: noSelection,
                        items
                    )
                } else if (accountRange.a() != null) {
                    val range = accountRange.a()!!
                    m4_2(range.c.b.c, false, null, 10)
                } else {
                    // For example, five accepted brands give three icons in the first list and the
                    // other two in the second list.
                    val acceptedBrands = x.t_2.k(number).filter { brandFilter.j(it) }
                    l4_2(
                        acceptedBrands.map { m4_2(it.c, false, null, 10) }.take(3),
                        acceptedBrands.map { m4_2(it.c, false, null, 10) }.drop(3)
                    )
                }
            trailingIcon
        }
        8 -> {
            val fragment = receiver as CandyBarDetailFragment
            val localCandyId = arg1 as String
            val adapterPosition = arg2 as String
            val parentOptionId = arg3 as String?
            val presenter = fragment.presenter ?: return Unit
            val view = presenter.b as CandyBarDetailFragment? ?: return Unit
            val readyCandies = view.candyBarViewModel.paymentC.value as CandyCartItem? ?: return Unit
            val sharedSelections = readyCandies.selectionState
            // When parentOptionId is given, shared is the child node whose configs contain
            // localCandyId; without it, shared is the whole selection state. If no child matches,
            // shared is null and nothing changes.
            val shared =
                if (parentOptionId != null) {
                    sharedSelections.getSelections(parentOptionId).firstOrNull { node ->
                        node.configs.any { it.id == localCandyId }
                    }
                } else {
                    sharedSelections
                }
            if (shared != null) {
                val selectedOptions = shared.selectionsByConfig
                // Anadir nueva confiuracion del item seleccionado y que seleccione el candyId asignado
                if (!shared.isSelected(localCandyId, adapterPosition)) {
                    // Finds the config by localCandyId and the option by adapterPosition, then
                    // adds a new selection to that config's existing list; a missing config,
                    // option or list, or a failed add, ends the branch with Unit.
                    val cfg = shared.configs.firstOrNull { c ->
                        c.id == localCandyId
                    }?.let {
                        it.options.firstOrNull { c ->
                            c.id == adapterPosition
                        }
                    }?.let {
                        val added = CandyBarSelection(adapterPosition, it.subConfigs)
                        if (selectedOptions[localCandyId]?.add(added) == true) {
                            added
                        } else {
                            null
                        }
                    } ?: return Unit
                    // Moves the focus to the first sub-config of the new selection, and if there
                    // is none, to the result of u for this config and then for the parent; the
                    // fixed string is the last fallback.
                    presenter.selectedId =
                        cfg.selectionsByConfig.keys.firstOrNull()
                            ?: ut.a_2.u(selectedOptions.keys, localCandyId)
                            ?: ut.a_2.u(sharedSelections.selectionsByConfig.keys, parentOptionId)
                            ?: "com.cytatro.CandyBarItemDetailsAdapter.ItemDetail.Config.COMMENTARY_CONFIG_ID"
                } else {
                    // Deselects by removing the first stored selection whose optionId matches
                    // adapterPosition; if none matches, the list is left as it was.
                    val options = selectedOptions[localCandyId]
                    if (options != null) {
                        val existing = options.firstOrNull { v ->
                            v.optionId == adapterPosition
                        }
                        if (existing != null) {
                            selectedOptions[localCandyId]?.remove(existing)
                        }
                    }
                }
                val candyState = view.candyBarViewModel.paymentC
                // The selections were changed in place, so a copy that holds them is assigned to
                // paymentC.value after both the add and the remove paths.
                candyState.value =
                    (view.candyBarViewModel.paymentC.value as CandyCartItem?)
                        ?.copy(selectionState = sharedSelections)
            }
            Unit
        }
        9 -> {
            val fragment = receiver as BillboardByCinemaDetailFragment
            val movieId = arg1 as String
            val versionId = arg2 as String
            val sessionId = arg3 as String
            val presenter = fragment.mPresenter
            val cinemaData = (presenter.viewModel as app.viewmodel2.CinemaViewModel).cinemaSearch
            val view = presenter.b ?: return Unit
            // Both `value` and the cinema name are read from cinemaData here and again below, so
            // each read takes the current value.
            val movies = cinemaData.value?.movies ?: return Unit
            // Walks movie, version and session by their ids; the first one missing ends the branch
            // with Unit and no dialog.
            val movie = movies.firstOrNull { it.id == movieId } ?: return Unit
            val versions = movie.sessionGroups ?: return Unit
            val version = versions.firstOrNull { it.id == versionId } ?: return Unit
            val sessions = version.sessionTickets ?: return Unit
            val session = sessions.firstOrNull { it.id == sessionId } ?: return Unit
            val cinemaName = cinemaData.value?.name.orEmpty()
            DialogUtils.showSessionDialog(
                view,
                movie.title.orEmpty(),
                version.getTitle(),
                session,
                cinemaName,
                CinemaSessionAction(presenter, session, 0)
            )
            Unit
        }
        else -> {
            // Runs for every index outside 0 to 9 and builds the sheet state from the customer
            // state and the confirmation state.
            val sheetState = receiver as zm.n0_2
            val configuration = sheetState.X
            val customerState = arg1 as zm.c0_2
            val selectionConfirmationState = arg2 as zm.d0_2
            val booleanValue = arg3 as Boolean
            val paymentMethods = customerState.a
            val currentSelection = customerState.b
            // Editing counts only when both the argument and customerState.g are true.
            val isEditing = booleanValue && customerState.g
            // For example, when not editing with sheetState.b = A and a current selection B, this
            // is true; while editing, it is always false.
            val selectionChanged = !isEditing && sheetState.b != currentSelection
            val title = configuration.c
            val booleanValue2 = sheetState.s0.invoke() as Boolean
            // Mandate text is produced only when the selection changed, and it is null when there
            // is no current selection.
            val mandateText = currentSelection?.f(configuration.f, false)?.takeIf { selectionChanged }
            // The seventh argument is always false, and the last one is true only when
            // customerState.f is a vr.a_2.
            zm.q0_2(
                title,
                paymentMethods,
                currentSelection,
                booleanValue2,
                selectionConfirmationState.a,
                isEditing,
                false,
                selectionChanged,
                customerState.g,
                customerState.e,
                selectionConfirmationState.b,
                mandateText,
                customerState.f is vr.a_2
            )
        }
    }
}
