package app.core2

import android.graphics.Typeface
import android.text.Spannable
import app.common.CustomTypefaceSpan
import app.fonts.FontResolver
import app.fonts.ResolvedTypeface
import app.fonts.Weight
import app.functions.TriFunction
import app.models.BenefitTicket
import app.models.CheckoutSummary
import app.ui.ViewRef
import app.paragraph.ParagraphHolder
import app.paragraph.TextIntrinsics
import app.presenters.BenefitsPresenter
import app.screens.BenefitsScreen
import app.textstyle.TextSpanStyle
import app.typeface.TypefaceTracker
import app.ui.views.ActivityDelegateFragment

/**
 * One TriFunction whose meaning depends on id. With 0 it applies a typeface span to a Spannable
 * over [start, end). With any other id it stores benefit results on a presenter. The types of
 * receiver and argument change with id.
 */
class TypefaceSpanAction(
    @JvmField val id: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : TriFunction {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (id) {
            0 -> {
                val spannable = receiver as Spannable
                val holder = argument as ParagraphHolder
                val style = first as TextSpanStyle
                val start = second as Int
                val end = third as Int
                val fontFamily = style.fontFamily
                // Missing style attributes fall back to the default weight, style 0 and synthesis
                // 65535.
                val weight = style.fontWeight ?: Weight.defaultWeight
                val fontStyle = style.fontStyle?.value ?: 0
                val synthesis = style.fontSynthesis?.value ?: 65535
                val intrinsics = holder.intrinsics as TextIntrinsics
                val result = (intrinsics.fontResolver as FontResolver).resolve(fontFamily, weight, fontStyle, synthesis)
                val typeface: Typeface
                if (result !is ResolvedTypeface) {
                    // Track results that may still change so they can be checked later
                    val tracker = TypefaceTracker(result, intrinsics.resolvedTypefaces)
                    intrinsics.resolvedTypefaces = tracker
                    typeface = tracker.typeface as Typeface
                } else {
                    typeface = result.value as Typeface
                }
                spannable.setSpan(CustomTypefaceSpan(typeface, 1), start, end, 33)
                return Unit
            }
            else -> {
                val presenter = receiver as BenefitsPresenter
                val screen = argument as BenefitsScreen
                val applied = first as Boolean
                val benefitTickets = second as List<*>
                val candyBarFavorites = third as List<*>
                val view = presenter.view as ViewRef?
                val viewModel = presenter.viewModel
                // Results arriving after the view is gone are dropped, and the view model is not
                // touched.
                if (view != null) {
                    val summary = viewModel.orderData.d() as CheckoutSummary?
                    if (summary != null) {
                        summary.benefitsApplied = applied
                    }
                    viewModel.candyBarFavorites.k(candyBarFavorites)
                    val tickets = viewModel.benefitTickets
                    for (ticket in benefitTickets) {
                        (ticket as BenefitTicket).isBenefit = true
                    }
                    val current = tickets.d() as List<*>?
                    tickets.k(benefitTickets + (current ?: emptyList<Any?>()))
                    presenter.loading = false
                    (screen as ActivityDelegateFragment).hideLoading()
                }
                return Unit
            }
        }
    }
}
