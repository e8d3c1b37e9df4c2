// Stand-in for androidx.core's locale list (LocaleListCompat) under the minified name the camera SDK's code
// names: getDefault() and the list it holds, handing on to the served LocaleListCompat.
package locales;

import androidx.core.os.LocaleListCompat;

public final class LocaleListWrapper {
    public final LocaleListSource list;

    public LocaleListWrapper(LocaleListSource list) {
        this.list = list;
    }

    /** The user's preferred locales, in order. */
    public static LocaleListWrapper getDefault() {
        return new LocaleListWrapper(new LocaleListSource(LocaleListCompat.getDefault()));
    }
}
