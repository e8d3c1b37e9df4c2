// Stand-in for Compose foundation's default indication, under the name the first commit's Java code uses for it (Compose is
// a renderer and not on the class path; nothing here draws or takes input). It holds only what
// androidx.compose.foundation.a_2 and e_2 use.
package feedback;

/** The feedback used when none is given. */
public final class DefaultFeedback implements FeedbackEffect {
    public static final DefaultFeedback INSTANCE = new DefaultFeedback();

    private DefaultFeedback() {
    }
}
