/*
 * Reads boolean preferences with a caller-given default and exposes its keys and a provider
 * function.
 */
package address;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public interface PreferenceStore {
    String getKey();

    boolean getBooleanOrDefault(String key, boolean defaultValue);

    Function0 getProvider();

    Set getKeys();
}
