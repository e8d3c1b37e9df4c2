// Stand-in for a serialization library's encoder (its JSON one), under the name the app's code imports (the
// library is not served in this form): the same type as app.codec.ValueWriter.
package app.json

typealias JsonWriter = app.codec.ValueWriter
