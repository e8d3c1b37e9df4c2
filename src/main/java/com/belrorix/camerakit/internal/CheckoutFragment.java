/*
 * ValueProvider2 whose get builds or forwards one dependency, chosen by the kind fixed at
 * construction and fed from the single delegate provider. Most kinds call delegate.get once, check
 * the value for null under a dependency name, and then return it directly, wrap it in Observable3,
 * DeferredBuilder or another holder, or build a new object from it. Kinds 7 and 8 keep the
 * delegate provider itself, lazily or through a WeakReference, rather than reading it at once.
 * Kind 12 builds and encrypts a client-info message, and any kind outside 0 to 28 returns the
 * delegate's LegalProcessor. Every Throwable raised by a case leaves get unchanged through
 * sneakyThrow.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.adjustments.AdjustmentsComponent;

import com.belrorix.camerakit.LegalProcessor;

import java.io.File;
import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CheckoutFragment implements ValueProvider2 {

    /**
     * Selects the branch taken by get and never changes after construction.
     */
    public final int kind;
    /**
     * Public and mutable: the no-argument constructor leaves it null, so it must be assigned
     * before get is called with kind 10.
     */
    public ValueProvider2 delegate;

    /**
     * Kind 10 simply forwards to delegate.
     */
    public CheckoutFragment() {
        this.kind = 10;
    }

    /**
     * Each case casts the delegate's value without checking its type, so the kind must match the
     * type valueProvider2 supplies; a mismatch ends in a ClassCastException.
     */
    public CheckoutFragment(ValueProvider2 valueProvider2, int kind) {
        this.kind = kind;
        this.delegate = valueProvider2;
    }

    @Override
    public final Object get() {
        try {
            int kind = this.kind;
            // Stays null unless case 12 encodes successfully or case 19 finds a
            // DefaultLensesComponent.
            Object result = null;
            switch (kind) {
                case 0: {
                    SharedStateObservable userProcessor = (SharedStateObservable) this.delegate.get();
                    Intrinsics.checkNotNullParameter(userProcessor, "defaultLensUserProcessor");
                    return Observable3.just(userProcessor);
                }
                case 1: {
                    LensAdjustmentsComponent adjustmentsComponent = (LensAdjustmentsComponent) this.delegate.get();
                    Intrinsics.checkNotNullParameter(adjustmentsComponent, "lensAdjustmentsComponent");
                    return adjustmentsComponent;
                }
                case 2: {
                    UriHolder executors = (UriHolder) this.delegate.get();
                    Intrinsics.checkNotNullParameter(executors, "disposableExecutors");
                    return new ConfigFactory(executors);
                }
                case 3: {
                    LensSession locationProcessor = (LensSession) this.delegate.get();
                    Intrinsics.checkNotNullParameter(locationProcessor, "defaultLensLocationProcessor");
                    return new DeferredBuilder(locationProcessor, 3);
                }
                case 4: {
                    LensSession locationProcessor = (LensSession) this.delegate.get();
                    Intrinsics.checkNotNullParameter(locationProcessor, "defaultLensLocationProcessor");
                    return Observable3.fromProcessor(locationProcessor);
                }
                case 5: {
                    HttpCallFactory interceptor = (HttpCallFactory) this.delegate.get();
                    Intrinsics.checkNotNullParameter(interceptor, "rankingDataAppendingInterceptor");
                    return new LensComponentProvider(interceptor, 15);
                }
                case 6: {
                    CompositeDisposable disposeOnClose = (CompositeDisposable) this.delegate.get();
                    Intrinsics.checkNotNullParameter(disposeOnClose, "disposeOnClose");
                    // The new properties are returned while a RunnableDispatcher over them is
                    // registered with disposeOnClose through a DisposableHolder, so disposing that
                    // composite also disposes the holder.
                    CarouselConfigurationProperties properties = new CarouselConfigurationProperties();
                    RunnableDispatcher dispatcher = new RunnableDispatcher(properties, 11);
                    disposeOnClose.add(new DisposableHolder(dispatcher, 1));
                    return properties;
                }
                case 7: {
                    ValueProvider2 valueProvider2 = this.delegate;
                    // The delegate provider itself, not its value, is handed on, so delegate.get
                    // is not called in this case.
                    LazyObjectProvider2 lazyProvider = new LazyObjectProvider2(valueProvider2, 2);
                    SharedHandle sharedHandle = SharedHandles.DEFAULT;
                    Lazy adapter = new Lazy(lazyProvider);
                    return new CompositeResourceResolver(adapter);
                }
                case 8: {
                    ValueProvider2 valueProvider2 = this.delegate;
                    // Only a weak reference to the provider is kept, so the returned
                    // TouchEventHandler does not keep the provider reachable.
                    WeakReference reference = new WeakReference<>(valueProvider2);
                    LensSourceProvider2 sourceProvider = new LensSourceProvider2(reference, 3);
                    DeferredStream stream = new DeferredStream(sourceProvider, 9);
                    return new TouchEventHandler(stream);
                }
                case 9: {
                    ConfigFactory schedulersProvider = (ConfigFactory) this.delegate.get();
                    Intrinsics.checkNotNullParameter(schedulersProvider, "disposableSchedulersProvider");
                    return schedulersProvider;
                }
                case 10: {
                    ValueProvider2 valueProvider2 = this.delegate;
                    // Guards the no-argument constructor, which leaves delegate null.
                    if (valueProvider2 == null) {
                        throw new IllegalStateException();
                    }
                    return valueProvider2.get();
                }
                case 11: {
                    ScreenRegionProcessor regionProcessor = (ScreenRegionProcessor) this.delegate.get();
                    Intrinsics.checkNotNullParameter(regionProcessor, "defaultLensScreenRegionProcessor");
                    return new DeferredBuilder(regionProcessor, 3);
                }
                case 12: {
                    UserAgent userAgent = (UserAgent) this.delegate.get();
                    Intrinsics.checkNotNullParameter(userAgent, "userAgent");
                    BaseEncoding encoding = BaseEncoding.codec;
                    // Fixed AES key decoded through the codec; every call uses the same key.
                    byte[] key = encoding.decode("Fjwy5FwKzUJPoi8Ekv9aEQ==");
                    // The IV length equals the cipher block size, which is 16 bytes for AES, and
                    // the shared SecureRandom refills it on each call, so identical messages
                    // encrypt differently. This getInstance sits outside the inner try, so a
                    // failure here propagates from get instead of returning null.
                    byte[] iv = new byte[Cipher.getInstance("AES/CBC/PKCS5Padding").getBlockSize()];
                    ((SecureRandom) DefaultOptions.secureRandom.getValue()).nextBytes(iv);
                    ProviderKind processNameProvider = ProviderKind.PROCESS_NAME_PROVIDER;
                    // Each setter is preceded by copyOnWrite, so the builder mutates its own
                    // instance before the field is set.
                    GeneratedMessageBuilder builder = ClientInfo.newBuilder();
                    ApplicationInfo2 credentials = userAgent.credentials;
                    String apiToken = credentials.apiToken;
                    builder.copyOnWrite();
                    ClientInfo.setApiToken((ClientInfo) builder.instance, apiToken);
                    String userAgentString = userAgent.toString();
                    builder.copyOnWrite();
                    ClientInfo.setUserAgent((ClientInfo) builder.instance, userAgentString);
                    String applicationId = credentials.applicationId;
                    builder.copyOnWrite();
                    ClientInfo.setApplicationId((ClientInfo) builder.instance, applicationId);
                    String processName = (String) processNameProvider.getValue2();
                    builder.copyOnWrite();
                    ClientInfo.setProcessName((ClientInfo) builder.instance, processName);
                    // The device counts as rooted when any one of these ten paths exists.
                    String[] suPaths = {"/data/local/bin/su", "/data/local/xbin/su", "/data/local/su", "/sbin/su",
                            "/su/bin/su", "/system/app/Superuser.apk", "/system/bin/failsafe/su", "/system/bin/su",
                            "/system/sd/xbin/su", "/system/xbin/su"};
                    int index = 0;
                    boolean rooted;
                    // Stops at the first existing path; for example, if only /sbin/su exists the
                    // loop ends at index 3 with rooted true, and if none exist it reaches index 10
                    // and sets rooted to false.
                    while (true) {
                        if (index >= 10) {
                            rooted = false;
                            break;
                        }
                        String path = suPaths[index];
                        if (new File(path).exists()) {
                            rooted = true;
                            break;
                        }
                        index++;
                    }
                    builder.copyOnWrite();
                    ClientInfo.setIsRooted((ClientInfo) builder.instance, rooted);
                    GeneratedMessageLite message = (ClientInfo) builder.build();
                    try {
                        byte[] data = message.toByteArray();
                        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                        Intrinsics.checkNotNullExpressionValue(cipher, "getInstance(\"AES/CBC/PKC\u2026ding\" /*transformation*/)");
                        // Mode 1 is Cipher.ENCRYPT_MODE; PKCS5 padding rounds the output up to a
                        // whole block, so a 40-byte message becomes 48 bytes of ciphertext.
                        cipher.init(1, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                        byte[] doFinal = cipher.doFinal(data);
                        Intrinsics.checkNotNullExpressionValue(doFinal, "cipher.doFinal(data)");
                        // The IV is placed in front of the ciphertext before encoding, so a reader
                        // takes the first block as the IV; in the 48-byte example, 64 bytes go
                        // into the encoder.
                        String encoded = BaseEncoding.codec.encode(Assertions.concat(iv, doFinal));
                        Logger2[] loggers = LogTags.loggers;
                        Logger2.logDebug("AbuseMonitoring");
                        result = encoded;
                    } catch (GeneralSecurityException e) {
                        Logger2[] loggers = LogTags.loggers;
                        Logger2.logWarning("AbuseMonitoring");
                    } catch (IllegalArgumentException e) {
                        Logger2[] loggers = LogTags.loggers;
                        Logger2.logWarning("AbuseMonitoring");
                    } catch (IndexOutOfBoundsException e) {
                        Logger2[] loggers = LogTags.loggers;
                        Logger2.logWarning("AbuseMonitoring");
                    }
                    return result;
                }
                case 13: {
                    ResultCollector mediaProcessor = (ResultCollector) this.delegate.get();
                    Intrinsics.checkNotNullParameter(mediaProcessor, "defaultLensMediaProcessor");
                    return new DeferredBuilder(mediaProcessor, 3);
                }
                case 14: {
                    ScreenRegionProcessor regionProcessor = (ScreenRegionProcessor) this.delegate.get();
                    Intrinsics.checkNotNullParameter(regionProcessor, "defaultLensScreenRegionProcessor");
                    return Observable3.fromProcessor(regionProcessor);
                }
                case 15: {
                    ResultCollector mediaProcessor = (ResultCollector) this.delegate.get();
                    Intrinsics.checkNotNullParameter(mediaProcessor, "defaultLensMediaProcessor");
                    return Observable3.fromProcessor(mediaProcessor);
                }
                case 16: {
                    TouchEventHandler touchEventHandler = (TouchEventHandler) this.delegate.get();
                    Intrinsics.checkNotNullParameter(touchEventHandler, "restartTrackingOnSingleTap");
                    return new DeferredBuilder(touchEventHandler, 3);
                }
                case 17: {
                    ResultCollector mediaProcessor = (ResultCollector) this.delegate.get();
                    Intrinsics.checkNotNullParameter(mediaProcessor, "defaultLensMediaProcessor");
                    return mediaProcessor;
                }
                case 18: {
                    Subject screenZones = (Subject) this.delegate.get();
                    Intrinsics.checkNotNullParameter(screenZones, "screenZonesSubject");
                    return new SubjectForwarder(screenZones, 1);
                }
                case 19: {
                    AtomicReference reference = (AtomicReference) this.delegate.get();
                    Intrinsics.checkNotNullParameter(reference, "lensesComponent");
                    Object component = reference.get();
                    // Only a DefaultLensesComponent supplies a filter. Any other value, or a null
                    // from its provider, falls back to LensFilterState.Empty.
                    if (component instanceof DefaultLensesComponent) {
                        result = (DefaultLensesComponent) component;
                    }
                    LensFilterState.Value filter;
                    if (result == null || (filter = (LensFilterState.Value) ((ComponentHolder) result).lensFilterProvider.get()) == null) {
                        filter = LensFilterState.Empty.INSTANCE;
                    }
                    // Each call returns a new reference; the input reference is only read.
                    return new AtomicReference<>(filter);
                }
                case 20: {
                    Observable3 downloadPriority = (Observable3) this.delegate.get();
                    Intrinsics.checkNotNullParameter(downloadPriority, "downloadPriority");
                    DownloadPriorities priorities = DownloadPriorities.DEFAULT;
                    return new AssetsSource(priorities, downloadPriority);
                }
                case 21: {
                    LensCache launchParamsProvider = (LensCache) this.delegate.get();
                    Intrinsics.checkNotNullParameter(launchParamsProvider, "defaultLaunchParamsProvider");
                    return launchParamsProvider;
                }
                case 22: {
                    OnceConsumerSubscription lensesAudio = (OnceConsumerSubscription) this.delegate.get();
                    Intrinsics.checkNotNullParameter(lensesAudio, "defaultLensesAudio");
                    return lensesAudio;
                }
                case 23: {
                    Subject screenZones = (Subject) this.delegate.get();
                    Intrinsics.checkNotNullParameter(screenZones, "screenZonesSubject");
                    return screenZones;
                }
                case 24: {
                    OnceConsumerSubscription lensesAudio = (OnceConsumerSubscription) this.delegate.get();
                    Intrinsics.checkNotNullParameter(lensesAudio, "defaultLensesAudio");
                    return Observable3.just(lensesAudio);
                }
                case 25: {
                    AudioProcessor audioProcessor = (AudioProcessor) this.delegate.get();
                    Intrinsics.checkNotNullParameter(audioProcessor, "defaultLensAudioProcessor");
                    return Observable3.fromProcessor(audioProcessor);
                }
                case 26: {
                    CompositeDisposable disposeOnClose = (CompositeDisposable) this.delegate.get();
                    Intrinsics.checkNotNullParameter(disposeOnClose, "disposeOnClose");
                    return new OnceConsumerSubscription(disposeOnClose);
                }
                case 27: {
                    LensAdjustmentsComponent adjustmentsComponent = (LensAdjustmentsComponent) this.delegate.get();
                    Intrinsics.checkNotNullParameter(adjustmentsComponent, "lensAdjustmentsComponent");
                    AdjustmentsComponent adjustments = (AdjustmentsComponent) adjustmentsComponent.adjustments.get();
                    // The adjustments value read from the component is checked for null before it
                    // is returned.
                    Checks.checkNotNullResult(adjustments);
                    return (AdjustmentsComponent) adjustments;
                }
                case 28: {
                    ValueConsumer eventSink = (ValueConsumer) this.delegate.get();
                    return BaseScheduler.INSTANCE;
                }
                default: {
                    LegalProcessor legalProcessor = (LegalProcessor) this.delegate.get();
                    Intrinsics.checkNotNullParameter(legalProcessor, "defaultLegalProcessor");
                    return legalProcessor;
                }
            }
        } catch (Throwable thrown) {
            // Receives any failure from a case, such as the IllegalStateException of kind 10, a
            // ClassCastException from a wrong delegate type, or a checked exception from
            // Cipher.getInstance, and rethrows that same object.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
