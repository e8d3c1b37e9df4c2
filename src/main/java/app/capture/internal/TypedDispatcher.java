/*
 * Wraps one target object and answers many unrelated callback interfaces for it: install-referrer
 * setup, RecyclerView child bounds and removal, crypto provider lookup, toggle actions that
 * navigate or delete a profile code, a reCAPTCHA binder call, byte reading from a stream, Lottie
 * network results, image plane access, window insets, spring and decay animation, and
 * image-capture configuration. Each method casts target to the one type it needs, so it works only
 * on an instance built around a target of that type; any other pairing ends in a
 * ClassCastException. Each constructor sets the int kind, and onOpen branches on it. Capture setup
 * takes two steps: a constructor marks a MutableOptionsBundle with the capture type, target class
 * and name, then build derives input formats, validates, and checks flash settings before it
 * returns the PhotoCapture.
 */
package app.capture.internal;

import androidx.activity.OnBackPressedDispatcher;

import analytics.AnalyticsBundleSender;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.Image;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Rational;
import android.util.Size;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewInternals;

import anim.AbstractBaseTask;

import app.billing.FragmentNavigation;

import capture.CaptureDefaults;
import capture.PhotoCapture;
import capture.RangeSpec;

import checks.Checks;

import com.android.installreferrer.api.ReferrerDetails;
import com.cytatro.cytatro.app.CytatroApplication;
import com.facebook.FacebookSdk;
import com.google.android.gms.common.api.internal.j_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.CollapsingToolbarInsets;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belrorix.camerakit.internal.DecayInterpolator;
import com.teldarex.trinum.trinumdal.managers.UserManager;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.network.FileExtension;
import com.airbnb.lottie.network.NetworkCache;
import com.airbnb.lottie.network.NetworkCacheAccess;

import config.CaptureConfig;
import config.ConfigBuilder;
import config.ConfigOption;
import config.ConfigValidator;
import config.FilterOption;
import config.ImageCaptureConfig;
import config.InputConfig;
import config.MutableOptionsBundle;
import config.OptionsBundle;
import config.OutputConfig;
import config.UseCaseType;

import app.core.ViewModelStoreHolder;

import app.dispatch2.CouponDetailFragment;

import app.crash2.CrashGuard;

import crypto.EnginePolicy;
import crypto.EngineWrapper;

import dispatch.BaseFragment;
import dispatch.EndOfStreamException;

import app.events.ToggleCallbacks;

import io.sentry.instrumentation.file.SentryFileInputStream;

import j$.util.Objects;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import logging.Logger;

import app.ui.ViewRef;

import options.IoConfig;
import options.TargetConfig;

import animation.DecayConstants;

import app.profile.IeProfileCallback;
import app.profile.ProfilePresenter;

import profile.NipGenerationFragment;
import profile.ProfileDataFragment;

import app.query.QueryParams;

import quirks.QuirkRegistry;

import recaptcha.BillboardPresenter;
import recaptcha.ParcelCodec;
import recaptcha.RecaptchaServiceProxy;
import recaptcha.TaskCallbackBinder;

import recycler.BoundsCallback;

import referrer.ReferrerClient;

import app.register.EmailVerificationFragment;
import app.register.UserRegistrationFragment;

import requests.RecaptchaRequest;

import spec.CouponsLazyInitializer;
import spec.Frame;
import spring.SimpleSpring;

import startup.AppStartup;

import app.dispatch4.StringUtils;

import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

import app.transcode.ValueTree;

import app.ui.util.TransitionType;

import app.ui3.AppUiUtils;

import units.DensityProvider;

import app.user.UserManagerDeleteIeCodeCallbacks;

import app.ui.views.ActivityDelegateFragment;

import androidx.core.view.OnApplyWindowInsetsListener;
import viewutil.ViewRegistry;
import androidx.core.view.WindowInsetsCompat;

