// Stand-in for a serialization library's decoder, under the name the app's code imports (the library is not
// served in this form): what an Adapter reads a value from. Only the type that app.annotations.Adapter names.
package app.codec;

public interface ValueReader {
}
