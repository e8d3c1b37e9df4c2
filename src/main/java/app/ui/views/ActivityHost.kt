package app.ui.views

/** The activity that hosts the app's fragments and opens a section of the main screen for them. */
interface ActivityHost {
    fun selectSection(target: NavigationTarget)
}
