/*
 * Base status info that copies the lens id and label out of a ServiceHandle at construction and
 * keeps them with a status code; the getters return these stored values.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractStatusInfo extends BaseStatusInfo {

    public final NonEmptyString info;
    public final int statusCode;
    public final String label;

    public AbstractStatusInfo(ServiceHandle handle, int statusCode) {
        this.statusCode = statusCode;
        this.info = handle.lensId;
        this.label = handle.label;
    }

    @Override
    public final NonEmptyString getInfo() {
        return info;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public final String getLabel() {
        return label;
    }

}
