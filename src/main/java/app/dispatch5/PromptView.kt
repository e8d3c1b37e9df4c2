package app.dispatch5

/** A view with one prompt button, whose click ClickDispatcher (case 5) hands on. */
interface PromptView {
    fun onButtonClick()
}
