package insets

import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import app.cinema.ui.DispatchWrapper

/**
 * Stand-ins for the minified per-API window insets controllers. Each hands on to the served
 * WindowInsetsControllerCompat, which picks the implementation for the running API itself;
 * [hide] takes WindowInsetsCompat.Type bits.
 */
abstract class InsetsController(private val window: Window, private val keyboard: DispatchWrapper) {
    fun hide(types: Int) = WindowInsetsControllerCompat(window, keyboard.view).hide(types)

    fun show(types: Int) = WindowInsetsControllerCompat(window, keyboard.view).show(types)
}

class InsetsControllerApi20(window: Window, keyboard: DispatchWrapper) : InsetsController(window, keyboard)

class InsetsControllerApi26(window: Window, keyboard: DispatchWrapper) : InsetsController(window, keyboard)

class InsetsControllerApi30(window: Window, keyboard: DispatchWrapper) : InsetsController(window, keyboard)

class InsetsControllerApi35(window: Window, keyboard: DispatchWrapper) : InsetsController(window, keyboard)
