// Stand-in for a serialization library's type descriptor, under the name the app's code imports (the library
// is not served in this form): whether the type it describes takes null values.
package app.descriptors;

public interface TypeDescriptor {
    boolean isNullSafe();
}
