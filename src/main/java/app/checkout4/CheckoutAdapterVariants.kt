package app.checkout4

/** Which candy bar list an adapter fills: the catalog to buy from, or the customizing options. */
enum class CheckoutAdapterVariants {
    FullBuy,
    Customize
}
