package dispatch

/** The savers of a paragraph's platform parts: platform options, line break mode and text motion. */
object PlatformSavers {
    @JvmField
    val platformStyleSaver = LatLon.Saver(SelectorFunction(7))

    @JvmField
    val lineBreakSaver = LatLon.Saver(SelectorFunction(8))

    @JvmField
    val motionSaver = LatLon.Saver(SelectorFunction(9))
}
