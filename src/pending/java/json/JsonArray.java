/*
 * Ordered list of JSON elements. Equality and hash are those of the backing ArrayList, so arrays
 * match when they hold equal elements in the same order.
 */
package json;

import java.util.ArrayList;
import java.util.Iterator;

public final class JsonArray extends JsonElement implements Iterable {
    public final ArrayList elements;

    public JsonArray() {
        this.elements = new ArrayList();
    }

    @Override
    public final boolean equals(Object other) {
        return other == this || ((other instanceof JsonArray) && ((JsonArray) other).elements.equals(this.elements));
    }

    public final int hashCode() {
        return this.elements.hashCode();
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        // Iteration walks the backing list directly.
        return this.elements.iterator();
    }
}
