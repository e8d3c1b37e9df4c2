// Stand-in for Compose foundation's Role (a semantics role), under the name the first commit's Java code uses for it (Compose is
// a renderer and not on the class path; nothing here draws or takes input). It holds only what
// androidx.compose.foundation.a_2 and e_2 use.
package semantics;

/** What kind of control an element is, for accessibility. */
public interface ElementRole {
}
