// Stand-in for the card payment SDK's form specs and elements, under the names the app's code names
// (the payment processor's SDK is not rebuilt): plain holders of what app.handlers.MultiHandler builds.
package formspecs

import elements.Identifier

/** Stands for a default field of [type], built from the billing configuration. */
class PlaceholderSpec(identifier: Identifier, @JvmField val type: FieldType) : FieldSpec(identifier)
