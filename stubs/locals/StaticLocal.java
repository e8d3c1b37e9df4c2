// Stand-in for Compose foundation's staticCompositionLocalOf, under the name the first commit's Java code uses for it (Compose is
// a renderer and not on the class path; nothing here draws or takes input). It holds only what
// androidx.compose.foundation.a_2 and e_2 use.
package locals;

/** A composition local whose default is the value given; it reads as x1.CompositionLocal does. */
public class StaticLocal extends x1.CompositionLocal {
    public StaticLocal(Object defaultValue) {
        super(() -> defaultValue);
    }
}