public final class TypedDispatcher implements BoundsCallback, BaseFragment, ToggleCallbacks, EnginePolicy, OnApplyWindowInsetsListener, ConfigBuilder, AbstractBaseTask, j_2 {
    /**
     * Tag set by each constructor; onOpen switches on it, while the other methods do not branch on
     * it and rely on the type of target instead.
     */
    public int kind;
    /**
     * Object that every method casts to its own expected type; constructors either take it
     * directly or build it, such as a quirk lookup, an options bundle, an interpolator or a
     * helper.
     */
    public Object target;

    public TypedDispatcher(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
    }

    private final void idle() {
    }

    private final void noOp() {
    }

    private final void ignore() {
    }

    private final void pass() {
    }

    /**
     * With response code 0 it reads the install referrer, stores it in the Facebook SDK app event
     * preferences only when StringUtils.contains finds "fb" or "facebook" in it, and sets
     * is_referrer_updated. With code 2 it sets only the flag, and any other code writes nothing.
     * The CrashGuard check skips the whole call for a tracked instance, and any Throwable goes to
     * CrashGuard rather than to the caller.
     */
    public void onReferrerSetupFinished(int responseCode) {
        ReferrerClient referrerClient = (ReferrerClient) this.target;
        if (CrashGuard.INSTANCE.isTracked(this)) {
            return;
        }
        try {
            if (responseCode == 0) {
                ReferrerDetails details;
                try {
                    details = referrerClient.getInstallReferrer();
                } catch (RemoteException e10) {
                    // A RemoteException ends the connection and returns here before
                    // is_referrer_updated is written.
                    try {
                        referrerClient.endConnection();
                    } catch (Exception ignored) {
                        // closing the connection is best effort
                    }
                    return;
                }
                // A null referrer string skips the store, but the flag below is still set.
                String string = details.a.getString("install_referrer");
                if (string != null && (StringUtils.contains(string, "fb", false) || StringUtils.contains(string, "facebook", false))) {
                    String tag = AnalyticsBundleSender.TAG;
                    SharedPreferences.Editor edit = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit();
                    edit.putString("install_referrer", string);
                    edit.apply();
                }
                // Set after every successful read, whether the referrer matched or not.
                SharedPreferences.Editor edit2 = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit();
                edit2.putBoolean("is_referrer_updated", true);
                edit2.apply();
            } else if (responseCode == 2) {
                SharedPreferences.Editor edit3 = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit();
                edit3.putBoolean("is_referrer_updated", true);
                edit3.apply();
            }
            // Reached for every response code, including those that wrote nothing.
            try {
                referrerClient.endConnection();
            } catch (Exception ignored) {
                // closing the connection is best effort
            }
        } catch (Throwable th) {
            CrashGuard.INSTANCE.reportCrash(th, this);
        }
    }

