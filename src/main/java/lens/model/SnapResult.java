package lens.model;

/**
 * Result handed to a {@link LensSubscriber}'s consumer: {@link SomeLenses} or {@link NoneValue}.
 */
public abstract class SnapResult {
}
