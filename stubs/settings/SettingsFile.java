// Stand-in for a part of the crash reporting SDK, under the name the camera SDK's code names (a crash reporting
// service is not rebuilt): the cached settings file, a file of the app's private files that holds the settings JSON.
package settings;

import android.content.Context;

public final class SettingsFile {
    public final Context context;
    public final String fileName;

    public SettingsFile(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}
