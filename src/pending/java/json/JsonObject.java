/*
 * JSON object whose members sit in an OrderedMap created with false. Equality and hash defer to
 * that map, after a same-reference check.
 */
package json;

import jsoninternal.OrderedMap;

public final class JsonObject extends JsonElement {
    public final OrderedMap members = new OrderedMap(false);

    public final boolean equals(Object other) {
        return other == this || ((other instanceof JsonObject) && ((JsonObject) other).members.equals(this.members));
    }

    public final int hashCode() {
        return this.members.hashCode();
    }
}
