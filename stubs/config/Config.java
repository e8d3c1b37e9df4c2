/*
 * Stand-in for CameraX's Config (camera-core is not served on Maven Central): a set of camera
 * settings, each held at one or more priorities.
 */
package config;

import callbacks.OptionCallback;
import java.util.Set;

public interface Config {
    boolean containsOption(ConfigOption option);

    void findOptions(OptionCallback callback);

    OptionPriority getPriority(ConfigOption option);

    Set<OptionPriority> getPriorities(ConfigOption option);

    Set<ConfigOption> listOptions();

    Object retrieve(ConfigOption option);

    Object retrieveOrDefault(ConfigOption option, Object valueIfMissing);

    Object retrieveWithPriority(ConfigOption option, OptionPriority priority);
}
