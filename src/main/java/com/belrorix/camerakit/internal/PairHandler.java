// Stands for the camera SDK's lens-operation handler that UriRequestDispatcher (kind 7) hands a (key, value) pair to, with its callback and group repository provider.
package com.belrorix.camerakit.internal;

public interface PairHandler {
    Object handle(Pair2 pair, ValueProvider3 callback, GroupRepositoryProvider provider);
}
