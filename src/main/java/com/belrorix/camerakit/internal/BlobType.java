package com.belrorix.camerakit.internal;

/**
 * Blob type.
 */

public final class BlobType extends TrackSelector {

    public static final BlobType DIRECTORY = new BlobType("DIRECTORY");

    public static final BlobType UNLABELED = new BlobType("");

    public static final BlobType MEDIA_BLOB = new BlobType("MEDIA_BLOB");

    public static final BlobType ZIP = new BlobType("ZIP");

    public static final BlobType UNLABELED_2 = new BlobType("");

    /** The key of a manifest item's primary resource. */
    public static final BlobType PRIMARY = new BlobType("PRIMARY");

    /** The key of a manifest item's secondary resource. */
    public static final BlobType SECONDARY = new BlobType("SECONDARY");

    /**
     * Constructs a {@link BlobType}.
     *
     * @param name the name of this type.
     */
    public BlobType(String name) {

        super(name);
    }
}
