/*
 * Supplier whose mode picks the object getValue2 hands out. Most modes return a shared singleton,
 * and some modes repeat one (5 and 18 both give CommonDefaults, 7 and 19 both give BaseDefaults).
 * Mode 3 builds an X509 trust manager from the trusted-root key store, and mode 4 builds a
 * 60-second timeout configuration. GuardedScheduler casts its provider to this supplier type. Any
 * exception thrown while building a value reaches the caller unwrapped.
 */
package com.belrorix.camerakit.internal;

import java.security.KeyStore;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class InternalProvider extends AbstractSupplier implements ValueProvider3 {


    /**
     * Modes 0 to 22 are matched explicitly; any other value yields DefaultComponents.INSTANCE.
     */
    public final int mode;


    public InternalProvider(final int n, final int mode) {
        super(n);
        this.mode = mode;
    }


    /**
     * Nothing is cached here: modes 3 and 4 build a new object on every call.
     */
    @Override
    public final Object getValue2() {
        try {
            switch (this.mode) {
                case 0:
                    return DefaultCache.INSTANCE;
                case 1:
                    return EmptyStreamSupplier.INSTANCE;
                case 2:
                    return NoOpSink.INSTANCE;
                case 3:
                    final Object value = TrustedRootCertificates.trustStore.getValue();
                    Intrinsics.checkNotNullExpressionValue(value, "<get-TRUSTED_CERTS_KEY_STORE>(...)");
                    final KeyStore keyStore = (KeyStore)value;
                    // The factory uses the platform's default algorithm, but its trust material is
                    // limited to the certificates in that key store.
                    final TrustManagerFactory instance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    instance.init(keyStore);
                    final TrustManager[] trustManagers = instance.getTrustManagers();
                    Intrinsics.checkNotNullExpressionValue(trustManagers, "trustManagerFactory.trustManagers");
                    // Exactly one manager, and it must be an X509TrustManager; otherwise the error
                    // message lists every manager returned.
                    if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                        final String string = Arrays.toString(trustManagers);
                        Intrinsics.checkNotNullExpressionValue(string, "toString(this)");
                        throw new IllegalStateException(("Unexpected default trust managers: " + string).toString());
                    }
                    final TrustManager trustManager = trustManagers[0];
                    return (X509TrustManager)trustManager;
                case 4:
                    final TimeUnit seconds = TimeUnit.SECONDS;
                    if (seconds != null) {
                        // 60 times the nanoseconds in one second, that is 60,000,000,000 ns.
                        return new TimeoutConfig(60 * TimeUnit.SECONDS.toNanos(1L));
                    }
                    throw new NullPointerException("units");
                case 5:
                    return CommonDefaults.INSTANCE;
                case 6:
                    return DefaultStatsCollector.INSTANCE;
                case 7:
                    return BaseDefaults.INSTANCE;
                case 8:
                    return DefaultTimeSource.INSTANCE;
                case 9:
                    return ProviderSingleton.INSTANCE;
                case 10:
                    return EmptyEmitterProvider.INSTANCE;
                case 11:
                    return DefaultFileSystem.INSTANCE;
                case 12:
                    return DefaultSingleton.INSTANCE;
                case 13:
                    return DefaultSupplier.INSTANCE;
                case 14:
                    return DefaultDispatcher.INSTANCE;
                case 15:
                    return DefaultCodec.INSTANCE;
                case 16:
                    return DefaultLogger.INSTANCE;
                case 17:
                    return DefaultRequestSource.INSTANCE;
                case 18:
                    return CommonDefaults.INSTANCE;
                case 19:
                    return BaseDefaults.INSTANCE;
                case 20:
                    return DefaultHasher.INSTANCE;
                case 21:
                    return NoOpTouchListener.INSTANCE;
                case 22:
                    return DefaultVolumeProvider.INSTANCE;
                default:
                    return DefaultComponents.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as KeyStoreException or NoSuchAlgorithmException from mode 3
            // are passed on as thrown, without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /** The provided value, under the name the interceptors call. */
    public final Object get() {
        return getValue2();
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is never checked and the original Throwable is thrown; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
