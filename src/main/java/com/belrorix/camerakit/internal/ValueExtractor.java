/*
 * Property reference that reads the location of a UriWrapper; any other argument type throws
 * ClassCastException.
 */
package com.belrorix.camerakit.internal;

public final class ValueExtractor extends UriPropertyReference {
    public static final ValueExtractor INSTANCE = new ValueExtractor();

    @Override
    public final UriBase getUri2(Object obj) {
        return ((UriWrapper) obj).getLocation();
    }
}
