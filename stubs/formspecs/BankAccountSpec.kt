// Stand-in for the card payment SDK's form specs and elements, under the names the app's code names
// (the payment processor's SDK is not rebuilt): plain holders of what app.handlers.MultiHandler builds.
package formspecs

import elements.Identifier

class BankAccountSpec(identifier: Identifier, @JvmField val firstField: Identifier, @JvmField val secondField: Identifier) : FieldSpec(identifier)
