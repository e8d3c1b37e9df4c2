// Stand-in for a minified class of Compose's text locale list, under the name the app's code names
// (Compose is not on the class path). It hands on to the platform's LocaleList.
package a4;

import android.os.LocaleList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LocaleSource {
    public static final LocaleSource instance = new LocaleSource();

    /** One locale of the list. */
    public static final class Entry {
        public final Locale locale;

        public Entry(Locale locale) {
            this.locale = locale;
        }
    }

    /** The device's current locales, in preference order. */
    public List<Entry> current() {
        LocaleList list = LocaleList.getDefault();
        List<Entry> entries = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            entries.add(new Entry(list.get(i)));
        }
        return entries;
    }
}
