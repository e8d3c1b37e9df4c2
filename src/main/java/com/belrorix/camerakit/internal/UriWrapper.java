package com.belrorix.camerakit.internal;

/** The SDK's resolved-asset result: the asset's uri and the payload it was opened with. */
public abstract class UriWrapper {

    public abstract BaseModel getUri();

    public abstract ResourcePayload getPayload();

    /** The uri property, as read through its property references. */
    public BaseModel getModel() {
        return getUri();
    }

    /** The uri property, as read where callers need it as a UriBase. */
    public UriBase getLocation() {
        return (UriBase) getUri();
    }
}
