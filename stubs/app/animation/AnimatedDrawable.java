// Stand-in for the image library's animated (GIF) drawable, under the name the app's code imports (the library
// is not served in this form): only what app.transcode.ByteBufferTranscoder reads, its state and the frame
// loader the state holds.
package app.animation;

public class AnimatedDrawable {
    public final State state;

    public AnimatedDrawable(State state) {
        this.state = state;
    }

    public static final class State {
        public final Object frameLoader;

        public State(Object frameLoader) {
            this.frameLoader = frameLoader;
        }
    }
}
