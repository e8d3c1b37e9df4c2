package com.belrorix.camerakit.internal;

import android.os.SystemClock;

import com.dalmenix.sdk.LSCoreManagerWrapper;
import com.dalmenix.sdk.domain.ApiLevel;
import com.dalmenix.sdk.domain.LensDescriptor;
import com.dalmenix.sdk.domain.LensFormat;
import com.dalmenix.sdk.domain.UserDataAccess;

import j$.util.Objects;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Supplier that creates the lens-applying operation for a single session.
 */
public final class LensCoreFactory extends AbstractSupplier implements ValueProvider3 {
    public final LensSession session;

    public LensCoreFactory(LensSession lensSession) {
        super(0);
        this.session = lensSession;
    }

    // Applies the requested lens through the LensCore wrapper and records it as the applied lens.
    public static final void createEffect(
        final LensRequest request,
        LensSession session,
        LensSource source,
        final LSCoreManagerWrapper lensFactory,
        final String lensId
    ) {
        LensId lensDescriptor = request.lensId;
        String text = lensDescriptor.text;
        EventDispatcher lensState = session.stateHolder;
        LensState activeLensState = (LensState) lensState.getValue();
        // The lens-requests event goes out unless the current state is an ActiveLens whose id
        // equals the request's id. A null state or any other kind of state also dispatches it, so
        // re-applying the lens that is already active skips the event.
        if (activeLensState != null && activeLensState instanceof ActiveLens ? !Intrinsics.areEqual(((ActiveLens) activeLensState).id, lensDescriptor) : true) {
            Logger2[] tags = LogTags.tags;
            Logger2.logWarn("DefaultFilterApplicator");
            TimeUnit unit = TimeUnit.MILLISECONDS;
            long timestamp = WallClock.Default.now(unit, "timeUnit", unit);
            Intrinsics.checkNotNullParameter(TimeUnit.NANOSECONDS, "timeUnit");
            // The event carries two clocks: elapsed-realtime nanoseconds for ordering and
            // wall-clock milliseconds for the timestamp.
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            List requests = Collections.singletonList(request);
            Intrinsics.checkNotNullExpressionValue(requests, "singletonList(element)");
            lensState.dispatch(new LensRequestsEvent(requests, elapsedRealtimeNanos, timestamp));
        }

        Set singleton = Collections.singleton(text);
        Intrinsics.checkNotNullExpressionValue(singleton, "singleton(element)");
        // The applied-id set is replaced, not merged, while holding the session lock. Afterwards
        // it holds only this lens's id.
        ReentrantLock lockAppliedLensIds = session.lock;
        lockAppliedLensIds.lock();
        try {
            session.appliedLensIds = singleton;
        } finally {
            lockAppliedLensIds.unlock();
        }

        Logger2[] tags2 = LogTags.tags;
        Logger2.logWarn("DefaultFilterApplicator");

        // The source's archive flag selects ARCHIVE or DIRECTORY as the lens format.
        LensDescriptor.Builder builder = LensDescriptor.newBuilder(
                text, lensId,
                source.archive ? LensFormat.ARCHIVE : LensFormat.DIRECTORY);

        byte[] launchMetadata = request.launchMetadata;
        if (launchMetadata != null) {
            Intrinsics.checkNotNullExpressionValue(builder, "builder");

            builder.setLaunchMetadata(launchMetadata);
        }

        int apiLevel = request.apiLevel;
        ApiLevel level;
        // Only three API level ordinals are mapped. Any other ordinal throws instead of falling
        // back to a default.
        switch (FilterApplicatorMappings.apiLevel[Enums.Unboxed.ordinal(apiLevel)]) {
            case 1: {
                level = ApiLevel.PUBLIC;
                break;
            }
            case 2:
                level = ApiLevel.PRIVATE;
                break;
            case 3:
                level = ApiLevel.DEV;
                break;
            default:
                throw new InternalErrors.ErrorCode(7);
        }

        Objects.toString(level);
        Logger2.logWarn("DefaultFilterApplicator");

        Intrinsics.checkNotNullExpressionValue(builder, "builder");
        builder.setLensApiLevel(level);
        int accessCode = request.accessCode;
        UserDataAccess userDataAccess;
        // Only two access ordinals are accepted. Anything else throws, just like the API level
        // switch.
        switch (FilterApplicatorMappings.userDataAccess[Enums.Unboxed.ordinal(accessCode)]) {
            case 1: {
                userDataAccess = UserDataAccess.UNRESTRICTED;
                break;
            }
            case 2:
                userDataAccess = UserDataAccess.RESTRICTED;
                break;
            default:
                throw new InternalErrors.ErrorCode(7);
        }

        Objects.toString(userDataAccess);
        Logger2.logWarn("DefaultFilterApplicator");

        builder.setPublicApiUserDataAccess(userDataAccess);
        // Dev flags are always cleared for lenses applied through this path.
        builder.setLensStudioDevFlags(0L);

        final LensDescriptor lensDescriptor2 = builder.build();
        Objects.toString(lensDescriptor2);
        request.toString();
        Logger2.logWarn("DefaultFilterApplicator");

        int loadMode = request.loadMode;
        // Load mode 3 waits for loading and mode 2 applies asynchronously. Every other value,
        // including zero, applies synchronously.
        if (loadMode == 3) {
            lensFactory.applyLensWhenLoaded(lensDescriptor2);
        } else if (loadMode == 2) {
            lensFactory.applyLensAsync(lensDescriptor2);
        } else {
            lensFactory.applyLens(lensDescriptor2);
        }

        // The lens has already been handed to LensCore at this point. The cache entry for its id
        // is then replaced with a set that holds only this source.
        LensListenerAdapter lensCore = session.cache;
        lensCore.getClass();
        Intrinsics.checkNotNullParameter(text, "key");
        Set singleton2 = Collections.singleton(source);
        Intrinsics.checkNotNullExpressionValue(singleton2, "singleton(element)");
        lensCore.replaceDisposables(text, singleton2);
    }

    @Override
    public final Object getValue2() {
        // Each call builds a fresh operation bound to the session's current LensCore handle.
        LensSession lensSession = this.session;
        LensCoreHandle lensCore = lensSession.lensCore;
        final FilterApplicatorOperation filterApplicator = new FilterApplicatorOperation(lensCore, lensSession, 2);
        Logger2[] tags = LogTags.tags;
        filterApplicator.toString();
        Logger2.logWarn("DefaultLensCore");

        return new LensCoreResult((InputTransformer) filterApplicator, lensCore, (Object) lensSession, 3);
    }
}
