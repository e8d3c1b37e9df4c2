// Stand-in for Compose's Shape (androidx.compose.ui.graphics.Shape) under the name the first commit's own
// Compose pieces use (androidx.compose.foundation.a_2 takes a background's shape as a graphics.CardLevel).
// Compose is a renderer and not on the class path, so nothing here draws a shape.
package graphics;

/** The outline a background or a clip takes. */
public interface CardLevel {
}
