// Stand-in for the locale list inside androidx.core's LocaleListCompat, under the minified name the camera
// SDK's code names: its size and its locales by index, handing on to the served LocaleListCompat.
package locales;

import androidx.core.os.LocaleListCompat;
import java.util.Locale;

public final class LocaleListSource {
    private final LocaleListCompat locales;

    public LocaleListSource(LocaleListCompat locales) {
        this.locales = locales;
    }

    public int size() {
        return locales.size();
    }

    public Locale get(int index) {
        return locales.get(index);
    }
}
