/*
 * Multi-role helper: each constructor fixes kind and fills the untyped fields source, buffer,
 * next, errorCode, state and position with objects for one job, and each method casts those fields
 * back for its own job only. Kind 0 keeps a linked chain of SampleNode allocations taken from and
 * returned to an HpackEncoder pool, read by the static copy and decode helpers. Kinds 1 and 2 look
 * up a LensEntry and subscribe a composed observable. Kind 3 counts file I/O bytes and reports
 * status through an io.sentry object in source. Kind 4 moves fragment lifecycles when a ViewPager2
 * page settles. buildEvent reads the fields as JSON parts.
 */
package com.belrorix.camerakit.internal;

import android.media.MediaCodec;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import collection.LongArrayMap;
import crypto.CryptoInfo;
import pageradapter.FragmentItemAdapter;
import app.handlers.MultiHandler;
import records.JsonRecord;
import app.imaging.DelegateHolder;
import strings.StringBuilderUtils;
import app.camera2.ArrayTools;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaskDispatcher implements Dispatchable {
    /**
     * Set once by the constructor; dispatch is the only method that branches on it, and every
     * other method assumes the fields hold its own role's types, so a call meant for another kind
     * fails on a cast.
     */
    public final int kind;
    public Object source;
    public Object buffer;
    public Object next;
    public Object errorCode;
    public Object state;
    /**
     * Kind 0 write position, kind 3 running byte count, kinds 1 and 2 the entry key, and kind 4
     * the id of the current primary page.
     */
    public long position;

    /**
     * Kind 5 leaves every field null or zero; buildEvent then needs the caller to have filled the
     * public fields with its JSON and Date values.
     */
    public TaskDispatcher() {
        this.kind = 5;
    }

    /**
     * Kind 0: next, errorCode and state all start as the same node at position 0, so the head, the
     * node errorCode tracks and the last node coincide until reserve links a new one.
     */
    public TaskDispatcher(HpackEncoder allocator) {
        this.kind = 0;
        this.source = allocator;
        this.buffer = new ExtractorInput(32);
        SampleNode firstNode = new SampleNode(0L);
        this.next = firstNode;
        this.errorCode = firstNode;
        this.state = firstNode;
    }

    /**
     * Kind 1: dispatch reads the LensCore and the key; the emitter, operation, pair and provider
     * are only passed on to the DispatchSource it builds.
     */
    public TaskDispatcher(LensCore lensCore, long j, Emitter DisposableProviderBackUp, FilterApplicatorOperation uploadSetupTaskCompletionWrapper, Pair2 groupInfo, GroupRepositoryProvider lensGroupRepository) {
        this.kind = 1;
        this.buffer = lensCore;
        this.position = j;
        this.next = DisposableProviderBackUp;
        this.errorCode = groupInfo;
        this.state = lensGroupRepository;
        this.source = uploadSetupTaskCompletionWrapper;
    }

    /**
     * Kind 2: same field layout as kind 1; the unused byte only tells the two constructors apart,
     * and dispatch serves this kind from its default branch.
     */
    public TaskDispatcher(LensCore lensCore, long j, Emitter DisposableProviderBackUp, FilterApplicatorOperation uploadPrefetchTaskCompletionWrapper, Pair2 groupInfo, GroupRepositoryProvider lensGroupRepository, byte b) {
        this.kind = 2;
        this.buffer = lensCore;
        this.position = j;
        this.next = DisposableProviderBackUp;
        this.errorCode = groupInfo;
        this.state = lensGroupRepository;
        this.source = uploadPrefetchTaskCompletionWrapper;
    }

    /**
     * Kind 3: the status in errorCode starts as OK and changes only when an I/O call throws.
     */
    public TaskDispatcher(io.sentry.i1_2 iHub, File file, io.sentry.x5_2 options) {
        this.kind = 3;
        this.errorCode = io.sentry.m6_2.OK;
        this.source = iHub;
        this.buffer = file;
        this.next = options;
        this.state = new DelegateHolder(options, 5);
        io.sentry.z4_2.d().a("FileIO");
    }

    /**
     * Kind 4: -1 never equals a page index, so the first updatePrimaryItem call is never skipped
     * as a repeat; errorCode must be set to the ViewPager2 before that call.
     */
    public TaskDispatcher(FragmentItemAdapter fragmentStateAdapter) {
        this.kind = 4;
        this.state = fragmentStateAdapter;
        this.position = -1L;
    }

    /**
     * Any parent other than a ViewPager2, null included, raises IllegalStateException with that
     * parent in the message.
     */
    public static ViewPager2 findViewPager(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        if (!(parent instanceof ViewPager2)) {
            throw new IllegalStateException("Expected ViewPager2 instance. Got: " + parent);
        }

        return (ViewPager2) parent;
    }

    @Override
    public void dispatch(DispatchEmitter disposable) {
        // Both branches follow one flow: release the key and stop if the emitter is already
        // disposed, read the entry by key under lensCore.lock, set a null disposable if none is
        // stored, or else build and subscribe the observable. They differ only in the source class
        // (DispatchSource vs RetryingSource) and the LensReleaseTask mode (1 vs 3).
        switch (kind) {
            case 1: {
                long j = this.position;
                LensCore lensCore = (LensCore) this.buffer;
                // A disposed emitter has no receiver left, so the key goes to LensCore.release
                // instead of being subscribed.
                if (DisposableHelper.isDisposed((Cancellable3) disposable.get())) {
                    LensCore.release(lensCore, j);
                    return;
                }

                if (DisposableHelper.isDisposed((Cancellable3) disposable.get())) {
                    LensCore.release(lensCore, j);
                    return;
                }

                // The lock covers only the map read; the observable is built and subscribed after
                // unlocking.
                ReentrantLock reentrantLock = lensCore.lock;
                reentrantLock.lock();
                LensEntry lensVar;
                try {
                    lensVar = (LensEntry) lensCore.entries.get(j);
                } finally {
                    reentrantLock.unlock();
                }

                // No entry for this key: the emitter gets a null disposable and no observable is
                // made.
                if (lensVar == null) {
                    DisposableHelper.set(disposable, null);
                    return;
                }

                OperatorSubscriber subscriber = new OperatorSubscriber(lensVar, 6);
                DispatchSource lensSource = new DispatchSource((LensCore) this.buffer, this.position, disposable, (Emitter) this.next, (FilterApplicatorOperation) this.source, (Pair2) this.errorCode, (GroupRepositoryProvider) this.state, 1);
                CouponsLazyInitializer initializer = new CouponsLazyInitializer(2, subscriber, lensSource);
                LensReleaseTask releaseTask = new LensReleaseTask((LensCore) this.buffer, this.position, 1);
                Consumers dubleConsumer = SharedUtils.poolOfEight;
                EmptyHolder runnable = SharedUtils.noOpInstance;
                BaseObservable observable = new ComposedObservable(initializer, dubleConsumer, dubleConsumer, runnable, releaseTask);
                // result is subscribed before it is set on the emitter, so a later dispose of the
                // emitter reaches a live subscription.
                AtomicDisposable result = new AtomicDisposable(0);
                observable.subscribe(result);
                DisposableHelper.set(disposable, result);
                return;
            }
            default: {
                // Reached by every kind except 1, kind 2 included.
                long j2 = this.position;
                LensCore lensCore = (LensCore) this.buffer;
                if (DisposableHelper.isDisposed((Cancellable3) disposable.get())) {
                    LensCore.release(lensCore, j2);
                    return;
                }

                if (DisposableHelper.isDisposed((Cancellable3) disposable.get())) {
                    LensCore.release(lensCore, j2);
                    return;
                }

                ReentrantLock reentrantLock = lensCore.lock;
                reentrantLock.lock();
                LensEntry lensVar;
                try {
                    lensVar = (LensEntry) lensCore.entries.get(j2);
                } finally {
                    reentrantLock.unlock();
                }

                if (lensVar == null) {
                    DisposableHelper.set(disposable, null);
                    return;
                }

                OperatorSubscriber subscriber = new OperatorSubscriber(lensVar, 6);
                RetryingSource lensSource = new RetryingSource((LensCore) this.buffer, this.position, disposable, (Emitter) this.next, (FilterApplicatorOperation) this.source, (Pair2) this.errorCode, (GroupRepositoryProvider) this.state, 1);
                CouponsLazyInitializer initializer = new CouponsLazyInitializer(2, subscriber, lensSource);
                LensReleaseTask releaseTask = new LensReleaseTask((LensCore) this.buffer, this.position, 3);
                Consumers dubleConsumer = SharedUtils.poolOfEight;
                EmptyHolder runnable = SharedUtils.noOpInstance;
                BaseObservable observable = new ComposedObservable(initializer, dubleConsumer, dubleConsumer, runnable, releaseTask);
                AtomicDisposable result = new AtomicDisposable(0);
                observable.subscribe(result);
                DisposableHelper.set(disposable, result);
                return;
            }
        }
    }

    /**
     * Casts the fields in order to the JSONObject, Date, JSONArray, JSONObject, long and JSONArray
     * that JsonRecord takes; another kind's objects there cause ClassCastException, and a
     * JSONException from the record propagates.
     */
    public JsonRecord buildEvent() throws JSONException {
        return new JsonRecord((JSONObject) this.source, (Date) this.buffer, (JSONArray) this.next, (JSONObject) this.errorCode, this.position, (JSONArray) this.state);
    }

    /**
     * Kind 3 only. The finally block reports on every path, so a failed close is reported with
     * INTERNAL_ERROR and the exception is still rethrown to the caller.
     */
    public void closeAndReport(Closeable closeable) throws IOException {
        io.sentry.i1_2 iHub = (io.sentry.i1_2) this.source;
        try {
            closeable.close();
        } catch (IOException e) {
            this.errorCode = io.sentry.m6_2.INTERNAL_ERROR;
            if (iHub != null) {
                iHub.m(e);
            }
            throw e;
        } finally {
            reportFileInfo();
        }
    }

    /**
     * Kind 3: does nothing without the io.sentry object in source. Otherwise it builds a label
     * from the file and the k.a string of position, adds file.size and blocked_main_thread, adds a
     * trimmed call stack on the main thread, and ends with the status held in errorCode.
     */
    public void reportFileInfo() {
        File file = (File) this.buffer;
        io.sentry.x5_2 options = (io.sentry.x5_2) this.next;
        io.sentry.i1_2 iHub = (io.sentry.i1_2) this.source;
        if (iHub != null) {
            // Used as the whole label only when no file is set.
            String byteCountToDisplaySize = io.sentry.util.k.a(this.position);
            if (file != null) {
                String fileSize = io.sentry.util.k.a(this.position);
                String fileName;
                // With isSendDefaultPii the full name is kept and the absolute path is added under
                // file.path; without it the name is masked.
                if (options.isSendDefaultPii()) {
                    fileName = file.getName() + " (" + fileSize + ")";
                } else {
                    // 46 is '.'. "report.txt" becomes "***" plus ".txt" and the size in
                    // parentheses; ".bashrc" (dot at index 0) and "notes." (dot last) keep no part
                    // of the name, only "*** (" plus the size.
                    int lastIndex = file.getName().lastIndexOf(46);
                    if (lastIndex > 0 && lastIndex < file.getName().length() - 1) {
                        fileName = ArrayTools.concat("***", file.getName().substring(lastIndex), " (", fileSize, ")");
                    } else {
                        fileName = StringBuilderUtils.join("*** (", fileSize, ")");
                    }
                }

                iHub.p(fileName);
                if (options.isSendDefaultPii()) {
                    iHub.n(file.getAbsolutePath(), "file.path");
                }

            } else {
                iHub.p(byteCountToDisplaySize);
            }

            iHub.n(this.position, "file.size");

            // The thread checker's c() result is both reported and used to decide whether a stack
            // is captured.
            boolean isMainThread = options.getThreadChecker().c();
            iHub.n(isMainThread, "blocked_main_thread");
            if (isMainThread) {
                DelegateHolder delegateHolder = (DelegateHolder) this.state;
                // A new Exception supplies the current thread's stack as it stands at reporting
                // time.
                List<io.sentry.protocol.z_2> frames = delegateHolder.buildStackFrames(new Exception().getStackTrace(), false);
                // Keep in-app frames; without any, keep frames that have no module name
                List<io.sentry.protocol.z_2> newFrames;
                // A null frame list is still reported, as an empty call_stack.
                if (frames == null) {
                    newFrames = Collections.emptyList();
                } else {
                    newFrames = new ArrayList<>(frames.size());
                    for (io.sentry.protocol.z_2 frame : frames) {
                        if (Boolean.TRUE.equals(frame.r0)) {
                            newFrames.add(frame);
                        }
                    }

                    // The second filter runs only when no frame had r0 equal to TRUE, and rebuilds
                    // the list from all frames.
                    if (newFrames.isEmpty()) {
                        newFrames = new ArrayList<>(frames.size());
                        for (io.sentry.protocol.z_2 frame : frames) {
                            String functionName = frame.f;
                            if (functionName == null
                                    || (!functionName.startsWith("")
                                    && !functionName.startsWith("java.")
                                    && !functionName.startsWith("android.")
                                    && !functionName.startsWith("com.android."))) {
                                newFrames.add(frame);
                            }
                        }

                    }

                }

                iHub.n(newFrames, "call_stack");
            }

            // Sent last, so it carries any failure status recorded before this report.
            iHub.l((io.sentry.m6_2) this.errorCode);
        }

    }

    /**
     * Kind 3: runs one I/O step and adds an Integer or Long result to position unless it is -1,
     * the end-of-stream value of Java reads; results 512, 300 and -1 raise position by 812.
     * Results of other types are returned uncounted, and an IOException sets errorCode to
     * INTERNAL_ERROR, goes to the hub when one is set, and is rethrown.
     */
    public Object executeIo(io.sentry.instrumentation.file.a_2 ioSupplier) throws IOException {
        try {
            Object result = ioSupplier.call();
            if (result instanceof Integer) {
                int resultInt = (Integer) result;
                if (resultInt != -1) {
                    position += resultInt;
                }

            } else {
                if (!(result instanceof Long)) {
                    return result;
                }

                long resultLong = (Long) result;
                if (resultLong != -1L) {
                    position += resultLong;
                }

            }
            return result;
        } catch (IOException e) {
            errorCode = io.sentry.m6_2.INTERNAL_ERROR;
            io.sentry.i1_2 iHub = (io.sentry.i1_2) source;
            if (iHub != null) {
                iHub.m(e);
            }

            throw e;
        }
    }

    // Returns the allocations of all nodes that end at or before the given position to the pool.
    public void discardBefore(long position) {
        // -1 means nothing to discard. Otherwise nodes leave the head while the position reaches
        // their end: with nodes [0,65536) and [65536,131072), position 70000 releases only the
        // first.
        if (position != -1L) {
            while (position >= ((SampleNode) this.next).endPosition) {
                HpackEncoder encoder = (HpackEncoder) this.source;
                Header data = (Header) ((SampleNode) this.next).allocation;
                // Synchronized on the pool, the same monitor reserve takes allocations under, so
                // returns and takes never interleave.
                synchronized (encoder) {
                    // The pool's one-element out array carries this single allocation into
                    // addHeaders.
                    Header[] garbage = (Header[]) encoder.out;
                    garbage[0] = data;
                    encoder.addHeaders(garbage);
                }

                SampleNode toRecycle = (SampleNode) this.next;
                // The released node drops its allocation and its link, so it holds nothing once
                // the head moves on.
                toRecycle.allocation = null;
                this.next = (SampleNode) toRecycle.nextNode;
                toRecycle.nextNode = null;
            }

            // The node in errorCode may not stay before the new head, or it would still point at a
            // released allocation.
            if (((SampleNode) this.errorCode).startPosition < ((SampleNode) this.next).startPosition) {
                this.errorCode = this.next;
            }

        }
    }

    // Reads one sample's encryption data and supplemental data from the node chain into the buffer.
    public static SampleNode decodeSampleData(SampleNode stateTest, DecoderInputBuffer buffer, RequestFailure info, ExtractorInput scratch) {
        SampleNode callBack = stateTest;
        // Bit 30 (1073741824) set: an encryption header at info.elapsedMillis is read from the
        // chain before the payload.
        if (buffer.hasFlag(1073741824)) {
            long offset = info.elapsedMillis;
            scratch.reset(1);
            callBack = copyToArray(callBack, offset, scratch.data, 1);
            offset++;
            // The first header byte packs two values, the high bit for subsample mode and the low
            // seven bits for the IV length; 0x88 gives subsample mode with an 8-byte IV.
            boolean subSampleEncryption = (scratch.data[0] & 128) != 0;
            int ivSize = scratch.data[0] & 127;
            CryptoInfo cryptoInfo = buffer.cryptoInfo;
            byte[] iv = (byte[]) cryptoInfo.iv;
            // An existing IV array is reused and zeroed first, so a short IV leaves trailing
            // zeros; a missing one is made with 16 bytes.
            if (iv == null) {
                cryptoInfo.iv = new byte[16];
            } else {
                Arrays.fill(iv, (byte) 0);
            }

            callBack = copyToArray(callBack, offset, (byte[]) cryptoInfo.iv, ivSize);
            offset += ivSize;
            int subSampleCount;
            // In subsample mode a two-byte unsigned count follows the IV; otherwise the whole
            // sample counts as one subsample.
            if (subSampleEncryption) {
                scratch.reset(2);
                callBack = copyToArray(callBack, offset, scratch.data, 2);
                offset += 2;
                subSampleCount = scratch.readUnsignedShort();
            } else {
                subSampleCount = 1;
            }

            int[] subSampleOffsets = (int[]) cryptoInfo.numBytesOfClearData;
            // The clear and encrypted size arrays are kept when big enough and replaced when
            // missing or too short.
            if (subSampleOffsets == null || subSampleOffsets.length < subSampleCount) {
                subSampleOffsets = new int[subSampleCount];
            }

            int[] subSampleByteCounts = (int[]) cryptoInfo.numBytesOfEncryptedData;
            if (subSampleByteCounts == null || subSampleByteCounts.length < subSampleCount) {
                subSampleByteCounts = new int[subSampleCount];
            }

            if (subSampleEncryption) {
                // Each subsample entry is 6 bytes, a 2-byte clear size then a 4-byte encrypted
                // size, so 3 subsamples read 18 bytes.
                int subSampleDataLength = 6 * subSampleCount;
                scratch.reset(subSampleDataLength);
                callBack = copyToArray(callBack, offset, scratch.data, subSampleDataLength);
                offset += subSampleDataLength;
                scratch.setPosition(0);

                for (int subSampleIndex = 0; subSampleIndex < subSampleCount; ++subSampleIndex) {
                    subSampleOffsets[subSampleIndex] = scratch.readUnsignedShort();
                    subSampleByteCounts[subSampleIndex] = scratch.readUnsignedIntToInt();
                }
            } else {
                // Single subsample: no clear bytes, and the encrypted size is info.status minus
                // the header bytes consumed; status 1000 after a 9-byte header gives 991.
                subSampleOffsets[0] = 0;
                subSampleByteCounts[0] = info.status - (int) (offset - info.elapsedMillis);
            }

            CryptoData cryptoData = (CryptoData) info.error;
            int version = Util.sdkInt;
            byte[] key = cryptoData.encryptionKey;
            byte[] iv1 = (byte[]) cryptoInfo.iv;
            // The holder and the framework MediaCodec.CryptoInfo receive the same arrays, key and
            // IV, both with mode 1.
            cryptoInfo.numSubSamples = subSampleCount;
            cryptoInfo.numBytesOfClearData = subSampleOffsets;
            cryptoInfo.numBytesOfEncryptedData = subSampleByteCounts;
            cryptoInfo.key = key;
            cryptoInfo.iv = iv1;
            cryptoInfo.mode = 1;
            MediaCodec.CryptoInfo frameworkCryptoInfo = (MediaCodec.CryptoInfo) cryptoInfo.frameworkCryptoInfo;
            frameworkCryptoInfo.numSubSamples = subSampleCount;
            frameworkCryptoInfo.numBytesOfClearData = subSampleOffsets;
            frameworkCryptoInfo.numBytesOfEncryptedData = subSampleByteCounts;
            frameworkCryptoInfo.key = key;
            frameworkCryptoInfo.iv = iv1;
            frameworkCryptoInfo.mode = 1;

            // The pattern holder is applied as well only when sdkInt is at least 24.
            if (Util.sdkInt >= 24) {
                CryptoPatternHolder patternHolder = (CryptoPatternHolder) cryptoInfo.patternHolder;
                CryptoPatternHolder.apply(patternHolder);
            }

            // The header length moves from info.status to info.elapsedMillis, so both now describe
            // the payload alone.
            long bytesRead = info.elapsedMillis;
            int l = (int) (offset - bytesRead);
            info.elapsedMillis = bytesRead + l;
            info.status -= l;
        }

        // Bit 28 (268435456) set: a 4-byte size precedes the main data, and whatever follows that
        // data goes to supplementalData.
        if (buffer.hasFlag(268435456)) {
            scratch.reset(4);
            callBack = copyToArray(callBack, info.elapsedMillis, scratch.data, 4);
            int size = scratch.readUnsignedIntToInt();
            info.elapsedMillis += 4;
            info.status -= 4;
            // buffer.data is sized for the main data before it is copied.
            buffer.ensureCapacity(size);
            callBack = copyToBuffer(callBack, info.elapsedMillis, buffer.data, size);
            info.elapsedMillis += size;
            // Bytes left after the main data: 1004 remaining with size 900 leaves 1004 - 4 - 900 =
            // 100 supplemental bytes.
            int remaining = info.status - size;
            info.status = remaining;
            ByteBuffer dstSupplementalBuffer = buffer.supplementalData;
            // An existing supplemental buffer is cleared and reused only if it can hold all
            // remaining bytes; otherwise a new one of exactly that size is made.
            if (dstSupplementalBuffer != null && dstSupplementalBuffer.capacity() >= remaining) {
                ((Buffer) buffer.supplementalData).clear();
            } else {
                buffer.supplementalData = ByteBuffer.allocate(remaining);
            }
            return copyToBuffer(callBack, info.elapsedMillis, buffer.supplementalData, info.status);
        }
        // Without bit 28 every remaining byte goes into buffer.data.
        buffer.ensureCapacity(info.status);
        return copyToBuffer(callBack, info.elapsedMillis, buffer.data, info.status);
    }

    // Copies bytes starting at the given absolute position from the node chain into the array.
    public static SampleNode copyToArray(SampleNode callback1, long callback2, byte[] stateChangeCallback2, int callback3) {
        // Skips nodes that end at or before the start position, so the node passed in only has to
        // lie at or before it.
        while (callback2 >= callback1.endPosition) {
            callback1 = (SampleNode) callback1.nextNode;
        }

        int i = callback3;
        while (i > 0) {
            // Each copy is capped by the current node's end: from position 65530 in a node ending
            // at 65536, 10 bytes come as 6 from this node and 4 from the next.
            int callback6 = Math.min(i, (int) (callback1.endPosition - callback2));
            System.arraycopy(((Header) callback1.allocation).data, (int) (callback2 - callback1.startPosition), stateChangeCallback2, callback3 - i, callback6);
            i -= callback6;
            callback2 = callback2 + callback6;
            // At a node's exact end the walk moves on, so the returned node holds the first byte
            // not yet copied.
            if (callback2 == callback1.endPosition) {
                callback1 = (SampleNode) callback1.nextNode;
            }
        }

        return callback1;
    }

    // Copies bytes starting at the given absolute position from the node chain into the ByteBuffer.
    public static SampleNode copyToBuffer(SampleNode callback1, long callback2, ByteBuffer destination, int bytesToWrite) {
        // Same walk as copyToArray, writing at destination's current position, which put advances.
        while (callback2 >= callback1.endPosition) {
            callback1 = (SampleNode) callback1.nextNode;
        }

        int remainingBytesToWrite = bytesToWrite;
        while (remainingBytesToWrite > 0) {
            int callback7 = Math.min(remainingBytesToWrite, (int) (callback1.endPosition - callback2));
            destination.put(((Header) callback1.allocation).data, (int) (callback2 - callback1.startPosition), callback7);
            remainingBytesToWrite -= callback7;
            callback2 = callback2 + callback7;
            if (callback2 == callback1.endPosition) {
                callback1 = (SampleNode) callback1.nextNode;
            }
        }

        return callback1;
    }

    // Gives the last node an allocation from the pool if it has none yet and returns how many
    // bytes can be written into it.
    public int reserve(int bytesToReserve) {
        // state is the last node of the chain; it gets an allocation only once, while initialized
        // is false.
        SampleNode last = (SampleNode) this.state;
        if (!last.initialized) {
            HpackEncoder bytePool = (HpackEncoder) this.source;

            Header allocation;
            synchronized (bytePool) {
                // Under the pool lock the top entry of the pool stack is taken and its slot
                // cleared; an empty pool makes a new 65536-byte Header instead.
                ++bytePool.head;
                int available = bytePool.tableSize;
                if (available > 0) {
                    allocation = ((Header[]) bytePool.entries)[bytePool.tableSize = available - 1];
                    ((Header[]) bytePool.entries)[bytePool.tableSize] = null;
                } else {
                    allocation = new Header(new byte[65536]);
                }
            }

            // The new tail starts where the filled node ends, so positions run on without gaps.
            SampleNode next = new SampleNode(((SampleNode) this.state).endPosition);
            last.allocation = allocation;
            last.nextNode = next;
            last.initialized = true;
        }

        // Never more than what is left in the last node: end 65536, position 65000 and a request
        // of 1000 give 536.
        return Math.min(bytesToReserve, (int) (((SampleNode) this.state).endPosition - this.position));
    }

    /**
     * Kind 4: makes the fragment for the ViewPager2's current page the primary one; reuse true
     * repeats the work even when the page has not changed since the last call.
     */
    public void updatePrimaryItem(boolean reuse) {
        androidx.fragment.app.b0_2 oldPrimary = null;
        androidx.fragment.app.b0_2 currentPrimary;
        FragmentItemAdapter adapter = (FragmentItemAdapter) this.state;
        MultiHandler holder = adapter.eventDispatcher;
        LongArrayMap fragments = adapter.fragments;
        androidx.fragment.app.a1_2 fragmentManager = adapter.fragmentManager;

        // Nothing is done while fragmentManager.R() is true, while the pager's scroll state is not
        // 0, or when there are no fragments or no items.
        if (fragmentManager.R() || ((ViewPager2) this.errorCode).getScrollState() != 0 || fragments.isEmpty() || adapter.itemCount() == 0) {
            return;
        }

        int currentItem = ((ViewPager2) this.errorCode).getCurrentItem();
        // A current index past the item count is ignored.
        if (currentItem >= adapter.itemCount()) {
            return;
        }

        long itemId = currentItem;
        if (itemId != position || reuse) {
            currentPrimary = (androidx.fragment.app.b0_2) fragments.get(itemId);
            // The switch happens only if a fragment is held for that page and its Q() is true;
            // otherwise position keeps the old id and a later call tries again.
            if (currentPrimary != null && currentPrimary.Q()) {
                position = itemId;
                androidx.fragment.app.a_2 tr = new androidx.fragment.app.a_2(fragmentManager);
                ArrayList eventLists = new ArrayList();
                // Every held fragment whose Q() is true is updated: other pages go to the
                // transaction's m with STARTED, the primary one is kept for RESUMED after the
                // loop, and L0 is set to whether it is the primary.
                for (int ix = 0; ix < fragments.size(); ++ix) {
                    long heldItemId = fragments.keyAt(ix);
                    androidx.fragment.app.b0_2 item = (androidx.fragment.app.b0_2) fragments.valueAt(ix);

                    if (item.Q()) {
                        if (heldItemId != position) {
                            tr.m(item, androidx.lifecycle.v_2.STARTED);
                            // Collects the pre-update events of the registered callbacks
                            ArrayList events = new ArrayList<>();
                            Iterator iterator = ((CopyOnWriteArrayList) holder.callbacks).iterator();
                            if (iterator.hasNext()) {
                                throw io.sentry.n3.D(iterator);
                            }
                            eventLists.add(events);
                        } else {
                            oldPrimary = item;
                        }

                        boolean isItemPrimary = heldItemId == position;
                        if (item.L0 != isItemPrimary) {
                            item.L0 = isItemPrimary;
                        }

                    }

                }

                // The primary's RESUMED step comes after all STARTED steps, so its event list is
                // added last.
                if (oldPrimary != null) {
                    tr.m(oldPrimary, androidx.lifecycle.v_2.RESUMED);
                    ArrayList events = new ArrayList<>();
                    Iterator iterator = ((CopyOnWriteArrayList) holder.callbacks).iterator();
                    if (iterator.hasNext()) {
                        throw io.sentry.n3.D(iterator);
                    }
                    eventLists.add(events);
                }

                // An empty operation list means nothing changed, so the transaction is not run and
                // no events are sent.
                if (tr.c.isEmpty()) {
                    return;
                }

                if (tr.i) {
                    throw new IllegalStateException("This transaction is already being added to the back stack");
                }

                tr.j = false;
                tr.t.A(tr, false);
                // Reversing puts the primary's list, added last, first when the post events are
                // dispatched.
                Collections.reverse(eventLists);
                Iterator iter = eventLists.iterator();

                while (iter.hasNext()) {
                    MultiHandler.dispatchPostEvents((List) iter.next());
                }

            }

        }

    }

}
