package utils

import androidx.fragment.app.Fragment
import app.utils.LiveDataUtils

/** Puts the screen back to rest before its form is checked: the soft keyboard is closed. */
fun Fragment.reset() = LiveDataUtils.hideKeyboard(this)
