/*
 * Singleton ImageLoader that has no members of its own beyond the shared INSTANCE.
 */
package com.belrorix.camerakit.internal;

public final class EmptyCache extends AbstractHolderBase implements ImageLoader {

    public static final EmptyCache INSTANCE = new EmptyCache();

}
