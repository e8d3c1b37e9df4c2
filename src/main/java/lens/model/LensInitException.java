/*
 * Initialization failure; reason and cause go unchanged to the superclass constructor.
 */
package lens.model;

public final class LensInitException extends com.bumptech.glide.k {

  public LensInitException(String reason, Throwable cause) {
    super(reason, cause);
  }

}
