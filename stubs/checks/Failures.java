/*
 * Stand-in for a minified helper of androidx.collection (the collection version served here lacks
 * it), under the name the code imports: throws the index failure with the given message.
 */
package checks;

public final class Failures {
    private Failures() {
    }

    public static void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
