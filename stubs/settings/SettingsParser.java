// Stand-in for a part of the crash reporting SDK, under the name the camera SDK's code names (a crash reporting
// service is not rebuilt): reads cached settings JSON into the settings the SDK keeps.
package settings;

import clock.CurrentTimeProvider;
import org.json.JSONObject;
import settingsjson.JsonSettingsTransform;

public final class SettingsParser {
    private static final CurrentTimeProvider SYSTEM_CLOCK = new CurrentTimeProvider() {
        @Override
        public long getCurrentTimeMillis() {
            return System.currentTimeMillis();
        }
    };

    private SettingsParser() {
    }

    public static SettingsData parse(JSONObject json) {
        return new JsonSettingsTransform().buildFromJson(SYSTEM_CLOCK, json);
    }
}
