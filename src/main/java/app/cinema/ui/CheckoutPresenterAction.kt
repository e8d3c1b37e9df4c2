package app.cinema.ui

/**
 * A checkout dialog's plain callback, handed on to [presenter]: [kind] 0 (the timer notice's OK)
 * brings the screen back in line with the current selection.
 */
class CheckoutPresenterAction(private val presenter: CheckoutFragment, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> presenter.handleNavigation()
        }
    }
}
