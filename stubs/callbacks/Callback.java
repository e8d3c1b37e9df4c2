// Stand-in for Compose foundation's onClick block, under the name the first commit's Java code uses for it (Compose is
// a renderer and not on the class path; nothing here draws or takes input). It holds only what
// androidx.compose.foundation.a_2 and e_2 use.
package callbacks;

/** A block run on a click. */
public interface Callback extends kotlin.jvm.functions.Function0<Object> {
}
