/*
 * Runs once the still-unpublished events are known and rewrites the stored event queue so that
 * only events not yet published remain. It takes the published set as pendingEvents minus the
 * unpublished list, and logs the counts and the time elapsed since startNanos. It then opens the
 * queue named by removeFilter's parts with a trailing remove part. Every stored entry is read and
 * removed, entries that fail to parse are dropped, and those not in the published set are written
 * back. The closer runs in finally, and completionCallback gets Unit.INSTANCE last.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class PublishedEventsCleaner implements ValueConsumer {

    /**
     * A System.nanoTime value supplied by the caller. accept subtracts it from the current time to
     * log the elapsed milliseconds.
     */
    public final long startNanos;
    /**
     * Events offered for publishing. Any of them missing from the unpublished list counts as
     * published.
     */
    public final ArrayList pendingEvents;
    public final EventHandler storage;
    public final FileLockedLoader databaseProvider;
    public final EventRequest removeFilter;
    public final CompletionCallback completionCallback;

    public PublishedEventsCleaner(
            long startNanos,
            ArrayList pendingEvents,
            EventHandler storage,
            FileLockedLoader databaseProvider,
            EventRequest removeFilter,
            CompletionCallback completionCallback) {
        this.startNanos = startNanos;
        this.pendingEvents = pendingEvents;
        this.storage = storage;
        this.databaseProvider = databaseProvider;
        this.removeFilter = removeFilter;
        this.completionCallback = completionCallback;
    }

    @Override
    public final void accept(Object obj) {
        EventHandler eventHandler = storage;
        Iterable unPublishedEvents = (Iterable) obj;
        Preconditions.checkNotNull(unPublishedEvents, "unPublishedEvents");
        long nanoTime = System.nanoTime() - startNanos;
        List unPublished = CollectionUtils.toList(unPublishedEvents);
        // For pending [a,b,c] and unpublished [b], published is expected to be {a,c}.
        Collection published = CollectionUtils.difference(this.pendingEvents, unPublished);
        // A hash set keeps the membership test for each stored entry cheap. Its capacity is sized
        // from the published count.
        HashSet publishedHashSet = new HashSet(SharedUtils.calculateCapacity(published.size()));
        CollectionUtils.addAll(published, publishedHashSet);
        if (!unPublished.isEmpty()) {
            Logger2[] logTagArr = LogTags.loggers;
            String name = eventHandler.name;
            int size = unPublished.size();
            Logger2.logInfo();
        }
        Logger2[] logTagArr2 = LogTags.loggers;
        String name2 = eventHandler.name;
        int size = publishedHashSet.size();
        long toMillis = TimeUnit.NANOSECONDS.toMillis(nanoTime);
        Logger2.logDebug();
        FileLockedLoader databaseProvider2 = databaseProvider;
        List<String> requestParts = removeFilter.parts;
        Preconditions.checkNotNull(requestParts, "<this>");
        // Copying parts leaves removeFilter unchanged. The new request is the same path with
        // remove appended, so [events] becomes [events, remove].
        ArrayList newList = new ArrayList(requestParts);
        newList.add("remove");
        LoadedQueue consumeEntry = databaseProvider2.load(new EventRequest(newList));
        LockedFileCloser component1 = (LockedFileCloser) consumeEntry.closer;
        StoredEventQueue component2 = (StoredEventQueue) consumeEntry.iterable;
        try {
            // Kept events are collected first and written back only after the read loop ends, so
            // no write runs while the iterator is still removing entries.
            ArrayList list = new ArrayList();
            Iterator it = component2.iterator();
            while (((ParsedMessageIterator) it).delegate.hasNext()) {
                Object next;
                try {
                    // next() can throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    next = ((ParsedMessageIterator) it).next();
                } catch (IOException e) {
                    // If it failed to parse to an event, just drop the event.
                    Logger2[] logTagArr3 = LogTags.loggers;
                    Logger2.logTrace();
                    next = null;
                }
                // Every read entry is removed from the underlying queue; unpublished ones are kept in the list.
                ((ParsedMessageIterator) it).delegate.remove();
                if (next != null && !publishedHashSet.contains(next)) {
                    list.add(next);
                }
            }
            // Each kept event is written back to the queue with component2.handle. A failure on one
            // event is logged and does not stop the rest.
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                Object event = it2.next();
                try {
                    component2.handle(event);
                } catch (IOException e2) {
                    Logger2[] logTagArr4 = LogTags.loggers;
                    Logger2.logTrace();
                }
            }
        } finally {
            // Closing in finally runs the closer even if reading or writing throws.
            // completionCallback runs only when no exception escaped.
            component1.close();
        }
        completionCallback.accept(Unit.INSTANCE);
    }
}
