package lens.model;

/**
 * What the lens media picker's view shows: HiddenModel (no picker) or VisibleModel (its items).
 */
public abstract class CouponsLazyInitializer {
}
