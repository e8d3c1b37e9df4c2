// Stands for the SDK's schema entry that follows StorageObject's content-collection map field in its message info; the wire form here reads fields by name, so nothing reads this entry.
package com.belrorix.camerakit.internal;

public final class ContentCollectionVerifier {
    public static final ContentCollectionVerifier INSTANCE = new ContentCollectionVerifier();

    private ContentCollectionVerifier() {
    }
}
