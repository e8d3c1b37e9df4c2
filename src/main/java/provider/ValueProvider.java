// Stands for the camera SDK media player's extractor factory of a resource media source: it holds the extractors
// factory that each media period's load helper is built from (read from the call shape).
package provider;

public final class ValueProvider {
    public final Object value;

    public ValueProvider(Object value) {
        this.value = value;
    }
}
