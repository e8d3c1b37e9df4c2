/*
 * Responds to the main navigation drawer on the main activity. Opening enables the back-press
 * callback, shows the navigation drawer tutorial whenever its preference flag is not true, and
 * refreshes the section handler. Sliding shifts the main content sideways and down in proportion
 * to the offset, and closing does nothing.
 */
package app.cytatro.views

import android.os.Bundle
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import app.billing.addFragment
import app.models.TutorialAreaKind
import app.screens.HomeNavigationFragment
import app.tutorial.BaseTutorialFragment
import sa.Tutorial
import app.ui.util.TransitionType
import app.user.PreferencesStore
import com.cytatro.R
import com.cytatro.cytatro.views.activities.MainActivity

class MainDrawerListener(private val activity : MainActivity) : DrawerLayout.SimpleDrawerListener() {
    override fun onDrawerOpened(view : View) {
        // Back shuts the drawer while it is open.
        activity.backPressCallback.isEnabled = true

        // the navigation drawer tutorial is shown until it has been seen
        if(PreferencesStore.preferences?.getBoolean("v5.0-NavigationDrawer", false) != true) {
            // A missing fragment or presenter skips the tutorial without error; the flag is
            // checked again once the presenter is found.
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.navigation_drawer) as? HomeNavigationFragment

            fragment?.presenter?.run {
                (b as HomeNavigationFragment?)?.run {
                    if(PreferencesStore.preferences?.getBoolean("v5.0-NavigationDrawer", false) != true) {
                        // Card holds a single SELECT_YOUR_CINEMA page with 40 px of room above and below.
                        homeState?.card?.value = listOf(Tutorial(TutorialAreaKind.SELECT_YOUR_CINEMA, this).apply {
                            top = 40
                            bottom = 40
                        })

                        // The tutorial is added over the fullscreen container rather than
                        // replacing content, and its type string tells it which tutorial to show.
                        activity?.supportFragmentManager.addFragment(fragment = BaseTutorialFragment().apply {
                            arguments = Bundle().apply {
                                putString("com.cytatro.cytatro.views.fragments.tutorial.TUTORIAL_TYPE", "NAVIGATION_DRAWER")
                            }
                        }, containerId = R.id.base_container_fullscreen, transitionType = TransitionType.RIGHT_TO_LEFT)
                    }
                }
            }
        }

        // Runs on every open, whether or not the tutorial was shown.
        activity.sectionHandler?.refreshMe()
    }

    override fun onDrawerSlide(view : View, offset : Float) {
        (view.parent as View).run {
            findViewById<View>(R.id.layout_container_base)?.run {
                // With a 300 px drawer fully open (offset 1), the content moves 300 px left and
                // down by the whole drawer_traslation_y dimension; at offset 0, both shifts return
                // to 0.
                translationX = offset * view.width * -1
                translationY = activity.resources.getDimensionPixelSize(R.dimen.drawer_traslation_y) * offset
            }
        }
    }

    override fun onDrawerClosed(view : View) {}
}
