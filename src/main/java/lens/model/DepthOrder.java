/*
 * Ordering value with three shared constants; equals is not overridden, so comparisons go by
 * instance or by the order field.
 */
package lens.model;

public final class DepthOrder extends SeatStatus2 {

  public final int order;

  public DepthOrder(int order) {
    this.order = order;
  }

  public static final DepthOrder ABOVE = new DepthOrder(0);

  public static final DepthOrder BEHIND = new DepthOrder(1);

  public static final DepthOrder IN_FRONT = new DepthOrder(2);

  @Override public final String toString() {
    // 0 and 1 map to their names, and any other value, such as 2 or 7, prints InFront.
    switch (this.order) {
    case 0:
      return "Above";
    case 1:
      return "Behind";
    default:
      return "InFront";
    }
  }

}
