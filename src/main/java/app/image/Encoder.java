package app.image;

import java.io.File;

/**
 * An interface for encoding data to disk using the given options.
 *
 * @param <T> The type of the data that will be encoded to disk.
 */
public interface Encoder<T> {
  /**
   * Writes the given data to the given file and returns true if the write succeeded.
   *
   * @param data The data to write.
   * @param file The File to write the data to.
   * @param options The options to apply to aid in the encoding.
   */
  boolean encode(T data, File file, Options options);
}
