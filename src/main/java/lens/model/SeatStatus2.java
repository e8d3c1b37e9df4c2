package lens.model;

/**
 * Base of DepthOrder, the depth at which a lens layer is drawn.
 */
public abstract class SeatStatus2 {
}
