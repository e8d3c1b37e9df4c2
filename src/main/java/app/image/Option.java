package app.image;

import android.text.TextUtils;

import app.flags.ConfigFlags;

/**
 * A class defining a single option and its default value.
 *
 * @param <T> The type of the data in this option.
 */
public final class Option<T> {
  public static final ConfigFlags DEFAULT_UPDATER = new ConfigFlags(24);

  public final T value;
  public final CacheKeyUpdater<T> updater;
  public final String key;

  // Filled lazily from the key when first needed.
  public volatile byte[] keyBytes;

  /**
   * Returns a new {@link Option} with the given default value and the default updater.
   *
   * @param value The default value.
   * @param key The globally unique name of the key.
   * @param <T> The type of the value.
   */
  @SuppressWarnings("unchecked")
  public static <T> Option<T> of(T value, String key) {
    return new Option<>(key, value, DEFAULT_UPDATER);
  }

  /**
   * The key must be non-null and non-empty. The value and updater are stored exactly as given.
   */
  public Option(
      String key, T value, CacheKeyUpdater<T> updater) {
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }

    this.key = key;
    this.value = value;
    this.updater = updater;
  }

  /**
   * Equality and hash use only the key. Two options with the same key but different defaults or
   * updaters are equal, so they replace each other as map keys.
   */
  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return this.key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return this.key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }

}
