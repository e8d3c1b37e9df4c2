package app.cinema.model

/**
 * What opened the loyalty popup. key is both the dialog's "triggerKey" argument and its fragment
 * tag.
 */
enum class PopupTrigger(val key: String) {
    POST_REGISTER("post_register"),
    POST_PURCHASE("post_purchase")
}
