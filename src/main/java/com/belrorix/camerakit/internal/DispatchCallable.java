/*
 * Runs one of nineteen unrelated background tasks chosen by kind, casting payload to the type that
 * branch expects. The tasks build RPC stubs, read or create a locked vendor id file, load and
 * checksum-verify bundled lens assets, convert config results to a map, check a crash marker, read
 * a settings file and fetch settings over HTTP. Kinds 0 through 17 each have their own branch, and
 * every other value falls through to the settings fetch. A payload of the wrong type fails with
 * ClassCastException, which, like every throwable from a branch, leaves call() unchanged through
 * sneakyThrow. Both fields are final and nothing is cached, so each call() repeats its work.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;
import android.view.View;

import crash.CrashController;
import crash.CrashCore;
import decoding.StreamDecoder;
import deferred.DeferredValue;
import http.HttpGetRequest;
import jobs.SettingsJob;
import marker.CrashMarker;
import lens.model.PngImage;
import remote.SettingsCall;
import request.SettingsRequest;
import settings.SettingsFile;
import settings.SettingsParser;
import storage.FileStore;
import text.TextConcat;
import threading.ThreadChecks;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchCallable implements Callable {
    /**
     * Selects the branch in call(); values 0 to 17 have their own case, and anything else,
     * negative values included, runs the default settings request.
     */
    public final int kind;
    /**
     * Input of the chosen branch; its required type depends on kind, e.g. kind 1 needs a
     * DirectoryProvider whose value is a File, and kind 16 needs a SettingsFile.
     */
    public final Object payload;

    /**
     * Takes the payload first and the kind second; nothing is checked here, so a mismatch only
     * shows when call() casts the payload.
     */
    public DispatchCallable(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object call() throws IOException, InterruptedException, NoSuchAlgorithmException {
        // Every throwable from a branch, checked or not, reaches the catch below and is rethrown
        // as is, so callers see the original exception type rather than a wrapper.
        try {
            switch (this.kind) {
                // Maps each record of the Store to the task its createTask returns and passes the
                // collected tasks, as a set, to AppliedLayers; a record that is not a
                // BaseRequestHandler fails the cast.
                case 0:
                    {
                        Set entries = ((Store) this.payload).getRecords();
                        ArrayList arrayList = new ArrayList<>(entries.size());
                        for (Object entry : entries) {
                            arrayList.add(((BaseRequestHandler) entry).createTask());
                        }
                        Set values = CollectionUtils.toSet(arrayList);
                        return new AppliedLayers(values);
                    }
                // Returns the vendor id kept in the file app_vendor_id under the provider's
                // directory, creating it with a random UUID on first use; the existence check,
                // read and write all happen while the lock taken on the sibling file
                // app_vendor_id.lock is held.
                case 1:
                    {
                        File file = (File) ((DirectoryProvider) this.payload).getValue();
                        File file2 = new File(file, "app_vendor_id");
                        File file3 = new File(file, "app_vendor_id.lock");
                        File parentFile = file3.getParentFile();
                        // The directory is created first because RandomAccessFile in rw mode
                        // throws FileNotFoundException when the lock file's parent is missing.
                        if (parentFile != null) {
                            parentFile.mkdirs();
                        }
                        // Mode rw creates the lock file if absent; only its channel is used, for
                        // the lock, and no bytes are written to it.
                        RandomAccessFile randomAccessFile = new RandomAccessFile(file3, "rw");
                        FileChannel channel = randomAccessFile.getChannel();
                        RuntimeChecks.checkExpressionNotNull(channel, "lockRaf.channel");
                        FileLock lock = AbstractCollectionBase2.lockChannel(channel);
                        String vendorId;
                        try {
                            // When the id file exists, its whole content, decoded with
                            // Encoding.charset, is the id and nothing is rewritten; otherwise a
                            // new UUID string is generated and written.
                            if (file2.exists()) {
                                FileInputStream fileInputStream = new FileInputStream(file2);
                                try {
                                    vendorId = new String(SharedUtils.readAllBytes(fileInputStream), Encoding.charset);
                                } catch (Throwable th) {
                                    // Closes the stream while keeping the original error as the
                                    // one rethrown; the normal path closes it after reading.
                                    kotlin.io.CloseableKt.closeFinally(fileInputStream, th);
                                    throw th;
                                }
                                fileInputStream.close();
                            } else {
                                // Reading and writing both use Encoding.charset, so a written id
                                // reads back as the same string.
                                vendorId = UuidGenerator.randomUuid().toString();
                                RuntimeChecks.checkExpressionNotNull(vendorId, "UUIDGenerator.nonCryptoRandomUUID().toString()");
                                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                                try {
                                    byte[] bytes = vendorId.getBytes(Encoding.charset);
                                    RuntimeChecks.checkExpressionNotNull(bytes, "this as java.lang.String).getBytes(charset)");
                                    fileOutputStream.write(bytes);
                                } catch (Throwable th) {
                                    kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
                                    throw th;
                                }
                                fileOutputStream.close();
                            }
                        } catch (Throwable th) {
                            lock.release();
                            randomAccessFile.close();
                            throw th;
                        }
                        lock.release();
                        randomAccessFile.close();
                        return vendorId;
                    }
                // Fetches the privacy config with one unary call that sends ConfigRequest's
                // default instance over the channel from the ProviderSupplier, with
                // CallStubType.BLOCKING set as the call type; the response is cast to
                // PrivacyConfig.
                case 2:
                    {
                        EventBus rpcChannel = (EventBus) ((ProviderSupplier) this.payload).getValue2();
                        CallOptions callSettings = CallOptions.DEFAULT.withOption(RpcCalls.CALL_TYPE_KEY, CallStubType.BLOCKING);
                        // A null channel fails here, before any request is sent.
                        Checks.checkNotNull(rpcChannel, "channel");
                        ConfigRequest configRequest = ConfigRequest.getDefaultInstance();
                        return (PrivacyConfig) RpcCalls.blockingUnaryCall(rpcChannel, ConfigMethods.getConfigMethod(), callSettings, configRequest);
                    }
                // Only builds a blocking stub over the service client's channel; no request is
                // sent.
                case 3:
                    {
                        ServiceStub serviceClient = (ServiceStub) this.payload;
                        RuntimeChecks.checkParameterNotNull(serviceClient, "this$0");
                        EventBus rpcChannel = serviceClient.channel;
                        CallOptions callSettings = CallOptions.DEFAULT.withOption(RpcCalls.CALL_TYPE_KEY, CallStubType.BLOCKING);
                        return new BlockingStub(rpcChannel, callSettings);
                    }
                // Verifies the payload is non-null and returns an empty set; nothing else of the
                // payload is read.
                case 4:
                    RuntimeChecks.checkParameterNotNull((CarouselConfiguration) this.payload, "this$0");
                    return Collections.emptySet();
                // Builds a stub with blocking options on the provider's channel. When the factory
                // holds credentials, a second stub is built on the same channel with options
                // copied from the first plus those credentials, and that one is returned instead.
                case 5:
                    {
                        StubFactory stubFactory = (StubFactory) this.payload;
                        RuntimeChecks.checkParameterNotNull(stubFactory, "this$0");
                        EventBus rpcChannel = (EventBus) ((ValueProvider3) stubFactory.channelProvider).getValue2();
                        CallOptions callSettings = CallOptions.DEFAULT.withOption(RpcCalls.CALL_TYPE_KEY, CallStubType.BLOCKING);
                        BaseStub stub = new ConfiguredStub(rpcChannel, callSettings);
                        RuntimeChecks credentials = stubFactory.credentials;
                        if (credentials != null) {
                            EventBus stubChannel = (EventBus) stub.channel;
                            CallOptions stubSettings = (CallOptions) stub.callOptions;
                            // getClass() serves as a null check: null options throw
                            // NullPointerException before the builder copies them.
                            stubSettings.getClass();
                            CallOptionsBuilder builder = CallOptions.builderFrom(stubSettings);
                            builder.credentials = credentials;
                            CallOptions updatedSettings = new CallOptions(builder);
                            stub = new ConfiguredStub(stubChannel, updatedSettings);
                        }
                        return stub;
                    }
                // Builds the object and casts it to BuildResult, so a builder producing another
                // type fails with ClassCastException.
                case 6:
                    {
                        ObjectBuilder objectBuilder = (ObjectBuilder) this.payload;
                        RuntimeChecks.checkParameterNotNull(objectBuilder, "$it");
                        return (BuildResult) objectBuilder.build();
                    }
                // Lists the assets under lenses, verifies each .lns file against its expected
                // SHA-256 checksum and returns one AssetLens per file, in listing order; any
                // missing or mismatched checksum aborts the whole list with IllegalStateException.
                case 7:
                    {
                        TransformingLensRepository transformingLensRepository = (TransformingLensRepository) this.payload;
                        Set emptySet = Collections.emptySet();
                        Context context = (Context) transformingLensRepository.context;
                        String[] list = context.getAssets().list("lenses");
                        Object result;
                        if (list != null) {
                            ArrayList<String> lensNames = new ArrayList<>();
                            for (String str : list) {
                                RuntimeChecks.checkExpressionNotNull(str, "it");
                                // Only names ending in .lns are lenses; other files in the folder,
                                // such as the preview PNGs looked up below, are skipped.
                                if (str.endsWith(".lns")) {
                                    lensNames.add(str);
                                }
                            }
                            ArrayList lenses = new ArrayList<>(lensNames.size());
                            result = lenses;
                            for (String str2 : lensNames) {
                                RuntimeChecks.checkExpressionNotNull(str2, "lnsAssetPath");
                                // The name without .lns is split at '.': the first piece is the
                                // id, and a second piece, with '_' turned into spaces, is the
                                // display name. For example, pieces [face, Big_Eyes] give id face
                                // and name Big Eyes; a single piece gives no name, and pieces past
                                // the second are ignored.
                                List parts = StringUtil.split(StringUtil.removeSuffix(".lns", str2), new char[]{'.'});
                                String id = (String) parts.get(0);
                                String displayName;
                                if (parts.size() > 1) {
                                    String rawName = (String) parts.get(1);
                                    RuntimeChecks.checkParameterNotNull(rawName, "<this>");
                                    displayName = rawName.replace('_', ' ');
                                    RuntimeChecks.checkExpressionNotNull(displayName, "this as java.lang.String…replace(oldChar, newChar)");
                                } else {
                                    displayName = null;
                                }
                                Map.Entry match = null;
                                // Looks for the DefaultMapHolder.defaultMap entry whose key equals
                                // the full asset name, .lns included; the first equal key wins,
                                // and its value is the expected checksum.
                                for (Object entry : DefaultMapHolder.defaultMap.entrySet()) {
                                    if (RuntimeChecks.areEqual(((Map.Entry) entry).getKey(), str2)) {
                                        match = (Map.Entry) entry;
                                        break;
                                    }
                                }
                                String expected;
                                if (match != null) {
                                    expected = (String) match.getValue();
                                } else {
                                    expected = null;
                                }
                                Validation validation;
                                // No matching entry, or a value StringUtil.isBlank rejects, means
                                // no Validation, which aborts the whole listing with the lens id
                                // in the message.
                                if (expected != null && !StringUtil.isBlank(expected)) {
                                    validation = new Validation(expected);
                                } else {
                                    validation = null;
                                }
                                if (validation == null) {
                                    throw new IllegalStateException(TextConcat.concat(']',
                                            "No validation found for lens with id: [", id));
                                }
                                String checksum = validation.checksum;
                                // A fresh SHA-256 digest is made for each lens, and the asset is
                                // streamed into it in 8192-byte chunks until read returns -1, so a
                                // lens file is never held in memory whole.
                                MessageDigest instance = MessageDigest.getInstance("SHA-256");
                                InputStream open = context.getAssets().open("lenses/".concat(str2));
                                try {
                                    RuntimeChecks.checkExpressionNotNull(open, "inputStream");
                                    byte[] bArr = new byte[8192];
                                    int read;
                                    while ((read = open.read(bArr)) != -1) {
                                        instance.update(bArr, 0, read);
                                    }
                                    byte[] digest = instance.digest();
                                    HexEncoding base16 = HexEncoding.BASE16;
                                    RuntimeChecks.checkExpressionNotNull(base16, "base16()");
                                    // The digest is hex encoded with HexEncoding.BASE16 and
                                    // compared as a string with the checksum from the Validation;
                                    // any difference throws with both values and the id.
                                    String actual = base16.encode(digest);
                                    if (!RuntimeChecks.areEqual(checksum, actual)) {
                                        throw new IllegalStateException("Unexpected checksum [" + actual
                                                + "] for lens with id [" + id + "], expected [" + checksum + "]");
                                    }
                                } catch (Throwable th) {
                                    // Closes the asset stream while rethrowing, so a failed read
                                    // or a checksum mismatch still releases it.
                                    kotlin.io.CloseableKt.closeFinally(open, th);
                                    throw th;
                                }
                                open.close();
                                // Probes for an optional preview image at lenses/<id>.png; opening
                                // and closing it only tests that it can be opened.
                                String pngPath = "/lenses/" + id + ".png";
                                ResourceUri previewUri;
                                try {
                                    AssetManager assets = context.getAssets();
                                    char[] trimmed = new char[]{'/'};
                                    RuntimeChecks.checkParameterNotNull(pngPath, "<this>");
                                    int length = pngPath.length();
                                    CharSequence assetPath = "";
                                    // Drops the leading '/' characters to get the path inside the assets.
                                    for (int i = 0; i < length; i++) {
                                        char charAt = pngPath.charAt(i);
                                        int index = -1;
                                        for (int j = 0; j < 1; j++) {
                                            if (charAt == trimmed[j]) {
                                                index = j;
                                                break;
                                            }
                                        }
                                        // The first character that is not '/' starts the asset
                                        // path, e.g. /lenses/face.png gives lenses/face.png.
                                        if (index < 0) {
                                            assetPath = pngPath.subSequence(i, pngPath.length());
                                            break;
                                        }
                                    }
                                    assets.open(assetPath.toString()).close();
                                    String uri = "file:///android_asset/" + StringUtil.removePrefix(pngPath, "/");
                                    RuntimeChecks.checkParameterNotNull(uri, "uri");
                                    if (!StringUtil.startsWith(uri, "file".concat(":"), true)) {
                                        throw new IllegalArgumentException("Cannot create Uri.Local.File from ["
                                                + uri + "] without a file protocol");
                                    }
                                    previewUri = new FileSource(uri);
                                } catch (IOException e) {
                                    Logger2[] reporters = LogTags.loggers;
                                    Logger2.logInfo();
                                    previewUri = PresetUri.EMPTY;
                                }
                                // A preview image is attached only when BaseScheduler.uriString
                                // gives a non-null string for the preview URI. In that case extras
                                // wraps a LensExtras holding that one image, with every other
                                // collection empty; otherwise extras is Operator.defaultOperatorJ.
                                String previewPath = BaseScheduler.uriString(previewUri);
                                PngImage pngImage;
                                if (previewPath != null) {
                                    pngImage = new PngImage(previewPath);
                                } else {
                                    pngImage = null;
                                }
                                Set set;
                                if (pngImage != null) {
                                    set = Collections.singleton(pngImage);
                                    RuntimeChecks.checkExpressionNotNull(set, "singleton(element)");
                                } else {
                                    set = emptySet;
                                }
                                ExtraProvider extras;
                                if (!set.isEmpty()) {
                                    Map emptyList = Collections.emptyMap();
                                    LensExtras lensExtras = new LensExtras(emptyList, set, emptySet, emptyList, emptySet);
                                    extras = new TypedExtra(lensExtras, TypeTokens.classRef(LensExtras.class));
                                } else {
                                    extras = Operator.defaultOperatorJ;
                                }
                                NonEmptyString nonEmptyString = new NonEmptyString(id);
                                String lensPath = "/lenses/".concat(str2);
                                RuntimeChecks.checkParameterNotNull(lensPath, "path");
                                String lensUri = "file:///android_asset/".concat(StringUtil.removePrefix(lensPath, "/"));
                                RuntimeChecks.checkParameterNotNull(lensUri, "uri");
                                if (!StringUtil.startsWith(lensUri, "file".concat(":"), true)) {
                                    throw new IllegalArgumentException(TextJoiner.join("Cannot create Uri.Local.File from [",
                                            lensUri, "] without a file protocol"));
                                }
                                FileSource fileSource = new FileSource(lensUri);
                                CameraKitFunctions options = CameraKitFunctions.DEFAULT;
                                LensContext lensContext = LensContext.DEFAULT;
                                lenses.add(new AssetLens(nonEmptyString, fileSource, validation, displayName, previewUri, null, lensContext, 0, options, null, 2, extras, 96904));
                            }
                        } else {
                            // When AssetManager.list returns null, the result is
                            // DefaultItem.EMPTY; a listing with no .lns files instead yields an
                            // empty ArrayList.
                            result = DefaultItem.EMPTY;
                        }
                        return result;
                    }
                // Turns the response's config results into a map from config id to plain value;
                // results without a value, with an unhandled value case or with a null converted
                // value are left out.
                case 8:
                    {
                        ItemListMessage response = (ItemListMessage) this.payload;
                        RuntimeChecks.checkParameterNotNull(response, "$response");
                        ConfigResult[] configResults = response.configResults;
                        RuntimeChecks.checkExpressionNotNull(configResults, "configResults");
                        ArrayList arrayList = new ArrayList<>();
                        for (ConfigResult configResult : configResults) {
                            ConfigValue configValue = configResult.value;
                            Pair2 keyValue;
                            if (configValue != null) {
                                // Cases 1 to 4 give a boxed Integer, Long, Float and Boolean, case
                                // 5 a String, case 6 the content of a WrappedValue and case 9 a
                                // Double; every other case yields null. For example, value case 2
                                // holding 5 becomes the pair (configId, 5L).
                                int valueCase = configValue.valueCase;
                                Object converted;
                                if (valueCase != 9) {
                                    switch (valueCase) {
                                        case 1:
                                            converted = valueCase == 1 ? ((Integer) configValue.value).intValue() : 0;
                                            break;
                                        case 2:
                                            converted = valueCase == 2 ? ((Long) configValue.value).longValue() : 0L;
                                            break;
                                        case 3:
                                            converted = valueCase == 3 ? ((Float) configValue.value).floatValue() : 0.0F;
                                            break;
                                        case 4:
                                            converted = valueCase == 4 ? ((Boolean) configValue.value).booleanValue() : false;
                                            break;
                                        case 5:
                                            if (valueCase == 5) {
                                                converted = (String) configValue.value;
                                                break;
                                            }
                                            converted = "";
                                            break;
                                        case 6:
                                            converted = (valueCase == 6 ? (WrappedValue) configValue.value : null).content;
                                            break;
                                        default:
                                            converted = null;
                                            break;
                                    }
                                } else {
                                    converted = valueCase == 9 ? ((Double) configValue.value).doubleValue() : 0.0;
                                }
                                if (converted != null) {
                                    keyValue = new Pair2(configResult.configId, converted);
                                } else {
                                    keyValue = null;
                                }
                            } else {
                                keyValue = null;
                            }
                            if (keyValue != null) {
                                arrayList.add(keyValue);
                            }
                        }
                        // The surviving pairs, in result order, are turned into the returned map
                        // by SharedUtils.toMap.
                        Map map = SharedUtils.toMap(arrayList);
                        Logger2[] reporters = LogTags.loggers;
                        map.size();
                        Logger2.logWarn("GrpcCofConfigurationMapProvider");
                        return map;
                    }
                // Wraps the given channel in a blocking stub without sending anything.
                case 9:
                    {
                        EventBus rpcChannel = (EventBus) this.payload;
                        RuntimeChecks.checkParameterNotNull(rpcChannel, "$channel");
                        CallOptions callSettings = CallOptions.DEFAULT.withOption(RpcCalls.CALL_TYPE_KEY, CallStubType.BLOCKING);
                        return new BlockingStub(rpcChannel, callSettings);
                    }
                // Returns the scheduler pool held by the lens components as is.
                case 10:
                    {
                        LensComponents lensComponents = (LensComponents) this.payload;
                        RuntimeChecks.checkParameterNotNull(lensComponents, "$lensCore");
                        return lensComponents.getSchedulerPool();
                    }
                case 11:
                    {
                        // Unlike the other stub kinds, kind 11 uses CallOptions.DEFAULT without
                        // the blocking call type.
                        EventBus rpcChannel = (EventBus) ((ValueProvider3) this.payload).getValue2();
                        CacheSink rpcMethod = CircumstancesServiceGrpc.targetingQueryMethod;
                        return new DefaultOptionsStub(rpcChannel, CallOptions.DEFAULT);
                    }
                // Returns the view from the external options only when it is attached to a parent.
                // A null options value, a null view or a detached view gives null, and only the
                // detached case logs.
                case 12:
                    {
                        AtomicReference reference = (AtomicReference) this.payload;
                        RuntimeChecks.checkParameterNotNull(reference, "$externalOptions");
                        Object payload = null;
                        ExternalOptions options = (ExternalOptions) reference.get();
                        if (options != null) {
                            View view = options.view;
                            if (view != null) {
                                if (view.getParent() != null) {
                                    payload = view;
                                } else {
                                    Logger2[] reporters = LogTags.loggers;
                                    view.toString();
                                    Logger2.logInfo();
                                }
                            }
                        }
                        return payload;
                    }
                // Resolves the local host's canonical name into b and sets c to the current time
                // in milliseconds plus a. The finally block sets d to false even when the lookup
                // throws, and the branch returns null.
                case 13:
                    {
                        io.sentry.k0_2 cache = (io.sentry.k0_2) this.payload;
                        try {
                            cache.e.getClass();
                            cache.b = InetAddress.getLocalHost().getCanonicalHostName();
                            cache.c = System.currentTimeMillis() + cache.a;
                        } finally {
                            cache.d.set(false);
                        }
                        return null;
                    }
                // Asserts a background thread first. It returns true if a crash marker file exists
                // in the store's directory, logging at verbose level and deleting the file.
                // Without the marker, it returns true only when there is a current session id for
                // which the native reporter has crash data, and false otherwise.
                case 14:
                    {
                        boolean found = true;
                        CrashController controller = ((CrashCore) this.payload).controller;
                        controller.getClass();
                        ThreadChecks.assertBackgroundThread();
                        CrashMarker crashMarker = controller.crashMarker;
                        FileStore fileStore = (FileStore) crashMarker.store;
                        String markerName = (String) crashMarker.fileName;
                        fileStore.getClass();
                        if (!new File((File) fileStore.directory, markerName).exists()) {
                            String sessionId = controller.currentSessionId();
                            if (sessionId == null || !controller.nativeReporter.hasCrashData(sessionId)) {
                                found = false;
                            }
                        } else {
                            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                                Log.v("FirebaseCrashlytics", "Found previous crash marker.", null);
                            }
                            FileStore markerStore = (FileStore) crashMarker.store;
                            markerStore.getClass();
                            // Because the marker is deleted, a second call finds it gone and falls
                            // back to the session check.
                            new File((File) markerStore.directory, markerName).delete();
                        }
                        return found;
                    }
                // Returns whatever the deferred value computes, with its exceptions passing
                // through unchanged.
                case 15:
                    return ((DeferredValue) this.payload).compute();
                // Reads and parses the settings JSON file while holding the SettingsFile's
                // monitor, so calls sharing one instance run one at a time. A missing file or
                // invalid JSON gives null, while other failures close the stream and propagate.
                case 16:
                    {
                        SettingsFile settingsFile = (SettingsFile) this.payload;
                        synchronized (settingsFile) {
                            FileInputStream fileInputStream;
                            try {
                                fileInputStream = settingsFile.context.openFileInput(settingsFile.fileName);
                            } catch (FileNotFoundException unused) {
                                return null;
                            }
                            Object parsed;
                            try {
                                int available = fileInputStream.available();
                                byte[] bArr = new byte[available];
                                fileInputStream.read(bArr, 0, available);
                                // The bytes are decoded as UTF-8, and the text must parse as one
                                // JSON object before SettingsParser sees it.
                                String json = new String(bArr, "UTF-8");
                                parsed = SettingsParser.parse(new JSONObject(json));
                            } catch (JSONException | FileNotFoundException unused) {
                                fileInputStream.close();
                                return null;
                            } catch (Throwable th) {
                                fileInputStream.close();
                                throw th;
                            }
                            fileInputStream.close();
                            return parsed;
                        }
                    }
                // Decodes the byte stream with StreamDecoder, passing null as the second argument.
                case 17:
                    return StreamDecoder.decode((ByteArrayInputStream) this.payload, null);
                // Any kind other than 0 to 17 lands here: it fetches settings with an HTTP GET
                // built from the job's call and request, after ThreadChecks asserts a thread that
                // may block.
                default:
                    {
                        SharedBuilder holder = (SharedBuilder) ((SettingsJob) this.payload).holder;
                        SettingsCall settingsCall = (SettingsCall) holder.call;
                        SettingsRequest settingsRequest = (SettingsRequest) holder.request;
                        String url = settingsCall.url;
                        ThreadChecks.assertBlockingThread();
                        Object settings = null;
                        try {
                            // Query parameters come from the request; the fixed headers are set
                            // first, and SettingsCall.applyHeaders adds more from the request
                            // afterwards.
                            HashMap params = SettingsCall.queryParams(settingsRequest);
                            HttpGetRequest httpRequest = new HttpGetRequest(url, params);
                            httpRequest.header("User-Agent", "Crashlytics Android SDK/20.0.3");
                            httpRequest.header("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_DEVELOPER_TOKEN");
                            SettingsCall.applyHeaders(httpRequest, settingsRequest);
                            String message = "Requesting settings from " + url;
                            // The URL is logged only when the tag allows DEBUG (3), and the
                            // parameters only when it allows VERBOSE (2).
                            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                                Log.d("FirebaseCrashlytics", message, null);
                            }
                            String paramsMessage = "Settings query params were: " + params;
                            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                                Log.v("FirebaseCrashlytics", paramsMessage, null);
                            }
                            settings = settingsCall.parseResponse(httpRequest.execute());
                        } catch (IOException e) {
                            io.sentry.android.core.r0.d("FirebaseCrashlytics", "Settings request failed.", e);
                        }
                        return settings;
                    }
            }
        } catch (Throwable th) {
            // sneakyThrow itself throws the original throwable, so the throw keyword here is never
            // reached.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
