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

    /**
     * Constructs a {@link BlobType}.
     *
     * @param name the name of this type.
     */
    public BlobType(String name) {

        super(name);
    }
}
