/*
 * Host contract for drawer screens: navigate to a Destination, reach the toolbar and menu, read
 * the current destination, and lock or unlock the drawer.
 */
package com.cytatro.cytatro.views.base

import android.view.Menu
import androidx.appcompat.widget.Toolbar
import com.cytatro.cytatro.navigation.Destination

interface DrawerActivityAdapter {
    fun navigateTo(destination: Destination)

    fun getToolbar(): Toolbar
    fun getMenu(): Menu

    val currentDestination: Destination

    fun lockDrawer()
    fun unlockDrawer()
}
