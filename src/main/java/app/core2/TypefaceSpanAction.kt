/*
 * Dispatches one of two unrelated callbacks by id behind a single three-argument function. The
 * receiver and argument are captured at construction, and the three call arguments are cast
 * separately in each branch. Id 0 resolves a typeface from span attributes through the paragraph's
 * font resolver and sets it as a span over start to end. Any other id writes ticket data into a
 * TicketSelectionFragment's view model and then ends the screen's loading state. Both branches
 * return Unit, and a mismatched argument type fails with ClassCastException at its cast.
 */
package app.core2

import android.graphics.Typeface
import android.text.Spannable
import app.common.CustomTypefaceSpan
import app.fonts.FontResolver
import fonts.ImmediateResult
import font.Weight
import app.cinema.model.TicketTypeViewModel
import app.cinema.model.AccountItem
import app.ui.ViewRef
import app.paragraph.ParagraphHolder
import app.paragraph.TextIntrinsics
import app.presenter.TicketSelectionFragment
import app.checkout4.SelectTicketsFragment
import dispatch.SpanAttributes
import app.typeface.TypefaceTracker
import app.ui.views.ActivityDelegateFragment

class TypefaceSpanAction(
    @JvmField val id: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (id) {
            0 -> {
                val spannable = receiver as Spannable
                val holder = argument as ParagraphHolder
                val style = first as SpanAttributes
                val start = second as Int
                val end = third as Int
                val fontFamily = style.fontFamily
                // Missing weight, style and synthesis fall back to fixed defaults, so resolve
                // never receives null for them.
                val weight = style.fontWeight ?: Weight.defaultWeight
                val fontStyle = style.fontStyle?.value ?: 0
                val synthesis = style.fontSynthesis?.value ?: 65535
                val intrinsics = holder.intrinsics as TextIntrinsics
                val result = (intrinsics.fontResolver as FontResolver).resolve(fontFamily, weight, fontStyle, synthesis)
                val typeface: Typeface
                // The new tracker is built from the result and the previous value of
                // resolvedTypefaces and replaces it there, so earlier trackers stay reachable
                // through it. The typeface is then read from the tracker rather than from the
                // result.
                if (result !is ImmediateResult) {
                    // Track results that may still change so they can be checked later
                    val tracker = TypefaceTracker(result, intrinsics.resolvedTypefaces)
                    intrinsics.resolvedTypefaces = tracker
                    typeface = tracker.typeface as Typeface
                } else {
                    typeface = result.value as Typeface
                }
                // Start and end are used exactly as passed, so the caller must give an ordered
                // range inside the spannable, since setSpan throws on an out-of-range one.
                spannable.setSpan(CustomTypefaceSpan(typeface, 1), start, end, 33)
                return Unit
            }
            else -> {
                val presenter = receiver as TicketSelectionFragment
                val screen = argument as SelectTicketsFragment
                val applied = first as Boolean
                val benefitTickets = second as List<*>
                val candyBarFavorites = third as List<*>
                // Everything below runs only when presenter.b is non-null; otherwise the call just
                // returns Unit with no state changed.
                val view = presenter.b as ViewRef?
                val viewModel = presenter.viewModel
                if (view != null) {
                    // The PayPal single-click flag marks a stored PayPal account on the user.
                    val summary = viewModel.stepLive.value
                    // The boolean first argument reaches the hidden flag only when stepLive
                    // currently holds a value.
                    if (summary != null) {
                        summary.hidden = applied
                    }
                    // The third list is stored as seat ids through an unchecked cast, so its
                    // elements must be strings.
                    viewModel.seatIdsLive.value = candyBarFavorites as List<String>
                    val tickets = viewModel.cartItemsLive
                    // Benefit tickets are flagged before merging and placed ahead of the current
                    // cart. For example, benefits [A] and cart [B, C] give [A, B, C], and a null
                    // cart counts as empty.
                    for (ticket in benefitTickets) {
                        (ticket as TicketTypeViewModel).isBenefit = true
                    }
                    val current = tickets.value as List<*>?
                    tickets.value = (benefitTickets + (current ?: emptyList<Any?>())) as List<TicketTypeViewModel>
                    // Loading is cleared only after both live values are updated.
                    presenter.loading = false
                    (screen as ActivityDelegateFragment).hideLoading()
                }
                return Unit
            }
        }
    }
}
