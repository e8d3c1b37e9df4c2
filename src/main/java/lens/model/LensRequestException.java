/*
 * Request failure; reason and cause go unchanged to the superclass constructor.
 */
package lens.model;

public final class LensRequestException extends com.bumptech.glide.k {

  public LensRequestException(String reason, Throwable cause) {
    super(reason, cause);
  }

}
