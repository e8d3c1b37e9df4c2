/*
 * Provides static lookups over the AndroidFontProvider tables: locating a font file in the known
 * font directories, and matching font names to known families by substring.
 */
package com.dalmenix.sdk;

import java.io.File;
import java.util.List;
import java.util.Map;

import s5.p_2;

final class FontUtils {

    public FontUtils() {
    }

    public static String getPathForFontFile(String fontName) {
        for (String fontPrefix : AndroidFontProvider.POSSIBLE_FONT_DIRS) {
            if (new File(fontPrefix, fontName).exists()) {
                // The returned value comes from p_2.i given "file:" and the matching directory.
                // AndroidFontProvider treats it as a URI and also appends file names to it.
                return p_2.i("file:", fontPrefix);
            }
        }

        return null;
    }

    public static String isKnownFamily(String fontName) {
        for (Map.Entry<String, String> entry : AndroidFontProvider.KNOWN_FAMILY_TO_LANG.entrySet()) {
            // Matching uses contains, so "NotoSansBengaliUI-Bold" matches both NotoSansBengali and
            // NotoSansBengaliUI. The entry chosen depends on HashMap iteration order.
            if (fontName.contains(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    public static boolean isKnownFamilyForLanguage(String fontName, String language) {
        // Languages with no family list, such as "en" or "he", always give false.
        final List<String> fonts = AndroidFontProvider.LANG_TO_KNOWN_FAMILIES.get(language);
        if (fonts != null) {
            for (String font : fonts) {
                if (fontName.contains(font)) {
                    return true;
                }
            }
        }
        return false;
    }
}