    /**
     * When a child exists at index, it first dispatches the detach callback and clears the child's
     * animation; the removal itself runs even when getChildAt returned null.
     */
    public void removeViewAt(int index) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        View childAt = recyclerView.getChildAt(index);
        if (childAt != null) {
            RecyclerViewInternals.dispatchChildDetached(recyclerView, childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    @Override
    public Object getInstance(String algorithm) throws GeneralSecurityException {
        EngineWrapper engineWrapper = (EngineWrapper) this.target;
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        ArrayList<Provider> providers = new ArrayList<>();
        // The bound of 2 matches the length of providerNames; a provider that is not installed
        // comes back null and is left out.
        for (int i = 0; i < 2; i++) {
            Provider provider = Security.getProvider(providerNames[i]);
            if (provider != null) {
                providers.add(provider);
            }
        }
        Exception exc = null;
        for (Provider provider : providers) {
            try {
                return engineWrapper.getInstance(algorithm, provider);
            } catch (Exception e10) {
                if (exc == null) {
                    exc = e10;
                }
            }
        }
        return engineWrapper.getInstance(algorithm, null);
    }

    @Override
    public void onClose() {
        int currentKind = this.kind;
    }

    @Override
    public void onOpen() {
        // Kind 6 passes a back press to the host activity, 16 attaches the NipGenerationFragment,
        // and 17 deletes the IE code. Every other kind, not only one tied to email, falls to the
        // default branch and casts target to EmailVerificationFragment.
        switch (this.kind) {
            case 6:
                // Does nothing when the fragment has no activity or the activity gives no
                // dispatcher.
                FragmentActivity activity = ((CouponDetailFragment) this.target).getActivity();
                if (activity != null) {
                    OnBackPressedDispatcher backDispatcher = activity.getOnBackPressedDispatcher();
                    if (backDispatcher == null) {
                        return;
                    }
                    backDispatcher.onBackPressed();
                    return;
                }
                return;
            case 16:
                Fragment fragment = (NipGenerationFragment) this.target;
                FragmentActivity hostActivity = fragment.getActivity();
                // A fragment with no activity passes a null fragment manager to attachFragment.
                FragmentNavigation.attachFragment(hostActivity != null ? hostActivity.getSupportFragmentManager() : null, fragment, TransitionType.TOP_TO_BOTTON);
                return;
            case 17:
                // Shows loading on the presenter's view if it has one, then asks the UserManager
                // singleton to delete the IE code. The two callbacks differ only in their numbers,
                // 1 and 2, and the one built with 2 is passed first.
                ProfilePresenter profilePresenter = (ProfilePresenter) ((ProfileDataFragment) this.target).getPresenter();
                ProfileDataFragment profileDataFragment = (ProfileDataFragment) ((ViewRef) profilePresenter.b);
                if (profileDataFragment != null) {
                    ((ActivityDelegateFragment) profileDataFragment).showLoading(null);
                }
                IeProfileCallback ieProfileCallback = new IeProfileCallback(profilePresenter, 1);
                IeProfileCallback ieProfileCallback2 = new IeProfileCallback(profilePresenter, 2);
                UserManager companion = UserManager.Companion.getInstance();
                companion.deleteMeIECode(new UserManagerDeleteIeCodeCallbacks(ieProfileCallback2, ieProfileCallback));
                return;
            default:
                FragmentNavigation.showFragment(((EmailVerificationFragment) this.target).getParentFragmentManager(), new UserRegistrationFragment(), com.cytatro.R.id.container, TransitionType.RIGHT_TO_LEFT, true);
                return;
        }
    }

    @Override
    public FilterOption getMutableConfig() {
        return (MutableOptionsBundle) this.target;
    }

    @Override
    public void accept(Object client, Object completionSource) throws RemoteException {
        BillboardPresenter billboardPresenter = (BillboardPresenter) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
        RecaptchaRequest request = (RecaptchaRequest) this.target;
        TaskCallbackBinder callbackBinder = new TaskCallbackBinder(taskCompletionSource, 0);
        RecaptchaServiceProxy serviceProxy = (RecaptchaServiceProxy) billboardPresenter.getService();
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.recaptchabase.internal.IRecaptchaBaseService");
        int marker = ParcelCodec.marker;
        obtain.writeStrongBinder(callbackBinder);
        obtain.writeInt(1);
        request.writeToParcel(obtain, 0);
        serviceProxy.transact(obtain, 2);
    }

    @Override
    public boolean isInfinite() {
        ((ViewModelStoreHolder) this.target).getClass();
        return false;
    }

    @Override
    public int readUnsignedShort() throws IOException {
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    @Override
    public int getChildStart(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return view.getLeft() - RecyclerViewInternals.decorInsets((RecyclerView.LayoutParams) view.getLayoutParams()).left - layoutParams.leftMargin;
    }

    @Override
    public int getParentStart() {
        return ((RecyclerView.LayoutManager) this.target).getPaddingLeft();
    }

    @Override
    public Frame getValueFromNanos(long playTimeNanos, Frame initialValue, Frame targetValue, Frame initialVelocity) {
        // This and the other Frame methods delegate to the ViewModelStoreHolder that the
        // three-argument float constructor builds.
        return ((ViewModelStoreHolder) this.target).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public CaptureConfig getUseCaseConfig() {
        return new ImageCaptureConfig(OptionsBundle.from((MutableOptionsBundle) this.target));
    }

    @Override
    public short readUnsignedByte() throws IOException {
        int read = ((InputStream) this.target).read();
        if (read == -1) {
            throw new EndOfStreamException();
        }
        return (short) read;
    }

    @Override
    public int getParentEnd() {
        // The end bound is width minus right padding; a width of 1080 with padding 16 gives 1064.
        RecyclerView.LayoutManager movieDetails = (RecyclerView.LayoutManager) this.target;
        return movieDetails.getWidth() - movieDetails.getPaddingRight();
    }

    @Override
    public int read(int byteCount, byte[] buffer) throws IOException {
        int totalRead = 0;
        int lastRead = 0;
        while (totalRead < byteCount) {
            lastRead = ((InputStream) this.target).read(buffer, totalRead, byteCount - totalRead);
            if (lastRead == -1) {
                break;
            }
            totalRead += lastRead;
        }
        if (totalRead != 0 || lastRead != -1) {
            return totalRead;
        }
        throw new EndOfStreamException();
    }

    @Override
    public View getChildAt(int index) {
        return ((RecyclerView.LayoutManager) this.target).getChildAt(index);
    }

    @Override
    public int getChildEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return view.getRight() + RecyclerViewInternals.decorInsets((RecyclerView.LayoutParams) view.getLayoutParams()).right + layoutParams.rightMargin;
    }

    /**
     * Fills in input formats, wraps and validates the config, applies the target resolution as the
     * crop aspect ratio, then checks the IO executor and the flash mode. An unsupported flash
     * setting throws IllegalArgumentException.
     */
    public PhotoCapture build() {
        MutableOptionsBundle options = (MutableOptionsBundle) this.target;
        // An explicit buffer format wins and becomes the input format; otherwise the output format
        // chooses it below.
        Integer bufferFormat = (Integer) options.retrieveOrDefault(ImageCaptureConfig.BUFFER_FORMAT, null);
        if (bufferFormat != null) {
            options.insertOption(InputConfig.INPUT_FORMAT, bufferFormat);
        } else {
            CaptureDefaults defaults = PhotoCapture.DEFAULTS;
            ConfigOption outputFormat = ImageCaptureConfig.OUTPUT_FORMAT;
            // Output formats 2, 3 and 1 each map to their own input settings, with 3 adding a
            // secondary format and 1 adding the HDR dynamic range. Any other value, including an
            // unset one, falls back to 256.
            if (Objects.equals(options.retrieveOrDefault(outputFormat, null), Integer.valueOf(2))) {
                options.insertOption(InputConfig.INPUT_FORMAT, 32);
            } else if (Objects.equals(options.retrieveOrDefault(outputFormat, null), Integer.valueOf(3))) {
                options.insertOption(InputConfig.INPUT_FORMAT, 32);
                options.insertOption(InputConfig.SECONDARY_INPUT_FORMAT, 256);
            } else if (Objects.equals(options.retrieveOrDefault(outputFormat, null), Integer.valueOf(1))) {
                options.insertOption(InputConfig.INPUT_FORMAT, 4101);
                options.insertOption(InputConfig.DYNAMIC_RANGE, RangeSpec.HDR);
            } else {
                options.insertOption(InputConfig.INPUT_FORMAT, 256);
            }
        }
        ImageCaptureConfig captureConfig = new ImageCaptureConfig(OptionsBundle.from(options));
        ConfigValidator.validate(captureConfig);
        PhotoCapture photoCapture = new PhotoCapture(captureConfig);
        // A target resolution of 1920x1080 sets the crop aspect ratio to a Rational of 1920 over
        // 1080; with no resolution the field keeps whatever PhotoCapture set.
        Size size = (Size) options.retrieveOrDefault(OutputConfig.TARGET_RESOLUTION, null);
        if (size != null) {
            photoCapture.cropAspectRatio = new Rational(size.getWidth(), size.getHeight());
        }
        // Falls back to the shared dispatcher when no IO executor is set, so the check fails only
        // when the resolved executor is null.
        Checks.requireNonNull((Executor) options.retrieveOrDefault(IoConfig.IO_EXECUTOR, AppUiUtils.getSharedDispatcher()), "The IO executor can't be null");
        ConfigOption flashModeOption = ImageCaptureConfig.FLASH_MODE;
        // These checks run after the PhotoCapture is built, so a bad flash mode makes build throw
        // rather than return an object.
        if (options.containsOption(flashModeOption)) {
            Integer flashMode = (Integer) options.retrieve(flashModeOption);
            // Only modes 0 to 3 pass, and a stored null also fails; mode 3 also needs a
            // ScreenFlash option, as the message below states.
            if (flashMode == null || !(flashMode.intValue() == 0 || flashMode.intValue() == 1 || flashMode.intValue() == 3 || flashMode.intValue() == 2)) {
                throw new IllegalArgumentException("The flash mode is not allowed to set: " + flashMode);
            }
            if (flashMode.intValue() == 3 && options.retrieveOrDefault(ImageCaptureConfig.SCREEN_FLASH, null) == null) {
                throw new IllegalArgumentException("A ScreenFlash instance is required for FLASH_MODE_SCREEN but was not found. If value from PreviewView.getScreenFlash() is set to ImageCapture.setScreenFlash(), ensure PreviewView.setScreenFlashWindow() is invoked first.");
            }
        }
        return photoCapture;
    }

    /**
     * Picks the format from the content type or the URL suffix, parses with Lottie, and caches
     * through the NetworkCache target when cacheKey is non-null. With a cache key the stream is
     * first written to a temporary cache file and parsed from that file; without one it is parsed
     * straight from the stream with a null cache key. After a successful parse the temp file is
     * renamed to its final name, and a failed rename is only logged.
     */
    public LottieResult<LottieComposition> fromResponse(Context context, String url, InputStream inputStream, String contentType, String cacheKey) throws IOException {
        LottieResult<LottieComposition> result;
        if (contentType == null) {
            // A missing content type counts as JSON, so such a response lands in the last branch
            // unless the URL suffix points to zip or gzip.
            contentType = "application/json";
        }
        FileExtension cinemaArea = FileExtension.JSON;
        // The query string is cut before the suffix test: "a/b.lottie?x=1" becomes "a/b.lottie"
        // and is read as a zip even under a JSON content type.
        if (contentType.contains("application/zip") || contentType.contains("application/x-zip") || contentType.contains("application/x-zip-compressed") || url.split("\\?")[0].endsWith(".lottie")) {
            cinemaArea = FileExtension.ZIP;
            Logger.debug();
            if (cacheKey != null) {
                File zipFile = NetworkCacheAccess.writeTempCacheFile((NetworkCache) this.target, url, inputStream, cinemaArea);
                result = LottieCompositionFactory.fromZipStreamSync(context, new ZipInputStream(SentryFileInputStream.Factory.create(new FileInputStream(zipFile), zipFile)), url);
            } else {
                result = LottieCompositionFactory.fromZipStreamSync(context, new ZipInputStream(inputStream), null);
            }
        } else if (contentType.contains("application/gzip") || contentType.contains("application/x-gzip") || url.split("\\?")[0].endsWith(".tgs")) {
            cinemaArea = FileExtension.GZIP;
            Logger.debug();
            if (cacheKey != null) {
                File gzipFile = NetworkCacheAccess.writeTempCacheFile((NetworkCache) this.target, url, inputStream, cinemaArea);
                result = LottieCompositionFactory.fromJsonInputStreamSync(new GZIPInputStream(SentryFileInputStream.Factory.create(new FileInputStream(gzipFile), gzipFile)), url);
            } else {
                result = LottieCompositionFactory.fromJsonInputStreamSync(new GZIPInputStream(inputStream), null);
            }
        } else {
            Logger.debug();
            if (cacheKey != null) {
                File jsonFile = NetworkCacheAccess.writeTempCacheFile((NetworkCache) this.target, url, inputStream, cinemaArea);
                String absolutePath = jsonFile.getAbsolutePath();
                FileInputStream fileInputStream = new FileInputStream(absolutePath);
                result = LottieCompositionFactory.fromJsonInputStreamSync(SentryFileInputStream.Factory.create(fileInputStream, absolutePath), url);
            } else {
                result = LottieCompositionFactory.fromJsonInputStreamSync(inputStream, null);
            }
        }
        // Only a parse that produced a value is promoted; after a failure the file keeps its temp
        // name. The final path is the temp path with ".temp" removed.
        if (cacheKey != null && result.getValue() != null) {
            String fileName = NetworkCacheAccess.filenameForUrl(url, cinemaArea, true);
            File file = new File(NetworkCacheAccess.parentDir((NetworkCache) this.target), fileName);
            File file2 = new File(file.getAbsolutePath().replace(".temp", ""));
            boolean renameTo = file.renameTo(file2);
            file2.toString();
            Logger.debug();
            if (!renameTo) {
                Logger.warning("Unable to rename cache file " + file.getAbsolutePath() + " to " + file2.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    public ByteBuffer getBuffer() {
        // This and the stride getters serve instances built around an Image.Plane.
        return ((Image.Plane) this.target).getBuffer();
    }

    @Override
    public long getDurationNanos(Frame initialValue, Frame targetValue, Frame initialVelocity) {
        return ((ViewModelStoreHolder) this.target).getDurationNanos(initialValue, targetValue, initialVelocity);
    }

    @Override
    public Frame getVelocityFromNanos(long playTimeNanos, Frame initialValue, Frame targetValue, Frame initialVelocity) {
        return ((ViewModelStoreHolder) this.target).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    public int getPixelStride() {
        return ((Image.Plane) this.target).getPixelStride();
    }

    @Override
    public long skip(long total) throws IOException {
        InputStream inputStream = (InputStream) this.target;
        if (total < 0) {
            return 0L;
        }
        long remaining = total;
        while (remaining > 0) {
            long skip = inputStream.skip(remaining);
            if (skip <= 0) {
                if (inputStream.read() == -1) {
                    break;
                } else {
                    skip = 1;
                }
            }
            remaining -= skip;
        }
        return total - remaining;
    }

    @Override
    public Frame getEndVelocity(Frame initialValue, Frame targetValue, Frame initialVelocity) {
        return ((ViewModelStoreHolder) this.target).getEndVelocity(initialValue, targetValue, initialVelocity);
    }

    public int getRowStride() {
        return ((Image.Plane) this.target).getRowStride();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.target;
        WeakHashMap views = ViewRegistry.views;
        WindowInsetsCompat windowInsetsCompat = collapsingToolbarLayout.getFitsSystemWindows() ? insets : null;
        if (!Objects.equals(CollapsingToolbarInsets.get(collapsingToolbarLayout), windowInsetsCompat)) {
            CollapsingToolbarInsets.set(collapsingToolbarLayout, windowInsetsCompat);
            collapsingToolbarLayout.requestLayout();
        }
        return insets.consumeSystemWindowInsets();
    }

    public TypedDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds a fling decay interpolator for kind 22: scale is the platform scroll friction and
     * factor depends on screen density. At density 2.0, factor = 2.0 × 386.0878 × 160 × 0.84 ≈
     * 103780.
     */
    public TypedDispatcher(DensityProvider densityProvider) {
        this.kind = 22;
        float friction = ViewConfiguration.getScrollFriction();
        DecayInterpolator decayInterpolator = new DecayInterpolator(0);
        decayInterpolator.scale = friction;
        float density = densityProvider.getDensity();
        float factor = DecayConstants.DECELERATION_RATE;
        // earth gravity in inches per second squared, scaled to pixels
        decayInterpolator.factor = density * 386.0878f * 160.0f * 0.84f;
        this.target = decayInterpolator;
    }

    /**
     * Kind 10 fetches ExtraCroppingQuirk and every unlisted kind fetches SmallDisplaySizeQuirk
     * from the current registry; 15 leaves target null; 21 starts a new options bundle and marks
     * it for image capture.
     */
    public TypedDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                ExtraCroppingQuirk extraCroppingQuirk = (ExtraCroppingQuirk) QuirkRegistry.current.get(ExtraCroppingQuirk.class);
                this.target = extraCroppingQuirk;
                return;
            case 15:
                return;
            case 21:
                this.target = MutableOptionsBundle.create();
                applyImageCaptureTarget((MutableOptionsBundle) this.target);
                return;
            default:
                this.target = (SmallDisplaySizeQuirk) QuirkRegistry.current.get(SmallDisplaySizeQuirk.class);
                return;
        }
    }

    public TypedDispatcher(CytatroApplication cytatroApplication) {
        // Kind 1 wraps a new AppStartup for the given application.
        this.kind = 1;
        AppStartup appStartup = new AppStartup(cytatroApplication);
        this.target = appStartup;
    }

    public TypedDispatcher(ValueTree valueTree) {
        // Kind 9 takes the quirk that valueTree finds by type.
        this.kind = 9;
        this.target = (CaptureSessionOnClosedNotCalledQuirk) valueTree.findByType(CaptureSessionOnClosedNotCalledQuirk.class);
    }

    public TypedDispatcher(TextView textView) {
        this.kind = 25;
        this.target = new EmojiTextViewHelper(textView);
    }

    public TypedDispatcher(float dampingRatio, float stiffness, Frame frame) {
        // Kind 24: a non-null frame gives a QueryParams spring and a null frame a SimpleSpring;
        // either one is wrapped in the ViewModelStoreHolder that the Frame methods delegate to.
        this.kind = 24;
        CouponsLazyInitializer queryParams = frame != null ? new QueryParams(dampingRatio, stiffness, frame) : new SimpleSpring(dampingRatio, stiffness);
        this.target = new ViewModelStoreHolder(queryParams);
    }

    public TypedDispatcher(MutableOptionsBundle options) {
        // Kind 21 around the caller's bundle. applyImageCaptureTarget writes into it, so the
        // caller's options change too, and a target class other than PhotoCapture throws here.
        this.kind = 21;
        this.target = options;
        applyImageCaptureTarget(options);
    }

    // Rejects a foreign target class, then stores the capture type, the target class and a unique target name.
    private void applyImageCaptureTarget(MutableOptionsBundle options) {
        ConfigOption targetClassOption = TargetConfig.TARGET_CLASS;
        Class cls = (Class) options.retrieveOrDefault(targetClassOption, null);
        if (cls != null && !cls.equals(PhotoCapture.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
        }
        // Capture type and target class are written on every call, so calling it twice leaves the
        // same values.
        options.insertOption(CaptureConfig.CAPTURE_TYPE, UseCaseType.IMAGE_CAPTURE);
        options.insertOption(targetClassOption, PhotoCapture.class);
        ConfigOption targetNameOption = TargetConfig.TARGET_NAME;
        // An existing name is kept; only a missing one gets the canonical class name plus a random
        // UUID, so generated names differ between bundles.
        if (options.retrieveOrDefault(targetNameOption, null) == null) {
            options.insertOption(targetNameOption, PhotoCapture.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
    }
}
