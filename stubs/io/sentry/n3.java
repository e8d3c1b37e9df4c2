// Stand-in for a minified helper that the app's code names under io.sentry.n3 (it is not part of
// Sentry's real API): G joins three strings, as the minified string-builder helper does; a, e, g,
// s, u, v and w are the read defaults of a camera ConfigHolder, each handing on to the Config it holds.
package io.sentry;

import config.ConfigHolder;
import config.ConfigOption;
import config.OptionPriority;
import java.util.Set;

public final class n3 {
    private n3() {
    }

    public static String G(String a, String b, String c) {
        return a + b + c;
    }

    public static boolean a(ConfigHolder configuration, ConfigOption option) {
        return configuration.getConfig().containsOption(option);
    }

    public static OptionPriority e(ConfigHolder configuration, ConfigOption key) {
        return configuration.getConfig().getPriority(key);
    }

    public static Set<OptionPriority> g(ConfigHolder configuration, ConfigOption key) {
        return configuration.getConfig().getPriorities(key);
    }

    public static Set<ConfigOption> s(ConfigHolder configuration) {
        return configuration.getConfig().listOptions();
    }

    public static Object u(ConfigHolder configuration, ConfigOption key) {
        return configuration.getConfig().retrieve(key);
    }

    public static Object v(ConfigHolder host, ConfigOption key, Object payload) {
        return host.getConfig().retrieveOrDefault(key, payload);
    }

    public static Object w(ConfigHolder holder, ConfigOption option, OptionPriority value) {
        return holder.getConfig().retrieveWithPriority(option, value);
    }
}
