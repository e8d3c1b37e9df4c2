/*
 * Singleton SnapResult that EmptyLensSubscriber sends when there are no lenses; compares by
 * identity.
 */
package lens.model;

public final class NoneValue extends SnapResult {

  public static final NoneValue INSTANCE = new NoneValue();

  @Override public final String toString() {
    return "None";
  }

}
