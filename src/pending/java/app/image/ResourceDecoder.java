package app.image;

import java.io.IOException;

import app.engine.Resource;

/**
 * A class for decoding resources.
 *
 * @param <T> The type of the input data.
 * @param <Z> The type of the decoded resource.
 */
public interface ResourceDecoder<T, Z> {
  /**
   * Returns {@code true} if this decoder will be able to decode the given source.
   *
   * @param source The data from which we'll decode the image.
   * @param options The options to configure the decoder.
   * @return {@code true} if the current decoder will be able to decode the image data, and {@code
   *     false} otherwise.
   */
  boolean handles(T source, Options options) throws IOException;

  /**
   * Returns a decoded Resource.
   *
   * @param source The data to decode the resource from.
   * @param width The ideal width of the resource.
   * @param height The ideal height of the resource.
   * @param options The options to configure the decoder.
   */
  Resource<Z> decode(T source, int width, int height, Options options)
      throws Exception;
}
