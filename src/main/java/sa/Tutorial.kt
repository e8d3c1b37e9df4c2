package sa

import app.models.TutorialAreaKind
import app.tutorial.TutorialViewProvider

/**
 * One page of a tutorial: the area it explains, the screen that holds the marked view, and the
 * extra room (px) left around that view's hollow on each side.
 */
class Tutorial(val area: TutorialAreaKind, val target: TutorialViewProvider?) {
    var left = 0
    var top = 0
    var right = 0
    var bottom = 0
}
