/*
 * A ValueProvider2 that returns one of many fixed, input-free values chosen by the type code given
 * at construction. Most cases build a new object on every get() call, such as disposable sets,
 * subjects, relays and dispatchers, while a few return or wrap shared instances. The less obvious
 * cases build default feature flags, a weighted language list from the default locales, a JSON
 * decoder with no registered adapters, and a TLS socket factory that uses AppTrustManager.
 */
package com.belrorix.camerakit.internal;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import locales.LocaleListSource;
import locales.LocaleListWrapper;

public final class SingletonFactory implements ValueProvider2 {
    /**
     * Selects the branch in get(): codes 0 to 19 each have a case, and any other value yields an
     * EventDispatcher built with null.
     */
    public final int type;

    public SingletonFactory(int i) {
        this.type = i;
    }

    @Override // com.belrorix.camerakit.internal.ValueProvider2
    public final Object get() {
        switch (this.type) {
            case 0:
                return EventDispatcher.createDefault(CropRect.EMPTY);
            case 1:
                return DefaultResourceResolver.INSTANCE;
            case 2:
                return new EventSubject();
            case 3:
                // Case 3 sets default feature flags: an empty archive resolve mode, a forced
                // archive reload, profiling mode NONE with the STATISTICAL method, and the EGL
                // context check turned off.
                return new ConfigurationRepository(SharedUtils.mapOf(new Pair2(FeatureFlagKey.LENSES_ARCHIVE_RESOLVE_MODE, ""), new Pair2(FeatureFlagKey.LENSES_ARCHIVE_FORCE_RELOAD, Boolean.TRUE), new Pair2(FeatureFlagKey.LENSCORE_PROFILING_MODE, "NONE"), new Pair2(FeatureFlagKey.LENSCORE_PROFILING_METHOD, "STATISTICAL"), new Pair2(FeatureFlagKey.LENSES_EGL_CONTEXT_CHECK_ENABLED, Boolean.FALSE)));
            case 4:
                return new CompositeDisposable();
            case 5:
                return new EventTracker();
            case 6:
                return new CompositeDisposable();
            case 7:
                // Case 7 collects the default locales, skipping null entries, and converts each
                // one to a language tag.
                LocaleListSource localeList = LocaleListWrapper.getDefault().list;
                ArrayList arrayList = new ArrayList();
                int size = localeList.size();
                for (int i = 0; i < size; i++) {
                    Locale locale = localeList.get(i);
                    if (locale != null) {
                        arrayList.add(locale);
                    }
                }
                ArrayList arrayList2 = new ArrayList(arrayList.size());
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    arrayList2.add(((Locale) it.next()).toLanguageTag());
                }
                Iterator it2 = arrayList2.iterator();
                // The pair holds the weight for the next tag and the text built so far; with no
                // tags the loop never runs and the initial second element is returned.
                Pair2 pair2 = new Pair2(Float.valueOf(1.0f), "");
                while (it2.hasNext()) {
                    String str = (String) it2.next();
                    float floatValue = ((Number) pair2.first).floatValue();
                    String str2 = (String) pair2.second;
                    // The first tag has weight 1.0, which is not below 1, so it is taken as is and
                    // no weight is written for it.
                    if (floatValue < 1.0f) {
                        // For example, tags en-US, de and fr give en-US, then en-US, de0.9, then
                        // en-US, de0.9, fr0.8; the float weight after two steps is 0.79999995, and
                        // rounding its decimal form up to one digit turns it back into 0.8.
                        str = str2 + ", " + str + "" + new BigDecimal(String.valueOf(floatValue)).setScale(1, RoundingMode.UP).floatValue();
                    }
                    // Each step lowers the weight by 0.1, and Math.max keeps it from going below
                    // 0.0.
                    pair2 = new Pair2(Float.valueOf(Math.max(0.0f, floatValue - 0.1f)), str);
                }
                String languages = (String) pair2.second;
                Checks.checkNotNullResult(languages);
                return languages;
            case 8:
                return new CompositeDisposable();
            case 9:
                return new GlErrorChecker();
            case 10:
                // Case 10 assembles JSON mapping inputs from the default field filter, an empty
                // type map and adapter lists.
                com.google.gson.internal.Excluder fieldFilter = com.google.gson.internal.Excluder.DEFAULT;
                HashMap hashMap = new HashMap();
                ArrayList arrayList3 = new ArrayList();
                ArrayList arrayList4 = new ArrayList();
                int size2 = arrayList3.size();
                // Both source lists are empty here, so after the copies and reversals the adapter
                // list passed to JsonMapper is empty.
                ArrayList arrayList5 = new ArrayList(arrayList4.size() + size2 + 3);
                arrayList5.addAll(arrayList3);
                Collections.reverse(arrayList5);
                ArrayList arrayList6 = new ArrayList(arrayList4);
                Collections.reverse(arrayList6);
                arrayList5.addAll(arrayList6);
                boolean enabled = com.google.gson.internal.sql.SqlTypesSupport.SUPPORTS_SQL_TYPES;
                return new JsonDecoder(new JsonMapper(fieldFilter, hashMap, arrayList5));
            case 11:
                return new EventSubject();
            case 12:
                try {
                    // Case 12 builds a TLS context with AppTrustManager as its only trust manager,
                    // leaving key managers and the random source null; any failure, including the
                    // checked exceptions from getInstance and init, is rethrown unchecked.
                    SSLContext instance = SSLContext.getInstance("TLS");
                    instance.init(null, new TrustManager[]{new AppTrustManager()}, null);
                    SSLSocketFactory socketFactory = instance.getSocketFactory();
                    Checks.checkNotNullValue(socketFactory, "getInstance(\"TLS\").let {\u2026ntext.socketFactory\n    }");
                    return socketFactory;
                } catch (Exception e) {
                    throw sneakyThrow(e);
                }
            case 13:
                return new AssetsSource(AssetRoot.DEFAULT, EmptyObservable.INSTANCE);
            case 14:
                return new FrameSource(new FrameSourceConfig());
            case 15:
                return new CompositeDisposable();
            case 16:
                return new CompositeDisposable();
            case 17:
                return new CompositeDisposable();
            case 18:
                // Case 18 seeds a dispatcher with EmptyRegistry and wraps it with toSerialized().
                return EventDispatcher.createDefault(EmptyRegistry.INSTANCE).toSerialized();
            case 19:
                return new PublishRelay();
            default:
                return new EventDispatcher(null);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the caught exception is thrown unchanged; the return type only
        // lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
