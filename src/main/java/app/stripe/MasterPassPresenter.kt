package app.stripe

/**
 * The MasterPass checkout page's presenter: [view] is the page while it is shown, [reference] the
 * MasterPass reference of the purchase, which the card chosen on the page is kept under.
 */
class MasterPassPresenter(@JvmField var view: MasterPassFragment?) {
    @JvmField
    var reference: String? = null
}
