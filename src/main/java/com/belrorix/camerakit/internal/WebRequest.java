// Stands for the camera SDK HTTP client's request: the URL a call fetches.
package com.belrorix.camerakit.internal;

public final class WebRequest {
    public final Url url;

    public WebRequest(Url url) {
        this.url = url;
    }
}
