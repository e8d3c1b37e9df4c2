/*
 * Renders a dropdown's content inside a composition. When the change flags and the composer allow
 * skipping, it does nothing. Otherwise it resolves the header text against the composer and emits
 * it in the menu color, then emits one choice row per item in list order. Each row's click
 * callback is cached in the composer slot table and rebuilt only when onClick or the row changes.
 * A row is marked when it equals selected.
 */
package app.payment3

import app.choices.ChoiceComposables
import app.dispatch2.CallbackDispatcher
import resolvable.ResolvableString as TextSource
import resolvable.TextResolver

/**
 * Content of a dropdown menu: a header text followed by one choice row per item.
 */
class DropdownMenuItems(
    val label: TextSource,
    val color: Long,
    val items: List<Themed>,
    val selected: Themed?,
    val textColor: Long,
    val onClick: (Themed) -> Unit
) : st.e_2<Any?, Any?, Any?, Any?> {

    override fun b(
        arg1: Any?,
        p2: Any?,
        p3: Any?
    ): Any {
        val recommendations = p2 as x1.o_2
        val variantColor = (p3 as Number).toInt()
        // Nothing to recompose: skip to the end of the group
        if ((variantColor and 17) == 16 && recommendations.z()) {
            recommendations.Q()
            return Unit
        }
        val role = TextResolver.resolve(
            label,
            recommendations
        )
        val diff = 13
        val weight = 5
        v1.r4_2.b(
            role,
            androidx.compose.foundation.layout.a_2.i(j2.m_2.a, diff.toFloat(), weight.toFloat()),
            this.color,
            0L,
            null,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            recommendations,
            0,
            0,
            131064
        )
        val seats = onClick
        for (row in this.items) {
            val label = TextResolver.resolve(row.label, recommendations)
            val pair = row.icon
            // This uses equality, not identity, so with selected null no row is marked.
            val isLoading = row == selected
            val position = row.enabled
            recommendations.W(-2060554105)
            val actionPayload = recommendations.f(seats) or recommendations.h(row)
            var local2 = recommendations.K()
            // The sentinel x1.k.a means the slot was empty. Otherwise the stored callback is
            // reused unless f or h reports onClick or the row as changed.
            if (actionPayload || local2 === x1.k.a) {
                local2 = CallbackDispatcher(7, seats, row)
                recommendations.h0(local2)
            }
            val msg = local2 as () -> Any?
            recommendations.p(false)
            ChoiceComposables.ChoiceRow(
                label,
                pair,
                isLoading,
                this.textColor,
                position,
                msg,
                recommendations,
                0
            )
        }
        return Unit
    }
}
