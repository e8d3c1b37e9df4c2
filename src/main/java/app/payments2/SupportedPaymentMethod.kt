/*
 * Describes one payment method option by its codes, display text, icons, tint flag, subtitle and
 * outlined icon, and turns it into a UI model for a selector. The primary constructor stores all
 * ten values. The secondary constructors fill some of them from a `defaults` bit mask, and the
 * form-field constructor forwards to the code-only constructor with a mask of 2, so its subtitle
 * and outlined icon are kept. `equals`, `hashCode` and `toString` are written out by hand over the
 * same ten fields, so a new field has to be added to all three.
 */
package app.payments2

import com.cytatro.R

import app.forms.FormFieldSpec

import events.Logger2

import selection.PromoBadge

import specs.MethodSpec

import strings.TextBuilders

import text.DisplayText
import text.ResourceText

import uimodel.PaymentMethodUi

import util.Helpers

/**
 * `syntheticCode` differs from `code` only through this constructor or the six-argument one with
 * bit 2 clear. Every other path sets it to `code`.
 */
class SupportedPaymentMethod(
    val code: String,
    val syntheticCode: String,
    val displayName: DisplayText,
    val iconResource: Int,
    val iconResourceNight: Int?,
    val lightThemeIconUrl: String?,
    val darkThemeIconUrl: String?,
    val iconRequiresTinting: Boolean,
    val subtitle: DisplayText?,
    val outlinedIconResource: Int?,
) {
    // defaults: bit flags that replace the spec, tinting, subtitle and outlined icon with their defaults.
    constructor(
        definition: FormFieldSpec,
        spec: MethodSpec?,
        displayNameResource: Int,
        iconResource: Int,
        iconResourceNight: Int?,
        iconRequiresTinting: Boolean,
        subtitle: ResourceText?,
        outlinedIconResource: Int?,
        defaults: Int,
    ) : this(
        definition.type.code,
        Logger2.fromResource(displayNameResource),
        iconResource,
        iconResourceNight,
        (if ((defaults and 2) != 0) null else spec)?.selectorIcon?.lightUrl,
        (if ((defaults and 2) != 0) null else spec)?.selectorIcon?.darkUrl,
        if ((defaults and 0x20) != 0) false else iconRequiresTinting,
        if ((defaults and 0x40) != 0) null else subtitle,
        if ((defaults and 0x80) != 0) null else outlinedIconResource,
        2,
    )

    // defaults: bit 2 reuses the code as synthetic code, bit 0x200 drops the outlined icon.
    constructor(
        displayNameResource: Int,
        iconResource: Int,
        defaults: Int,
        code: String,
        syntheticCode: String,
        iconRequiresTinting: Boolean,
    ) : this(
        code,
        if ((defaults and 2) != 0) code else syntheticCode,
        Logger2.fromResource(displayNameResource),
        iconResource,
        null,
        null,
        null,
        iconRequiresTinting,
        null,
        if ((defaults and 0x200) != 0) null else R.drawable.stripe_ic_paymentsheet_pm_bank_outlined,
    )

    // The code doubles as synthetic code; defaults bits 0x100 and 0x200 drop the subtitle and outlined icon.
    constructor(
        code: String,
        displayName: DisplayText,
        iconResource: Int,
        iconResourceNight: Int?,
        lightThemeIconUrl: String?,
        darkThemeIconUrl: String?,
        iconRequiresTinting: Boolean,
        subtitle: DisplayText?,
        outlinedIconResource: Int?,
        defaults: Int,
    ) : this(
        code,
        code,
        displayName,
        iconResource,
        iconResourceNight,
        lightThemeIconUrl,
        darkThemeIconUrl,
        iconRequiresTinting,
        if ((defaults and 0x100) != 0) null else subtitle,
        if ((defaults and 0x200) != 0) null else outlinedIconResource,
    )

    /**
     * Builds the selector row model from the display and icon fields. The promo badge adds only
     * its label.
     */
    fun toUiModel(promo: PromoBadge?): PaymentMethodUi {
        // A null promo gives a null label, so the row is built without a badge text rather than
        // failing.
        val label = promo?.label
        // `subtitle`, `code` and `syntheticCode` are not passed on, and the second argument is
        // always true whatever this method holds.
        return PaymentMethodUi(
            displayName,
            true,
            iconResource,
            iconResourceNight,
            lightThemeIconUrl,
            darkThemeIconUrl,
            iconRequiresTinting,
            label,
            outlinedIconResource,
        )
    }

    /**
     * Two methods are equal only when all ten fields match, including both codes and the nullable
     * icon, URL and subtitle fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SupportedPaymentMethod) {
            return false
        }
        // The fields are compared in declaration order and the first mismatch returns false.
        if (code != other.code) return false
        if (syntheticCode != other.syntheticCode) return false
        if (displayName != other.displayName) return false
        if (iconResource != other.iconResource) return false
        if (iconResourceNight != other.iconResourceNight) return false
        if (lightThemeIconUrl != other.lightThemeIconUrl) return false
        if (darkThemeIconUrl != other.darkThemeIconUrl) return false
        if (iconRequiresTinting != other.iconRequiresTinting) return false
        if (subtitle != other.subtitle) return false
        if (outlinedIconResource != other.outlinedIconResource) return false
        return true
    }

    /**
     * Combines the same ten fields that `equals` compares, each step multiplying by 31 before
     * adding the next field. Objects that are equal therefore hash equally.
     */
    override fun hashCode(): Int {
        // Seeds the hash with `code`'s hash times 31 and folds `syntheticCode` in through
        // `Helpers.hashWith`.
        val codeHash = Helpers.hashWith(code.hashCode() * 31, 31, syntheticCode)
        val withIcon = ((displayName.hashCode() + codeHash) * 31 + iconResource) * 31
        val night = iconResourceNight
        // A null night icon adds 0, and the nullable URLs, subtitle and outlined icon below work
        // the same way.
        val withNight = (withIcon + (night?.hashCode() ?: 0)) * 31
        val light = lightThemeIconUrl
        val withLight = (withNight + (light?.hashCode() ?: 0)) * 31
        val dark = darkThemeIconUrl
        // 1231 and 1237 are the values `Boolean.hashCode` gives for true and false.
        val withTinting = ((withLight + (dark?.hashCode() ?: 0)) * 31 + (if (iconRequiresTinting) 1231 else 1237)) * 31
        val sub = subtitle
        val withSubtitle = (withTinting + (sub?.hashCode() ?: 0)) * 31
        val outlined = outlinedIconResource
        return withSubtitle + (outlined?.hashCode() ?: 0)
    }

    /**
     * Lists every field in declaration order in data-class style. Nullable fields print as "null".
     */
    override fun toString(): String {
        return TextBuilders.builderOf("SupportedPaymentMethod(code=", code, ", syntheticCode=", syntheticCode, ", displayName=")
            .append(displayName)
            .append(", iconResource=").append(iconResource)
            .append(", iconResourceNight=").append(iconResourceNight)
            .append(", lightThemeIconUrl=").append(lightThemeIconUrl)
            .append(", darkThemeIconUrl=").append(darkThemeIconUrl)
            .append(", iconRequiresTinting=").append(iconRequiresTinting)
            .append(", subtitle=").append(subtitle)
            .append(", outlinedIconResource=").append(outlinedIconResource)
            .append(")").toString()
    }
}
