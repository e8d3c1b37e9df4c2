package lens;

/**
 * Options that LensesComponent.Processor.O applies a lens with.
 */
public interface LensOptions {
}
