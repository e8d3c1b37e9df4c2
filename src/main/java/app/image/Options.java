/*
 * Holds the chosen option values, feeds them into a cache-key digest, and falls back to an
 * option's default when no value is stored.
 */
package app.image;

import app.util.io.CachedHashArrayMap;

import java.security.MessageDigest;

/** A map of {@link Option} to value. */
public final class Options implements Key {
  public final CachedHashArrayMap<Option<?>, Object> values = new CachedHashArrayMap<>(0);

  @Override
  @SuppressWarnings("unchecked")
  public void updateDigest(MessageDigest messageDigest) {
    // Each entry's key bytes and value go through that option's own updater, in the map's
    // iteration order.
    for (int i = 0; i < values.size(); i++) {
      Option<?> option = (Option<?>) values.keyAt(i);

      Object value = values.valueAt(i);

      CacheKeyUpdater<Object> updater = (CacheKeyUpdater<Object>) option.updater;

      // The encoded key is cached on the Option itself, so every Options sharing that Option
      // reuses it; concurrent callers can only store equal bytes, since the key is final.
      if (option.keyBytes == null) {
        option.keyBytes = option.key.getBytes(Key.CHARSET);
      }
      updater.update(option.keyBytes, value, messageDigest);
    }
  }

  @SuppressWarnings("unchecked")
  public <T> T getValue(Option<T> option) {
    // A stored value wins even when it is null; only an absent key falls back to the option's
    // default value.
    return (T) (values.containsKey(option) ? values.get(option) : option.value);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }
}
