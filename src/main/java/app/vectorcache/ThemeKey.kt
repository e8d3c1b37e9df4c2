/*
 * Pairs a theme with an int id, and equality and hashCode come from both.
 */
package app.vectorcache

import android.content.res.Resources

data class ThemeKey(val theme: Resources.Theme, val id: Int) {

    override fun toString(): String = "Key(theme=$theme, id=$id)"
}
