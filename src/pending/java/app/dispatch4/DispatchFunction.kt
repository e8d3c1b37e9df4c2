/*
 * Bundles many unrelated two-argument callbacks into one function object: an integer kind chosen
 * at construction picks a branch of `invoke`, and `target` holds the receiver that branch needs.
 * Each call casts `target`, `p1` and `p2` to the types its branch expects. The branches cover
 * several jobs: rendering Compose content, handling fragment results, searching for delimiters,
 * building the billboard item list, updating state with compare-and-set loops, validating saved
 * lists, and checking emission contexts for flows. The only state is the immutable pair of `kind`
 * and `target`. A caller must pass arguments whose runtime types match the kind, or the casts
 * throw `ClassCastException`.
 */
package app.dispatch4

import android.graphics.RectF
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.toComposeRect
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.billboard.BillboardViewModel
import app.billboard.FlowCollectTask
import app.billboard.mode.BillboardMode
import app.checkout.CheckoutHolder
import app.checkout.state.CheckoutViewModel
import app.cinema.items.DividerItem
import app.cinema.items.FormatItem
import app.cinema.items.MovieDetailItem
import app.cinema.items.MovieHeaderItem
import app.cinema.model.Cinema
import app.cinema.model.Format
import app.cinema.model.ScheduleOption
import app.cinema.schedule.FormatSchedule
import app.common.ItemsPolicy
import app.common.NotifyTask
import app.common.ToggleItem
import app.details.DetailsState
import app.details.ui.DetailsContent
import app.edit.EditFieldFragment
import app.footer.FooterState
import app.geometry.BoundsPredicate
import app.header.HeaderState
import app.header.ui.HeaderContent
import app.lists.ListEntry
import app.notice.NoticeState
import app.notice.ui.NoticeBanner
import app.overview.OverviewState
import app.overview.ui.OverviewScreen
import app.presenter.ScheduleOptionPresenter
import app.profile.ProfileFieldFragment
import app.prompt.PromptState
import app.prompt.ui.PromptContent
import app.results.ResultController
import app.results.ResultDetails
import app.results.ResultState
import app.schedule.ScheduleOptionFragment
import app.selection.Selection
import app.sheet.SheetState
import app.sheet.ui.SheetContent
import app.summary.SummaryState
import app.summary.ui.SummaryContent
import app.tasks.ViewModelTask
import com.belrorix.camerakit.internal.b8_2
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CardNumberEditText
import java.text.Collator
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class DispatchFunction : Function2<Any?, Any?, Any?> {
    /**
     * Fixed for the life of the instance, so every invocation of the same object runs the same
     * branch.
     */
    val kind: Int
    /**
     * The type of this value depends on `kind` and is never checked until `invoke` casts it. A
     * mismatched pairing fails only when the function is first called.
     */
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(target: Any?, flags: Int, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Wraps another two-argument function so that kind 6 can validate and copy the list it
     * returns.
     */
    constructor(save: Function2<Any?, Any?, Any?>) {
        this.kind = 6
        this.target = save
    }

    /**
     * Branches that exist only for their side effects return Unit; the others return a value built
     * from the arguments. Several branches ignore one of the two parameters.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            2 -> {
                // Runs as a restart lambda for the composable. The composer arrives in `p1`, the
                // integer `p2` is ignored, and 1 is passed through `updateChangedFlags` as the
                // changed flags.
                OverviewScreen(target as OverviewState, p1 as Composer, updateChangedFlags(1))
                return Unit
            }

            3 -> {
                val rules = target as es.s2_2
                val value = p1 as String
                val minLength = p2 as Int?
                return Pair(value, value.length >= (minLength ?: 0) || rules.c)
            }

            4 -> {
                val controller = target as es.t2_2
                val phoneEntry = p1 as js.a_2
                // Builds a map with two entries. If `controller.b` equals `es.x1_2.L0`, only one
                // entry survives, holding the later value.
                return mapOf(
                    Pair(controller.b, phoneEntry),
                    Pair(es.x1_2.L0, js.a_2(controller.c.w(), true))
                )
            }

            5 -> {
                val fragment = target as ProfileFieldFragment
                val bundle = p2 as Bundle
                // `p1` is not read, and only the bundle in `p2` matters. Nothing happens when the
                // result string is missing or the fragment has no presenter.
                val result: String? = bundle.getString("com.cytatro.InputFragment.RESULT_KEY")
                if (result != null) {
                    val presenter = fragment.presenter
                    if (presenter != null) {
                        // The value is assigned before the change callback runs, so the callback
                        // sees the new value.
                        presenter.value = result
                        presenter.onValueChanged()
                    }
                }

                return Unit
            }

            7 -> {
                val combine = target as st.f_2
                val first = p1 as Pair<*, *>
                val second = p2 as Pair<*, *>
                // Flattens both pairs into four positional arguments, first pair first.
                return combine.c(first.first, first.second, second.first, second.second)
            }

            1 -> {
                val fragment = target as EditFieldFragment
                val bundle = p2 as Bundle
                // Same handling as kind 5, applied to an `EditFieldFragment`.
                val result: String? = bundle.getString("com.cytatro.InputFragment.RESULT_KEY")
                if (result != null) {
                    val presenter = fragment.presenter
                    if (presenter != null) {
                        presenter.value = result
                        presenter.onValueChanged()
                    }
                }

                return Unit
            }

            8 -> {
                val policy = target as ItemsPolicy
                val force = p1 as Boolean
                val items = p2 as List<*>
                // When `force` is true the list is never inspected. Otherwise the result is true
                // only if some `ToggleItem` has a rule that applies to the current enabled
                // setting, so a list that is empty or has no toggles gives false.
                return if (!force) {
                    items.filterIsInstance<ToggleItem>().any {
                        // The setting is re-read for each toggle checked, not once per call.
                        it.rule.appliesTo(policy.config.settings.isEnabled.invoke() as Boolean)
                    }
                } else {
                    true
                }
            }

            0 -> {
                // Finds the first delimiter at or after the start index and returns its index and length
                val delimiters = target as List<String>
                val sequence = p1 as CharSequence
                var startIndex = p2 as Int
                // With a single delimiter the search delegates directly to `indexOf`, skipping the
                // per-index scan below.
                val found: Pair<Int, String>? = if (delimiters.size == 1) {
                    val delimiter = delimiters.single()
                    val index = sequence.indexOf(delimiter, startIndex, false)
                    if (index >= 0) Pair(index, delimiter) else null
                } else {
                    // Negative start positions are clamped to 0 for the multi-delimiter scan.
                    if (startIndex < 0) startIndex = 0
                    // The range includes `sequence.length`, so an empty delimiter can match at the
                    // end. A start beyond the length gives an empty range and no match.
                    val indices = startIndex..sequence.length
                    var match: Pair<Int, String>? = null
                    if (sequence is String) {
                        for (index in indices) {
                            // At each position the first delimiter in list order wins, so earlier
                            // entries take priority. For example, ["ab", "a"] on "xab" from 0
                            // matches at index 1 with "ab". `regionMatches` fails where too few
                            // characters remain.
                            val delimiter = delimiters.firstOrNull { it.regionMatches(0, sequence, index, it.length, false) }
                            if (delimiter != null) {
                                match = Pair(index, delimiter)
                                break
                            }
                        }
                    } else {
                        for (index in indices) {
                            val delimiter = delimiters.firstOrNull { it.regionMatches(0, sequence, index, it.length, false) }
                            if (delimiter != null) {
                                match = Pair(index, delimiter)
                                break
                            }
                        }
                    }
                    match
                }

                // Returns the match index and delimiter length, for example (1, 2), or null when
                // nothing matched.
                return found?.let { Pair(it.first, it.second.length) }
            }

            11 -> {
                NoticeBanner(target as NoticeState, p1 as Composer, updateChangedFlags(1))
                return Unit
            }

            10 -> {
                val presenter = target as ScheduleOptionPresenter
                val option = p1 as ScheduleOption
                val selected = p2 as Boolean?
                (presenter.view as ScheduleOptionFragment?)?.refresh()
                presenter.onOptionSelected(option, selected)
                return Unit
            }

            9 -> {
                val observer = target as SnapshotStateObserver
                val changes = p1 as Set<*>
                // The pending value is null, a single set, or a list of sets. For example, null
                // plus A gives A, then B gives [A, B], then C gives [A, B, C].
                val pendingChanges = observer.pendingChanges
                while (true) {
                    val old = pendingChanges.get()
                    val updated: Collection<*> = when (old) {
                        null -> changes
                        is Set<*> -> listOf(old, changes)
                        is List<*> -> old + listOf(changes)
                        else -> composeRuntimeError("Unexpected notification")
                    }
                    // If another thread changed the value between the read and the write, the loop
                    // rereads and retries, so no change set is lost.
                    if (pendingChanges.compareAndSet(old, updated)) {
                        // A notification task is handed to the executor only when draining reports
                        // true.
                        if (observer.drainChanges()) {
                            observer.onChangedExecutor.invoke(NotifyTask(observer, 2))
                        }
                        return Unit
                    }
                }
            }

            6 -> {
                val save = target as Function2<Any?, Any?, Any?>
                val scope = p1 as g2.b_2
                // Each non-null item is checked against `scope.b` when that is present. The first
                // item rejected throws with its index, and null items are never checked.
                val list = save.invoke(scope, p2) as List<*>
                for (index in list.indices) {
                    val item = list[index]
                    if (item != null) {
                        val registry = scope.b
                        if (registry != null && !registry.a(item)) {
                            throw IllegalArgumentException("item at index $index can't be saved: $item")
                        }
                    }
                }

                // An empty result is reported as null; otherwise the items are copied into a new
                // `ArrayList`.
                return if (list.isNotEmpty()) ArrayList(list) else null
            }

            12 -> {
                val viewModel = target as BillboardViewModel
                val cinema = p1 as Cinema
                val expandedIds = p2 as List<*>
                val items = ArrayList<Any>()
                // Refreshes the selected cinema only in by-cinema mode, and only if one is
                // selected.
                if (viewModel.mode == BillboardMode.BILLBOARD_BY_CINEMA) {
                    val selected = viewModel.selectedCinema.value
                    selected?.refresh()
                }

                // Each movie with at least one usable format adds a header, then either its detail
                // rows (when expanded) or one row per format, then a divider. Movies with no
                // usable format add nothing.
                val movies = cinema.movies
                if (movies != null) {
                    for (movie in movies) {
                        val formats = movie.formats
                        val available: List<Format> = if (formats != null) {
                            val filtered = ArrayList<Format>()
                            for (format in formats) {
                                // A disabled movie skips every format, so it ends up with no
                                // schedules and is left out.
                                if (!movie.isEnabled) continue
                                val sessions = format.sessions
                                // A format is kept only if it has sessions at all and some session
                                // falls within the movie's start time, end time and date.
                                if (sessions == null || sessions.isEmpty()) continue
                                if (format.sessionsFor(movie.startTime, movie.endTime, movie.date).isEmpty()) continue
                                val showSpecial = movie.showSpecial
                                // With both flags set every format passes; otherwise the active sessions must match the flags
                                if (!showSpecial || !movie.showRegular) {
                                    // Only the special flag is set: at least one active special
                                    // session is required.
                                    if (showSpecial) {
                                        if (sessions.none { it.isActive && it.isSpecial() }) continue
                                    } else if (movie.showRegular) {
                                        // Only the regular flag is set: at least one active
                                        // non-special session is required.
                                        if (sessions.none { it.isActive && !it.isSpecial() }) continue
                                    } else {
                                        // Neither flag is set: both an active regular and an
                                        // active special session are required. For example, active
                                        // sessions of only special type skip the format.
                                        val active = sessions.filter { it.isActive }
                                        if (active.isEmpty()) continue
                                        var hasRegular = false
                                        var hasSpecial = false
                                        for (session in active) {
                                            if (session.isSpecial()) {
                                                hasSpecial = true
                                                continue
                                            }
                                            hasRegular = true
                                        }
                                        if (!hasRegular || !hasSpecial) continue
                                    }
                                }
                                filtered.add(format)
                            }
                            filtered
                        } else {
                            emptyList()
                        }

                        val schedules = ArrayList<FormatSchedule>()
                        for (format in available) {
                            val sessions = format.sessions
                            val schedule = if (sessions != null) {
                                FormatSchedule(
                                    format.id,
                                    format.displayName(),
                                    sessions,
                                    format.sessionsFor(movie.startTime, movie.endTime, movie.date)
                                )
                            } else {
                                null
                            }
                            if (schedule != null) schedules.add(schedule)
                        }

                        if (schedules.isNotEmpty()) {
                            // Expansion depends on whether the movie's id appears in `p2`. The
                            // title falls back from `displayTitle` to `title` to `originalTitle`,
                            // and finally to an empty string.
                            val expanded = expandedIds.contains(movie.id)
                            val title = movie.displayTitle ?: movie.title ?: movie.originalTitle
                            val details = movie.details
                            items.add(
                                MovieHeaderItem(
                                    movie.id,
                                    title ?: "",
                                    movie.subtitle ?: "",
                                    details?.primaryInfo,
                                    details?.secondaryInfo,
                                    expanded
                                )
                            )
                            if (expanded) {
                                val rows = movie.details?.detailRows() ?: emptyList()
                                items.addAll(rows.map { MovieDetailItem(movie.id, it) })
                            } else {
                                items.addAll(schedules.map { FormatItem(movie.id, it) })
                            }
                            items.add(DividerItem)
                        }
                    }
                }

                // Returns a read-only copy, so later edits to the working list cannot leak out.
                return items.toList()
            }

            15 -> {
                SummaryContent(target as SummaryState, p1 as Composer, updateChangedFlags(1))
                return Unit
            }

            14 -> {
                lo.f_2.k(target as xo.a0_2, p1 as Composer, updateChangedFlags(1))
                return Unit
            }

            17 -> {
                HeaderContent(target as HeaderState, p1 as Composer, updateChangedFlags(1))
                return Unit
            }

            16 -> {
                DetailsContent(target as DetailsState, p1 as Composer, updateChangedFlags(1))
                return Unit
            }

            19 -> {
                com.bumptech.glide.c_2.n(target as FooterState, p1 as Composer, updateChangedFlags(1))
                return Unit
            }

            18 -> {
                android.support.v4.media.session.a_2.e(target as xo.e0_2, p1 as Composer, updateChangedFlags(1))
                return Unit
            }

            20 -> {
                val widget = target as CardMultilineWidget
                val lifecycleOwner = p1 as LifecycleOwner
                val viewModel = p2 as qs.b0_2
                val onBehalfOf = widget.E0
                // Stores the widget's `E0` and launches the view-model task only when that value
                // is non-null and differs from the one already held, so repeated calls with the
                // same value do not relaunch it.
                if (onBehalfOf != null && viewModel.X != onBehalfOf) {
                    viewModel.X = widget.E0
                    viewModel.viewModelScope.launch(viewModel.d, block = ViewModelTask(viewModel, null, 12))
                }

                val flow = viewModel.f
                // Every call launches a new collector tied to the owner's `lifecycleScope`, which
                // cancels it when the lifecycle is destroyed.
                lifecycleOwner.lifecycleScope.launch(block = FlowCollectTask(lifecycleOwner, flow, null, widget))
                return Unit
            }

            22 -> {
                val controller = target as ResultController
                var state = p1 as ResultState
                val isSelected = p2 as Boolean
                val result = state.result
                var selection: Selection? = null
                if (result != null) {
                    // `buildSelection` receives the result's previous selected flag and the new
                    // flag from `p2`.
                    selection = controller.buildSelection(result.isSelected, isSelected)
                }

                if (result != null && selection != null) {
                    // The state is replaced only when both the result and the built selection
                    // exist. The copy keeps every result field and swaps in only the selection;
                    // otherwise the input state is returned unchanged.
                    state = state.copy(
                        result = ResultDetails(
                            result.resultIdentifier,
                            result.title,
                            result.subtitle,
                            result.description,
                            result.footnote,
                            selection,
                            result.isSelected,
                            result.isEnabled
                        )
                    )
                }

                return state
            }

            21 -> {
                val editText = target as CardNumberEditText
                val lifecycleOwner = p1 as LifecycleOwner
                val viewModel = p2 as qs.b0_2
                val flow = viewModel.f
                lifecycleOwner.lifecycleScope.launch(block = FlowCollectTask(lifecycleOwner, flow, null, editText))
                return Unit
            }

            24 -> {
                val holder = target as CheckoutHolder
                val selection = p1 as Selection
                // Assumes the holder's view model is a `CheckoutViewModel`. The compare-and-set
                // loop retries whenever another writer changes the state between the read and the
                // write, so that other update is not overwritten.
                val uiState = (holder.viewModel as CheckoutViewModel).uiState
                while (true) {
                    val value = uiState.value
                    if (uiState.compareAndSet(value, value.copy(selection = selection))) break
                }
                return Unit
            }

            23 -> {
                val collator = target as Collator
                val first = p1 as ListEntry
                val second = p2 as ListEntry
                // Uses locale-aware ordering of labels, returning a negative, zero or positive
                // value as a comparator does.
                return collator.compare(first.label, second.label)
            }

            25 -> {
                val predicate = target as BoundsPredicate
                val first = (p1 as RectF).toComposeRect()
                val second = (p2 as RectF).toComposeRect()
                // Kind 11 tests whether the rectangles overlap; any other kind tests whether the
                // centre of the first rectangle lies inside the second. Containment includes the
                // left and top edges but excludes the right and bottom. For example, (0,0,10,10)
                // has centre (5,5), which is not inside (0,0,5,5).
                val matches = when (predicate.kind) {
                    11 -> first.overlaps(second)
                    else -> second.contains(first.center)
                }
                return matches
            }

            26 -> {
                PromptContent(target as PromptState, p1 as Composer, updateChangedFlags(1))
                return Unit
            }

            27 -> {
                SheetContent(target as SheetState, p1 as Composer, updateChangedFlags(1))
                return Unit
            }

            28 -> {
                val controller = target as wr.g0_2
                val isComplete = p1 as Boolean
                val fieldValue = p2 as String
                // Note that `p2` becomes the first constructor argument and `p1` the second.
                return listOf(Pair(controller.a, js.a_2(fieldValue, isComplete)))
            }

            13 -> {
                // Emissions must come from the collector's own job or a scope coroutine beneath it
                val collector = target as SafeCollector<*>
                // The count is a running total folded over the emission context's elements. For
                // every element that matches the collect context, the total rises by one, so it
                // ends equal to the number of matching elements.
                var count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = collector.collectContext[key]
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionParent: Job? = element as Job?
                    var resolvedParent: Job? = null
                    // Walks up from the emission job, skipping scope coroutines, until it reaches
                    // the collector's job or a job that is not a scope coroutine.
                    while (emissionParent != null) {
                        if (emissionParent === collectJob || emissionParent !is ScopeCoroutine<*>) {
                            resolvedParent = emissionParent
                            break
                        }
                        emissionParent = emissionParent.parent
                    }

                    if (resolvedParent !== collectJob) {
                        throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $resolvedParent, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    }

                    // A missing collect job adds nothing, since there is no such element in the
                    // collect context to match.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // A mismatched element forces the minimum value, and later increments cannot
                    // raise the total back to any element count.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }

                return count
            }

            else -> {
                val brand = p1 as xo.i_2
                val fieldValue = p2 as String
                // Reached by every kind without a case of its own; `p2` is passed on with
                // `brand.a()`.
                return b8_2.d(brand, fieldValue, brand.a())
            }
        }
    }
}
