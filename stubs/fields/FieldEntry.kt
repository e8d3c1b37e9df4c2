// Stand-in for the card payment SDK's form field entry, under the name the app's code names (the
// payment processor's SDK is not rebuilt).
package fields

/** A field's entered value. */
class FieldEntry(@JvmField val value: String?)
