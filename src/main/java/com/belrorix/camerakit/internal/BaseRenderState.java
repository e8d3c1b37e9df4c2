/*
 * Abstract lens base that requires subclasses to supply a style and a spec.
 */
package com.belrorix.camerakit.internal;

public abstract class BaseRenderState extends AbstractLensBase {
    public abstract DownloadContent getStyle();

    public abstract NetworkTransport getSpec();
}
