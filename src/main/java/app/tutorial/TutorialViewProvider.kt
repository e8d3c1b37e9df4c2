package app.tutorial

import android.view.View
import app.models.TutorialAreaKind

/**
 * A screen that a tutorial points into: the view each step marks, or null for none.
 */
interface TutorialViewProvider {
    fun getTutorialView(tutorialType: TutorialAreaKind): View?
}
