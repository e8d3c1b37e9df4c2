// Stand-in for the lens engine's native core (the AR renderer is not rebuilt). It keeps the lenses
// that are applied and the listeners that are set, so the SDK's code runs through it, but it
// renders nothing: the result texture stays a still frame (its transform is the identity).
package com.dalmenix.sdk;

import android.content.Context;
import com.dalmenix.sdk.audio.ScenariumAudioPlaybackService;
import com.dalmenix.sdk.domain.CombinedLensDescriptor;
import com.dalmenix.sdk.domain.CoreConfiguration;
import com.dalmenix.sdk.domain.RecordingState;
import com.dalmenix.sdk.domain.LSCoreManagerOutputType;
import com.dalmenix.sdk.domain.LensDescriptor;
import com.dalmenix.sdk.domain.UriResponse;
import com.dalmenix.sdk.listener.CryptographyDelegate;
import com.dalmenix.sdk.listener.DalmenixNativeExceptionListener;
import com.dalmenix.sdk.listener.HintsListener;
import com.dalmenix.sdk.listener.UriListener;
import com.dalmenix.sdk.touch.TouchEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LSCoreManagerWrapper {

    public enum BitmapProcessingStatus {
        SUCCESS,
        ERROR_WRONG_INPUT,
        ERROR_WRONG_OUTPUT,
        ERROR_RESULT_TEXTURE_IS_NULL
    }

    private final List<String> appliedLensIds = new ArrayList<>();
    private final Map<String, byte[]> persistentStores = new HashMap<>();
    private final Map<String, Object> listeners = new HashMap<>();
    private final Map<Object, Object> externalImages = new HashMap<>();
    private DeviceClass deviceClass = DeviceClass.HIGH_END;
    private int gpuIndex;
    private int preset;
    private Context context;
    private CoreConfiguration configuration;
    private final Map<String, Boolean> settings = new HashMap<>();
    private RecordingState recordingState = RecordingState.PREVIEW;

    public LSCoreManagerWrapper() {
    }

    public LSCoreManagerWrapper(Context context, CoreConfiguration configuration) {
        this.context = context;
        this.configuration = configuration;
    }

    /** A crash the core left a crumb of: the lens that was active and the one coming up. */
    public static final class CrashCrumb {
        private final String activeLensId;
        private final String upcomingLensId;

        public CrashCrumb(String activeLensId, String upcomingLensId) {
            this.activeLensId = activeLensId;
            this.upcomingLensId = upcomingLensId;
        }

        public String getActiveLensId() {
            return activeLensId;
        }

        public String getUpcomingLensId() {
            return upcomingLensId;
        }
    }

    /** The stand-in core never crashes, so it leaves no crumbs. */
    public CrashCrumb[] pickRecentCrashCrumbs() {
        return new CrashCrumb[0];
    }

    /** The stand-in core has no OpenGL context, so there is no version to print. */
    public void printOpenGLVersion() {
    }

    private synchronized void setSetting(String name, boolean value) {
        settings.put(name, value);
    }

    public void setShouldCatchNativeExceptions(boolean value) {
        setSetting("catchNativeExceptions", value);
    }

    public void enableOutputTexturesCaching(boolean value) {
        setSetting("outputTexturesCaching", value);
    }

    public void setAsyncTrackingMode(boolean value) {
        setSetting("asyncTracking", value);
    }

    public void setInitialisationAsync(boolean value) {
        setSetting("asyncInitialisation", value);
    }

    public void cacheTrackingDataByTimestamp(boolean value) {
        setSetting("cacheTrackingDataByTimestamp", value);
    }

    public void setUseTimestampAsCurrentTime(boolean value) {
        setSetting("timestampAsCurrentTime", value);
    }

    public void setIsPostCapture(boolean value) {
        setSetting("postCapture", value);
    }

    public void setIsTranscodingVideo(boolean value) {
        setSetting("transcodingVideo", value);
    }

    public void setClearOutputTextureAlpha(boolean value) {
        setSetting("clearOutputTextureAlpha", value);
    }

    public void setFrameTimestampCorrectionEnabled(boolean value) {
        setSetting("frameTimestampCorrection", value);
    }

    public void setRestartTrackersOnNewLenses(boolean value) {
        setSetting("restartTrackersOnNewLenses", value);
    }

    public synchronized void setRecordingState(RecordingState state) {
        recordingState = state;
    }

    public void setNativeExceptionListener(DalmenixNativeExceptionListener listener) {
        setListener("nativeException", listener);
    }

    public void setScenariumAudioPlaybackService(ScenariumAudioPlaybackService service) {
        setListener("audioPlayback", service);
    }

    public void setCryptographyDelegate(CryptographyDelegate delegate) {
        setListener("cryptography", delegate);
    }

    public void setUriListener(UriListener listener) {
        setListener("uri", listener);
    }

    public void setDeviceMotionTracker(DeviceMotionTracker tracker) {
        setListener("deviceMotion", tracker);
    }

    public void setAnalyticsListener(Object listener) {
        setListener("analytics", listener);
    }

    public synchronized boolean hasLens() {
        return !appliedLensIds.isEmpty();
    }

    /** The ids of the lenses applied now, in the order they were applied. */
    public synchronized List<String> getAppliedLensIds() {
        return new ArrayList<>(appliedLensIds);
    }

    public synchronized void applyLens(LensDescriptor descriptor) {
        appliedLensIds.clear();
        appliedLensIds.add(descriptor.getLensId());
    }

    public void applyLensAsync(LensDescriptor descriptor) {
        applyLens(descriptor);
    }

    public void applyLensWhenLoaded(LensDescriptor descriptor) {
        applyLens(descriptor);
    }

    public synchronized void applyLenses(CombinedLensDescriptor descriptor) {
        appliedLensIds.clear();
        appliedLensIds.addAll(descriptor.getLensIds());
    }

    public void applyLensesAsync(CombinedLensDescriptor descriptor) {
        applyLenses(descriptor);
    }

    public void applyLensesWhenLoaded(CombinedLensDescriptor descriptor) {
        applyLenses(descriptor);
    }

    public synchronized void removeAppliedLenses() {
        appliedLensIds.clear();
    }

    public synchronized void removeAppliedLensById(String lensId) {
        appliedLensIds.remove(lensId);
    }

    public synchronized void restorePersistentStore(String lensId, byte[] data) {
        persistentStores.put(lensId, data);
    }

    public void provideUriResponse(String uri, UriResponse response) {
    }

    public void provideRemoteAsset(String assetId, String lensId, String uri) {
    }

    public void remoteAssetUploaded(boolean success, String assetId, String message, byte[] data) {
    }

    public synchronized void setExternalImage(Object imageKey, Object image, int imageType) {
        externalImages.put(imageKey, image);
    }

    public void setDeviceClass(DeviceClass deviceClass) {
        this.deviceClass = deviceClass;
    }

    public void setGpuIndex(int gpuIndex) {
        this.gpuIndex = gpuIndex;
    }

    public void usePreset(int index) {
        this.preset = index;
    }

    /** The still frame is not transformed: the matrix is the identity. */
    public void fillResultTextureTransformationMatrix(LSCoreManagerOutputType type, float[] matrix, boolean flip, boolean mirrored) {
        java.util.Arrays.fill(matrix, 0f);
        for (int i = 0; i < matrix.length; i += 5) {
            matrix[i] = 1f;
        }
    }

    public void processTouch(TouchEvent event) {
    }

    public void processTapGesture(float x, float y) {
    }

    public void processDoubleTapGesture(float x, float y) {
    }

    public void processPanGesture(int gestureId, float dx, float dy, float x, float y, int flags) {
    }

    public void setHintsListener(HintsListener listener) {
        setListener("hints", listener);
    }

    public void setDeviceLocationTracker(DeviceLocationTracker tracker) {
        setListener("location", tracker);
    }

    public void setDeviceCompassTracker(Object tracker) {
        setListener("compass", tracker);
    }

    public void setGeoDataListener(Object listener) {
        setListener("geoData", listener);
    }

    public void setPersistenceListener(Object listener) {
        setListener("persistence", listener);
    }

    public void setLensLifecycleListener(Object listener) {
        setListener("lifecycle", listener);
    }

    public void setClientInterfaceListener(Object listener) {
        setListener("clientInterface", listener);
    }

    public void setMetricsListener(Object listener) {
        setListener("metrics", listener);
    }

    public void setRemoteAssetsListener(Object listener) {
        setListener("remoteAssets", listener);
    }

    private synchronized void setListener(String name, Object listener) {
        listeners.put(name, listener);
    }
}
