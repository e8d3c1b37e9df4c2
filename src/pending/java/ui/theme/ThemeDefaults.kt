/*
 * Collects the default payment appearance, collection, indicator and shape settings in one object.
 * Its properties are initialized once, on first access.
 */
package ui.theme

import app.payment4.Appearance
import app.payment4.CollectionConfiguration
import app.payment4.CollectionMode
import app.payment4.Colors
import app.payment4.ComponentColors
import app.payment4.ComponentShapes
import app.payment4.ComponentStyle
import app.payment4.ComponentTypography
import app.payment4.DisplaySettings
import app.payment4.EmbeddedAppearance
import app.payment4.FormDetails
import app.payment4.IndicatorMode
import app.payment4.Insets
import app.payment4.LayoutOptions
import app.payment4.Overrides
import app.payment4.ShapeStyle
import app.payment4.Shapes
import app.payment4.TextOptions
import app.payment4.ThemeColor
import app.payment4.ThemeSetting
import app.payment4.Typography

object ThemeDefaults {

    /**
     * Light and dark color sets are passed side by side, and every component shape and typography
     * override is left null.
     */
    internal val materialTheme = Appearance(
        Colors.defaultLight,
        Colors.defaultDark,
        Shapes.standard,
        Typography.standard,
        ComponentStyle(
            ComponentColors.defaultLight,
            ComponentColors.defaultDark,
            ComponentShapes(null, null, null),
            ComponentTypography(null, null)
        ),
        EmbeddedAppearance.standard,
        Insets.primary,
        TextOptions.standard,
        Insets.secondary,
        LayoutOptions.standard,
        0.0f
    )

    /**
     * Kotlin runs this block in declaration order, after materialTheme and before buttonDefaults;
     * the constructed object is discarded.
     */
    init {
        FormDetails(31)
    }

    internal val buttonDefaults = CollectionConfiguration(
        CollectionMode.Automatic,
        true,
        true,
        true,
        emptySet()
    )

    /**
     * An empty List<Nothing> can stand in for a list of any element type.
     */
    internal val defaultItems: List<Nothing> = emptyList()

    /**
     * This and the next two properties refer to the same empty list.
     */
    internal val defaultEntries = defaultItems

    internal val defaultValues = defaultEntries

    internal val defaultOptions = defaultValues

    internal val indicatorMode = IndicatorMode.Automatic


    /**
     * No overrides are set, since both maps are empty, and the theme color is white.
     */
    internal val appearance = DisplaySettings(
        false,
        Overrides(emptyMap(), emptyMap()),
        ThemeSetting(ThemeColor.WHITE)
    )

    internal val shapeDefaults = ShapeStyle.standard

}
