package processing

/** Holds the source that its work is fetched from (an app.region.RegionNamedItem). */
class PaymentScope(@JvmField val regionSource: Any?)
