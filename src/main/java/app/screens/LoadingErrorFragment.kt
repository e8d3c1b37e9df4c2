package app.screens

import androidx.fragment.app.ScreenPresenter
import app.ui.views.ActivityDelegateFragment

/** A screen that reports a load's error through its presenter's view (LambdaAdapter kind 2). */
class LoadingErrorFragment : ActivityDelegateFragment() {
    var presenter: ScreenPresenter<LoadingErrorFragment>? = null
}
