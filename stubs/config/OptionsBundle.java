/*
 * Stand-in for CameraX's OptionsBundle (camera-core is not served on Maven Central): a Config kept
 * in a map; a setting's value is the one at its strongest priority.
 */
package config;

import callbacks.OptionCallback;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class OptionsBundle implements Config {
    public static final OptionsBundle EMPTY = new OptionsBundle(new LinkedHashMap<>());

    /**
     * Options keep their insertion order, unlike CameraX, which sorts them by id, so listOptions
     * and findOptions visit them in the order they were put.
     */
    protected final Map<ConfigOption, EnumMap<OptionPriority, Object>> options;

    OptionsBundle(Map<ConfigOption, EnumMap<OptionPriority, Object>> options) {
        this.options = options;
    }

    /** An unchangeable copy of the given config. */
    public static OptionsBundle from(Config config) {
        return new OptionsBundle(copyOptions(config));
    }

    static Map<ConfigOption, EnumMap<OptionPriority, Object>> copyOptions(Config config) {
        Map<ConfigOption, EnumMap<OptionPriority, Object>> copy = new LinkedHashMap<>();
        for (ConfigOption option : config.listOptions()) {
            EnumMap<OptionPriority, Object> values = new EnumMap<>(OptionPriority.class);
            for (OptionPriority priority : config.getPriorities(option)) {
                values.put(priority, config.retrieveWithPriority(option, priority));
            }
            copy.put(option, values);
        }
        return copy;
    }

    @Override
    public boolean containsOption(ConfigOption option) {
        return options.containsKey(option);
    }

    @Override
    public void findOptions(OptionCallback callback) {
        for (ConfigOption option : options.keySet()) {
            if (!callback.onOptionMatched(option)) {
                return;
            }
        }
    }

    @Override
    public OptionPriority getPriority(ConfigOption option) {
        return values(option).keySet().iterator().next();
    }

    @Override
    public Set<OptionPriority> getPriorities(ConfigOption option) {
        EnumMap<OptionPriority, Object> values = options.get(option);
        return values == null ? Collections.emptySet() : Collections.unmodifiableSet(values.keySet());
    }

    @Override
    public Set<ConfigOption> listOptions() {
        return Collections.unmodifiableSet(options.keySet());
    }

    @Override
    public Object retrieve(ConfigOption option) {
        return values(option).values().iterator().next();
    }

    @Override
    public Object retrieveOrDefault(ConfigOption option, Object valueIfMissing) {
        return options.containsKey(option) ? retrieve(option) : valueIfMissing;
    }

    @Override
    public Object retrieveWithPriority(ConfigOption option, OptionPriority priority) {
        EnumMap<OptionPriority, Object> values = values(option);
        if (!values.containsKey(priority)) {
            throw new IllegalArgumentException("Option does not exist: " + option + " with priority=" + priority);
        }
        return values.get(priority);
    }

    private EnumMap<OptionPriority, Object> values(ConfigOption option) {
        EnumMap<OptionPriority, Object> values = options.get(option);
        if (values == null || values.isEmpty()) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return values;
    }
}
