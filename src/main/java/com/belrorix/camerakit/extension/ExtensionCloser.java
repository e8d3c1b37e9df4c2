/*
 * Implements two unrelated close behaviours, chosen by kind, and reads the meaning of owner, key
 * and value from that choice. Kind 0 unregisters an Extension from a BillingCacheStore entry found
 * by identifier, drops the entry once it has no extensions left, and then invokes the entry's
 * pending close actions. Any other kind detaches an ImageProcessing.Input from a
 * ProfilingImageProcessor's pendingFrames map, checks that the expected input was the one
 * connected, and closes the connection.
 */
package com.belrorix.camerakit.extension;

import com.belrorix.camerakit.internal.DefaultItem;
import com.belrorix.camerakit.internal.GroupRepositoryProvider;
import com.belrorix.camerakit.internal.ProfilingImageProcessor;
import com.belrorix.camerakit.internal.PromptInput;
import com.belrorix.camerakit.internal.RuntimeChecks;

import java.io.Closeable;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import com.belrorix.camerakit.internal.ImageProcessing;

public final class ExtensionCloser implements Closeable {
  /**
   * With kind 0, owner must be a BillingCacheStore, key a String identifier and value an
   * Extension. With any other kind, owner must be a ProfilingImageProcessor, key a Closeable
   * connection and value an ImageProcessing.Input. Otherwise the casts below throw
   * ClassCastException.
   */
  public final int kind;

  @Override
  public final void close() throws IOException {
    switch (this.kind) {
      case 0:
        BillingCacheStore registry = (BillingCacheStore) this.owner;
        String identifier = (String) this.key;
        Extension extension = (Extension) this.value;
        RuntimeChecks.checkNotNullParameter(registry, "this$0");
        RuntimeChecks.checkNotNullParameter(identifier, "$identifier");
        RuntimeChecks.checkNotNullParameter(extension, "$extension");
        // These defaults mean that when there is no entry, or the extension is not in the list, no
        // actions run and the map is left alone.
        Iterable removedPoints = DefaultItem.EMPTY_LIST;
        boolean wasAllExtensionPointsRemoved = false;
        PromptInput entry =
            (PromptInput) registry.entriesByIdentifier.get(identifier);
        if (entry != null) {
          ReentrantLock lock = (ReentrantLock) entry.first;
          List extensions = (List) entry.second;
          List<GroupRepositoryProvider> pendingExtensionCloseActions =
              (List<GroupRepositoryProvider>) entry.third;
          lock.lock();
          try {
            // The pending actions are taken only when the extension was really present, so a
            // repeated close for the same extension finds no match and runs nothing, unless it was
            // added more than once.
            if (extensions.remove(extension)) {
              removedPoints = pendingExtensionCloseActions;
            }
            // The emptiness check is read while still holding the entry lock, so it reflects the
            // list right after this removal.
            wasAllExtensionPointsRemoved = extensions.isEmpty();
          } finally {
            lock.unlock();
          }
        }
        if (wasAllExtensionPointsRemoved) {
          registry.entriesByIdentifier.remove(identifier);
        }
        // The actions run after the lock is released, and each one is invoked with the removed
        // extension.
        Iterator iterator = removedPoints.iterator();
        while (iterator.hasNext()) {
          GroupRepositoryProvider action = (GroupRepositoryProvider) iterator.next();
          action.invoke(extension);
        }
        return;
      default:
        ProfilingImageProcessor processor = (ProfilingImageProcessor) this.owner;
        Closeable inputConnection = (Closeable) this.key;
        ImageProcessing.Input input = (ImageProcessing.Input) this.value;
        RuntimeChecks.checkNotNullParameter(processor, "this$0");
        RuntimeChecks.checkNotNullParameter(inputConnection, "$inputConnection");
        RuntimeChecks.checkNotNullParameter(input, "$input");
        // Locking pendingFrames makes the removal and the identity check one step for any other
        // code that synchronizes on the same map.
        synchronized (processor.pendingFrames) {
          ImageProcessing.Input current =
              (ImageProcessing.Input)
                  processor.pendingFrames.remove(inputConnection);
          // The mapping has already been removed when this check fails, so on a mismatch the entry
          // is gone, the exception propagates, and the connection is not closed.
          if (!RuntimeChecks.areEqual(current, input)) {
            throw new IllegalStateException(
                "Expected ["
                    + input
                    + "] to be connected by ["
                    + inputConnection
                    + "] but got ["
                    + current
                    + "]");
          }
        }
        // The connection is closed outside the lock, and only after the check has passed.
        inputConnection.close();
    }
  }

  public final Object owner;
  public final Object key;
  public final Object value;

  public ExtensionCloser(Object owner, Object key, Object value, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.key = key;
    this.value = value;
  }
}
