// Stand-in for a function of the card payment SDK's theme, under the name the app's code names (the payment
// processor's SDK is not rebuilt; Compose is a renderer and not on the class path). Only what
// app.checkout.AppBarOrButtonContent calls.
package app.theme

import android.content.res.Configuration
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

/** Whether the configuration in scope asks for the night (dark) theme. */
fun isDarkTheme(composer: Composer): Boolean {
    val configuration = (composer as x1.o_2).j(AndroidCompositionLocals_androidKt.a) as Configuration
    return (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
