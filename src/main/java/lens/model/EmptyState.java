/*
 * Singleton marker that compares by identity, as equals is not overridden.
 */
package lens.model;

public final class EmptyState {

  public static final EmptyState INSTANCE = new EmptyState();

  @Override
  public final String toString() {
    return "Empty";
  }

}
