package app.image;

import java.security.MessageDigest;

/**
 * An interface for updating the key used to identify a piece of data in a cache with given data.
 *
 * @param <T> The type of the value added to the key.
 */
public interface CacheKeyUpdater<T> {
  /**
   * Adds the given data to the given {@link MessageDigest}.
   *
   * @param keyBytesHint The bytes of the option's key.
   * @param value The value to add to the digest.
   * @param messageDigest The {@link MessageDigest} to pass the key bytes and value to.
   */
  void update(
      byte[] keyBytesHint, T value, MessageDigest messageDigest);
}
