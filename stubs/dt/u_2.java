// Stand-in for the Kotlin standard library's empty list object (kotlin.collections.EmptyList),
// under the minified name the code reads: a is the shared empty, read-only list that emptyList()
// gives.
package dt;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class u_2 {
    @SuppressWarnings("rawtypes")
    public static final List a = CollectionsKt.emptyList();

    private u_2() {
    }
}
