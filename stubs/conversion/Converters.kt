// Stand-ins for the card payment SDK's converters from the sheet's selection to a confirmation
// option, under the names the app's code names (the payment processor's SDK is not rebuilt).
package conversion

import sheet.SheetConfig

/** The confirmation settings taken from a sheet configuration. */
class ConfirmationConfig(@JvmField val config: SheetConfig)

object ConfigConverter {
    @JvmStatic
    fun fromConfig(config: SheetConfig): ConfirmationConfig = ConfirmationConfig(config)
}

/** The option a confirmation runs with: the selection, its settings and the session state. */
class ConfirmationOption(@JvmField val selection: Any, @JvmField val config: ConfirmationConfig, @JvmField val session: Any?)

object SelectionConverter {
    @JvmStatic
    fun toOption(selection: Any, config: ConfirmationConfig, session: Any?): ConfirmationOption =
        ConfirmationOption(selection, config, session)
}
