package com.belrorix.camerakit.internal;

/**
 * Where a lens resource is fetched from (an http uri, ...); subclasses supply the uri.
 */
public abstract class Source extends UriBase {
}
