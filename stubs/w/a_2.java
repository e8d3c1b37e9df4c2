// Stand-in for a minified class of the CameraX camera2 layer (not on the class path), under the name
// the app's code names: capture-request settings kept as camera options.
package w;

import android.hardware.camera2.CaptureRequest;
import callbacks.OptionCallback;
import config.Config;
import config.ConfigOption;
import config.OptionPriority;
import java.util.Set;

/** Capture-request settings, read through the Config they were built from. */
public final class a_2 implements Config {
    private final Config config;
    public final int kind;

    public a_2(Config config, int kind) {
        this.config = config;
        this.kind = kind;
    }

    /** The option under which a capture-request key's value is kept. */
    public static ConfigOption m0(CaptureRequest.Key<?> key) {
        return ConfigOption.create("camera2.captureRequest.option." + key.getName());
    }

    @Override
    public boolean containsOption(ConfigOption option) {
        return config.containsOption(option);
    }

    @Override
    public void findOptions(OptionCallback callback) {
        config.findOptions(callback);
    }

    @Override
    public OptionPriority getPriority(ConfigOption option) {
        return config.getPriority(option);
    }

    @Override
    public Set<OptionPriority> getPriorities(ConfigOption option) {
        return config.getPriorities(option);
    }

    @Override
    public Set<ConfigOption> listOptions() {
        return config.listOptions();
    }

    @Override
    public Object retrieve(ConfigOption option) {
        return config.retrieve(option);
    }

    @Override
    public Object retrieveOrDefault(ConfigOption option, Object valueIfMissing) {
        return config.retrieveOrDefault(option, valueIfMissing);
    }

    @Override
    public Object retrieveWithPriority(ConfigOption option, OptionPriority priority) {
        return config.retrieveWithPriority(option, priority);
    }
}
