package app.flags;

import app.image.CacheKeyUpdater;

import java.security.MessageDigest;

/**
 * Cache key updaters chosen by kind. Kind 24 is the options' default: an option that keeps it adds
 * nothing to the cache key.
 */
@SuppressWarnings("rawtypes")
public final class ConfigFlags implements CacheKeyUpdater {
    public final int kind;

    public ConfigFlags(int kind) {
        this.kind = kind;
    }

    @Override
    public void update(byte[] keyBytesHint, Object value, MessageDigest messageDigest) {
        switch (kind) {
            default:
                break;
        }
    }
}
