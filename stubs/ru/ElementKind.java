// Stand-in for a minified class of kotlinx.serialization, under the name the app's code names (the
// library is not on the class path in this form). It holds only the members app.callbacks3.CallbackTask uses.
package ru;

/** The kind of a described type. */
public enum ElementKind {
    CLASS, OBJECT, ENUM
}
