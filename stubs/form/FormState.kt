// Stand-in for a class of the card payment SDK's forms (a form's state), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package form

/** A form's state: its [input]. */
class FormState(@JvmField val input: FormInput)

/** A form's input: whether it is [complete], and its [value]. */
class FormInput(@JvmField val complete: Boolean, @JvmField val value: Any?)
