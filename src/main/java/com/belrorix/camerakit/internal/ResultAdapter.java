/*
 * Shared singleton that reads the model from a UriWrapper; any other argument type throws
 * ClassCastException.
 */
package com.belrorix.camerakit.internal;

public final class ResultAdapter extends UriPropertyReference {
    public static final ResultAdapter INSTANCE = new ResultAdapter();

    @Override
    public final BaseModel getUri2(Object obj) {
        return ((UriWrapper) obj).getModel();
    }
}
