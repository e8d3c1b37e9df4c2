/*
 * Stand-in for CameraX's MutableOptionsBundle (camera-core is not served on Maven Central): an
 * OptionsBundle that settings can be put into.
 */
package config;

import java.util.EnumMap;
import java.util.LinkedHashMap;

public class MutableOptionsBundle extends OptionsBundle implements FilterOption {
    private MutableOptionsBundle(java.util.Map<ConfigOption, EnumMap<OptionPriority, Object>> options) {
        super(options);
    }

    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle(new LinkedHashMap<>());
    }

    public static MutableOptionsBundle copyOf(Config config) {
        return new MutableOptionsBundle(copyOptions(config));
    }

    /**
     * Puts the value with no conflict check, unlike CameraX, which throws when two different
     * values meet at REQUIRED or ALWAYS_OVERRIDE priority.
     */
    public void insertOption(ConfigOption option, OptionPriority priority, Object value) {
        EnumMap<OptionPriority, Object> values = options.get(option);
        if (values == null) {
            values = new EnumMap<>(OptionPriority.class);
            options.put(option, values);
        }
        values.put(priority, value);
    }

    @Override
    public void insertOption(ConfigOption option, Object value) {
        insertOption(option, OptionPriority.OPTIONAL, value);
    }
}
