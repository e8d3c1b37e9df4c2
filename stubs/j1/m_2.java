// Stand-in for Compose's PressInteraction (androidx.compose.foundation.interaction), under the name the
// app's code names. Compose is not on the class path.
package j1;

/** A press interaction. */
public interface m_2 extends h_2 {
}
