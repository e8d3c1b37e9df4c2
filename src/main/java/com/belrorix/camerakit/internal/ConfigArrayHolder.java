/*
 * Holds a non-empty array of TrackFormat values. Two holders are equal when their elements are
 * equal in order, and the derived hash is cached after first use.
 */
package com.belrorix.camerakit.internal;

import java.util.Arrays;

public final class ConfigArrayHolder {

    public final int size;

    public final TrackFormat[] items;

    public int hash;

    public ConfigArrayHolder(TrackFormat... formats) {
        // An empty argument list is rejected with IllegalArgumentException; a null array fails
        // earlier, on formats.length.
        if (formats.length <= 0) {
            throw new IllegalArgumentException();
        }
        this.items = formats;
        size = formats.length;
        String language = formats[0].codecs;
        if ((language != null)) {
            language.equals("");
        }
        // Throws NullPointerException when the first format is null.
        formats[0].getClass();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o != null)) {
            Class otherClass = o.getClass();
            if (ConfigArrayHolder.class == otherClass) {
                ConfigArrayHolder configArrayHolder = (ConfigArrayHolder) o;
                if (this.size != configArrayHolder.size || !Arrays.equals(this.items, configArrayHolder.items)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Zero marks the hash as not yet computed; 527 is added to the element-wise array hash.
        if (hash == 0) {
            hash = Arrays.hashCode(items) + 527;
        }
        return hash;
    }
}
