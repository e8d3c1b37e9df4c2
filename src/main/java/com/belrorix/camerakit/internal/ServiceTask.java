/*
 * Callable whose taskType selects one of five jobs in call(). Kind 0 decodes a cached
 * ItemListMessage from a file. Kind 1 returns a stored preference string as bytes. Kind 2 writes a
 * config response into the cache directory and removes older config files. Kind 3 returns
 * launch-data bytes for a lens id. Any other kind serializes events into a RecordBatch and sends
 * it. Every branch casts target and argument to its own types, so the kind and the objects passed
 * must match.
 */
package com.belrorix.camerakit.internal;

import kotlin.Unit;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class ServiceTask implements Callable {
    public final int taskType;
    public final Object target;
    public final Object argument;

    /**
     * taskType chooses the branch in call(). Passing target and argument of the wrong types for
     * that kind fails with a ClassCastException only when call() runs.
     */
    public ServiceTask(int i, Object obj, Object obj2) {
        this.taskType = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object call() {
        int i = this.taskType;
        ItemListMessage message = null;
        switch (i) {
            // Kind 0: target is a File, which may be null, and argument is a ResultHolder. A null
            // file, or a null result from CacheUtils.read, gives a new empty ItemListMessage, so
            // callers never receive null.
            case 0: {
                File file = (File) this.target;
                ResultHolder holder = (ResultHolder) this.argument;
                if (file != null) {
                    // The holder's processor is a LazyValue that yields the CacheSink used to
                    // decode the file.
                    CacheSink sink = (CacheSink) ((LazyValue) holder.processor).getValue();
                    NullChecks.checkNotNullValue(sink, "cofTargetingMethod");
                    message = (ItemListMessage) CacheUtils.read(sink, file);
                }
                Logger2[] loggers = LogTags.loggers;
                if (message != null) {
                    ValueHolder5[] items = message.items;
                }
                Logger2.log("GrpcCofConfigurationMapProvider");
                if (message == null) {
                    return new ItemListMessage();
                }
                return message;
            }
            // Kind 1: reads the preference string stored under id.text. A missing key returns
            // NullChecks.defaultBytes rather than null.
            case 1: {
                PreferenceStore store = (PreferenceStore) this.target;
                NonEmptyString id = (NonEmptyString) this.argument;
                NullChecks.checkNotNullParam(store, "this$0");
                NullChecks.checkNotNullParam(id, "$id");
                String str = store.preferences.getString(id.text, null);
                byte[] bytes;
                if (str != null) {
                    // Converts with Encoding.charset, so the bytes match only if whatever stored
                    // the string used the same charset.
                    bytes = str.getBytes(Encoding.charset);
                    NullChecks.checkNotNullValue(bytes, "this as java.lang.String).getBytes(charset)");
                } else {
                    bytes = NullChecks.defaultBytes;
                }
                return bytes;
            }
            // Kind 2, which the two-argument constructor also builds: target is the response and
            // argument is the holder.
            case 2: {
                ResultHolder holder = (ResultHolder) this.argument;
                ItemListMessage response = (ItemListMessage) this.target;
                NullChecks.checkNotNullParam(response, "$response");
                Lazy cacheDir = holder.lazyValue;
                try {
                    // The file name is configs_ followed by the URL-encoded label. For example,
                    // the label "a b/c" becomes configs_a+b%2Fc. A label with spaces or slashes
                    // therefore still forms one file name inside the cache directory.
                    String encode = "configs_" + URLEncoder.encode(response.label, Encoding.DEFAULT_CHARSET.name());
                    File file = new File((File) cacheDir.getValue(), encode);
                    CacheSink sink = (CacheSink) ((LazyValue) holder.processor).getValue();
                    NullChecks.checkNotNullValue(sink, "cofTargetingMethod");
                    CacheUtils.write(sink, file, response, new CallbackHandler(holder, 1));
                    // Deletion is skipped when the new file is missing or empty, or when listFiles
                    // returns null on an I/O error. CacheFileFilter receives the new file's name
                    // together with 0.
                    File[] listFiles;
                    // Older cached config files are removed once the new one has been written.
                    if (!(!file.exists() || file.length() <= 0 || (listFiles = ((File) cacheDir.getValue()).listFiles(new CacheFileFilter(encode, 0))) == null)) {
                        for (File delete : listFiles) {
                            delete.delete();
                        }
                    }
                    Logger2[] loggers = LogTags.loggers;
                    file.length();
                    file.toString();
                    Logger2.log("GrpcCofConfigurationMapProvider");
                } catch (Exception unused) {
                    Logger2[] loggers = LogTags.loggers;
                    Logger2.logError("GrpcCofConfigurationMapProvider");
                }
                return Unit.INSTANCE;
            }
            // Kind 3: looks up the lens entry by lensId.text. A present entry yields
            // EmptyJson.emptyJsonBytes when that array is non-null.
            case 3: {
                LensRegistry lensRegistry = (LensRegistry) this.target;
                NonEmptyString lensId = (NonEmptyString) this.argument;
                NullChecks.checkNotNullParam(lensRegistry, "this$0");
                NullChecks.checkNotNullParam(lensId, "$lensId");
                lens.model.EmptyState emptyState = (lens.model.EmptyState) lensRegistry.entries.get(lensId.text);
                if (emptyState != null) {
                    if (emptyState instanceof lens.model.EmptyState) {
                        byte[] bytes = EmptyJson.emptyJsonBytes;
                        if (bytes != null) {
                            return bytes;
                        }
                    } else {
                        throw new IllegalArgumentException("Unsupported LaunchData: [" + TypeTokens.classOf(emptyState.getClass()) + "]");
                    }
                }
                // Reached for a missing entry, or when emptyJsonBytes is null; both cases return
                // defaultBytes.
                byte[] bytes = NullChecks.defaultBytes;
                return bytes;
            }
            // Any other kind: target is the uploader and argument is the events. A disabled
            // uploader returns the events unchanged and sends nothing.
            default: {
                EventBatchUploader fallback = (EventBatchUploader) this.target;
                Iterable iterable = (Iterable) this.argument;
                NullChecks.checkNotNullParam(iterable, "$events");
                if (fallback.enabled) {
                    RecordBatchBuilder builder = RecordBatch.newBuilder();
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    NullChecks.checkNotNullParam(timeUnit, "timeUnit");
                    // Stamps the batch with the current wall-clock milliseconds. Converting
                    // MILLISECONDS to MILLISECONDS leaves the number as it is.
                    Timestamp timestamp = Timestamp.fromMillis(timeUnit.convert(System.currentTimeMillis(), timeUnit));
                    builder.copyOnWrite();
                    RecordBatch.setGeneratedAt((RecordBatch) builder.instance, timestamp);
                    // The list's initial capacity comes from CollectionHelpers.sizeOrDefault. Each
                    // EventRecord is converted in iteration order.
                    ArrayList arrayList = new ArrayList<>(CollectionHelpers.sizeOrDefault(iterable));
                    for (EventRecord event : (Iterable<EventRecord>) iterable) {
                        arrayList.add(ProcessingContext.convert(event));
                    }
                    builder.copyOnWrite();
                    RecordBatch.addAllRecords((RecordBatch) builder.instance, arrayList);
                    RecordBatch batch = (RecordBatch) builder.build();
                    // Sends the batch as serialized bytes. The return value then becomes
                    // DefaultItem.empty, so after a send the caller gets the empty value instead
                    // of the events just sent.
                    fallback.sink.send(batch.toByteArray());
                    iterable = DefaultItem.empty;
                }
                return iterable;
            }
        }
    }

    /**
     * Builds a kind-2 task. The holder goes to argument and the response to target, the reverse of
     * the parameter order.
     */
    public ServiceTask(ResultHolder holder, ItemListMessage response) {
        this.taskType = 2;
        this.argument = holder;
        this.target = response;
    }
}
