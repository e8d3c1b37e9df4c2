// Stand-in for Compose's Interaction (androidx.compose.foundation.interaction), under the name the app's
// code names. Compose is not on the class path.
package j1;

/** An interaction that an interaction source emits. */
public interface h_2 {
}
