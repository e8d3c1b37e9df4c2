package com.belrorix.camerakit.internal;

/**
 * A remote link to an asset or lens resource; its uri is the link.
 */
public abstract class LinkAction extends UriBase {
}
