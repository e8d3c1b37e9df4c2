package app.contracts

import app.ui.ViewRef

/**
 * The area-by-map screen as SelectAreaByMapPresenter sees it: loading and errors come from
 * ViewRef; SelectAreaByMapActivity implements it, and its presenter casts it to the activity.
 */
interface SelectAreaView : ViewRef
