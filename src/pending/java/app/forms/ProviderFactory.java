/*
 * Lets one Function0 class stand in for many providers. Each case produces one value: the
 * spec-by-code map behind SpecRegistry.lazySpecs, theme and style defaults, JSON element
 * descriptors, enum and singleton serializers, regex validators, a debug-info JSON string, a
 * timestamp, a random ID and state holders. invoke runs its case afresh on every call, so any
 * caching is up to the caller.
 */
package app.forms;

import app.dispatch.LoaderException;

import android.util.Log;

import androidx.fragment.app.c1_2;

import com.stripe.android.payments.StripeBrowserLauncherActivity;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import app.collections.CollectionUtils;
import app.collections.MapUtils;

import app.diagnostics.DebugInfoCollector;

import kotlin.jvm.functions.Function0;

import app.json.ArrayElementSerializer;
import app.json.JsonFormat;
import app.json.LiteralElementSerializer;
import app.json.NullElementSerializer;
import app.json.ObjectElementSerializer;
import app.json.PrimitiveElementSerializer;

import app.serialization.JsonConfig;

import app.serializers.EnumSerializers;
import app.serializers.KeyValueSerializer;
import app.serializers.ObjectInstanceSerializer;
import app.serializers.RootSerializer;

import app.state.StateErrors;
import app.state.StateFactory;
import app.state.StateHolder;

import app.styles.StyleOptions;

import app.text.RegexPattern;

import app.theme.ThemeDefaults;
import app.theme.ThemeState;
import app.theme.ThemeValues;

import app.elements.Capitalization;
import app.elements.DisplayField;
import app.elements.EmptyFormSpec;
import app.elements.KeyboardType;
import app.elements.OTPSpec;
import app.elements.PlaceholderField;
import app.elements.TranslationId;

import app.model.WebviewRequirementType;

/**
 * One Function0<Object> class for many values: caseIndex picks what invoke returns, and any index outside
 * 0–28 falls to the default.
 */
public final class ProviderFactory implements Function0<Object> {
    /**
     * Final and set only by the constructors, so one instance always runs the same case.
     */
    public final int caseIndex;

