package lens.model;

/**
 * Base of the image URI sources.
 */
public abstract class ImageSource extends UriSource {

  /**
   * Shared parent of PngImage and WebpImage; adds nothing beyond UriSource.
   */
  public ImageSource(String uri) {
    super(uri);
  }
}
