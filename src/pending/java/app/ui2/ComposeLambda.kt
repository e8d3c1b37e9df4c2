/*
 * Renders one of three bars chosen by kind, all wired to the same action. Kind 0 is a full-width
 * bottom bar holding one button. Kind 1 is an icon button showing TopBarLambdas.closeIcon. Any
 * other value is a flat top app bar whose navigation slot reuses kind 1.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.compose3.TopBarLambdas
import app.signup.ui.ThemeKt

// kind 0: bottom action bar, kind 1: navigation icon button, otherwise: top app bar
class ComposeLambda(val action: () -> Unit, val kind: Int) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // The tint comes from ThemeKt.isLight of the surface color. A light surface gets
                // white at 7% alpha, and any other surface gets black at 7% alpha.
                val bg = if (ThemeKt.isLight(ThemeKt.colors().surface.color)) {
                    Color.White.copy(alpha = 0.07f)
                } else {
                    Color.Black.copy(alpha = 0.07f)
                }
                // The background comes before the paddings, so the tint also fills the
                // navigation-bar, keyboard and 8 dp padded areas.
                Row(
                    modifier = Modifier
                        .background(bg, RectangleShape)
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .imePadding()
                        .padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Keyed on action, remember keeps one wrapper lambda across recompositions and
                    // builds a new one only when action changes.
                    BottomBarButton(remember(action) { { action() } })
                }
            }
            1 -> {
                IconButton(onClick = action, content = TopBarLambdas.closeIcon)
            }
            else -> {
                val backgroundColor = MaterialTheme.colors.surface
                // The navigation icon nests a kind 1 instance with the same action, so tapping it
                // runs action. Elevation 0 keeps the bar flat.
                TopAppBar(
                    title = TopBarLambdas.title,
                    navigationIcon = { ComposeLambda(action, 1)() },
                    backgroundColor = backgroundColor,
                    elevation = 0.dp
                )
            }
        }
    }
}
