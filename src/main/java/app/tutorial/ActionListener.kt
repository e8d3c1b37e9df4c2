package app.tutorial

import android.view.View
import app.models.TutorialAreaKind

/**
 * A screen that the home tutorial points into: the view each step marks, or null for none.
 */
interface ActionListener {
    fun getTutorialTarget(tutorialType: TutorialAreaKind): View?
}
