// Stand-in for the animation library's composition, under the name the app's code imports (the library is not
// served in this form): only what app.animation.Keyframe reads, the animation's frame range.
package composition;

public class Composition {
    public final float startFrame;
    public final float endFrame;

    public Composition(float startFrame, float endFrame) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }
}
