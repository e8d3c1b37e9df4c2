// Stand-in for the card payment SDK's Compose UI, under the name the app's code names (the payment
// processor's SDK is not rebuilt; Compose is a renderer and not on the class path).
// It holds only the members app.payment3.FunctionDispatcher uses.
package app.bannerui

object BannerViews {
    /** A banner with its text; there is no window here to draw it in. */
    @JvmStatic
    fun Banner(text: app.text.TextSpec, banner: app.banner.BannerModel, modifier: j2.p_2, composer: x1.o_2, changed: Int) {
    }
}