    public ProviderFactory(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                {
                    // Case 0 maps each spec's element type code to the spec in a LinkedHashMap, so
                    // iteration follows the registry's order. When two specs share a code, the
                    // later spec replaces the value but the key keeps its first position.
                    Iterable specs = (Iterable) SpecRegistry.specs;
                    int capacity = MapUtils.mapCapacity(CollectionUtils.sizeOrDefault(specs, 10));
                    // Floors the initial capacity at 16: a computed 10 becomes 16, while 51 stays
                    // 51.
                    int initialCapacity = capacity < 16 ? 16 : capacity;
                    Map map = new LinkedHashMap<>(initialCapacity);
                    for (Object item : specs) {
                        // A null registry entry makes getType() throw NullPointerException here,
                        // and an entry that is not a FormFieldSpec fails the cast.
                        map.put(((FormFieldSpec) item).getType().code, item);
                    }
                    return map;
                }
            case 1:
                {
                    int launcherValue = StripeBrowserLauncherActivity.J0;
                    return new c1_2(6);
                }
            case 2:
                {
                    StateHolder defaultState = ThemeDefaults.state;
                    // Case 2 returns the shared ThemeValues.DEFAULT constant, whereas case 3
                    // builds a new ThemeState on every call.
                    return ThemeValues.DEFAULT;
                }
            case 3:
                return new ThemeState();
            case 4:
                // Cases 4 to 8 hand back existing static descriptors of the JSON element
                // serializers rather than building new ones.
                return PrimitiveElementSerializer.descriptor;
            case 5:
                return NullElementSerializer.descriptor;
            case 6:
                return LiteralElementSerializer.descriptor;
            case 7:
                return ObjectElementSerializer.descriptor;
            case 8:
                return ArrayElementSerializer.descriptor;
            case 9:
                // Anchored at both ends, so "123456" matches while "12345" and "1234567" do not.
                return new RegexPattern("^[0-9]{6}$");
            case 10:
                // Cases 10, 13, 15, 17 and 18 build enum serializers from a serial name, the
                // enum's values, a list of names and a parallel array of null annotation slots as
                // long as that list: 4, 1, 8, 7 and 6 entries.
                return EnumSerializers.createAnnotated("com.stripe.android.ui.core.elements.Capitalization", Capitalization.values(),
                        new String[]{"none", "characters", "words", "sentences"},
                        new Annotation[][]{null, null, null, null});
            case 11:
                // Cases 11, 12 and 28 each build a new state holder, starting at null, false and
                // false. So does the default, which covers any other index including negatives and
                // starts at a String.
                return StateFactory.create(null);
            case 12:
                return StateFactory.create(Boolean.FALSE);
            case 13:
                return EnumSerializers.createAnnotated("com.stripe.android.ui.core.elements.DisplayField", DisplayField.values(),
                        new String[]{"country"}, new Annotation[][]{null});
            case 14:
                // Cases 14 and 16 serialize a singleton INSTANCE under its serial name with no
                // annotations.
                return new ObjectInstanceSerializer("com.stripe.android.ui.core.elements.EmptyFormSpec", EmptyFormSpec.INSTANCE, new Annotation[0]);
            case 15:
                return EnumSerializers.createAnnotated("com.stripe.android.ui.core.elements.KeyboardType", KeyboardType.values(),
                        new String[]{"text", "ascii", "number", "phone", "uri", "email", "password", "number_password"},
                        new Annotation[][]{null, null, null, null, null, null, null, null});
            case 16:
                return new ObjectInstanceSerializer("com.stripe.android.ui.core.elements.OTPSpec", OTPSpec.INSTANCE, new Annotation[0]);
            case 17:
                return EnumSerializers.createAnnotated("com.stripe.android.ui.core.elements.PlaceholderSpec.PlaceholderField", PlaceholderField.values(),
                        new String[]{"name", "email", "phone", "billing_address", "billing_address_without_country",
                        "sepa_mandate", "unknown"}, new Annotation[][]{null, null, null, null, null, null, null});
            case 18:
                return EnumSerializers.createAnnotated("com.stripe.android.ui.core.elements.TranslationId", TranslationId.values(),
                        new String[]{"upe.labels.ideal.bank", "upe.labels.p24.bank", "upe.labels.eps.bank",
                        "upe.labels.fpx.bank", "address.label.name", "upe.labels.name.onAccount"},
                        new Annotation[][]{null, null, null, null, null, null});
            case 19:
                return new RegexPattern("[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z]{2,64}");
            case 20:
                {
                    // Case 20 encodes collected debug info as JSON. Only IOException is caught: it
                    // is logged under the tag JSDI and the literal "{}" is returned. Any other
                    // exception escapes invoke.
                    String json;
                    try {
                        KeyValueSerializer serializer = com.bumptech.glide.c_2.l(RootSerializer.instance);
                        HashMap debugInfo = DebugInfoCollector.collect();
                        JsonFormat format = JsonConfig.json;
                        json = JsonConfig.json.encodeToString(serializer, debugInfo);
                    } catch (IOException e) {
                        Log.d("JSDI", "Cannot build sysDebug");
                        json = "{}";
                    }
                    return json;
                }
            case 21:
                {
                    // Case 21 reports the error and then always throws, so it never returns a
                    // value.
                    StateErrors.report("Unexpected call to default provider");
                    throw new LoaderException(12);
                }
            case 22:
                return new StyleOptions(StyleOptions.DEFAULT);
            case 23:
                return org.joda.time.format.a_2.a("dd/MM/YYYY");
            case 24:
                return EnumSerializers.createSimple("com.stripe.android.model.MobileFallbackWebviewParams.WebviewRequirementType",
                        WebviewRequirementType.values());
            case 25:
                // Cases 25 and 27 are read at call time: the current wall-clock milliseconds boxed
                // as a Long, and a new random UUID string.
                return System.currentTimeMillis();
            case 26:
                return "Couldn't find an instance of InitializationDataSource. Are you instantiating CustomerSheet unconditionally in your app?";
            case 27:
                return UUID.randomUUID().toString();
            case 28:
                return StateFactory.create(Boolean.FALSE);
            default:
                return StateFactory.create("");
        }
    }

    /**
     * The collector argument is ignored; this overload only fixes caseIndex at 20, so invoke
     * produces the debug-info JSON.
     */
    public ProviderFactory(DebugInfoCollector collector) {
        caseIndex = 20;
    }
}
