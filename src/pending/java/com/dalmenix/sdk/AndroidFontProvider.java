/*
 * Builds static lookup tables that map language tags to known font family names and back, and
 * picks a default fallback font family. The static block fills LANG_TO_KNOWN_FAMILIES first, then
 * derives KNOWN_FAMILY_TO_LANG from it by walking LANG_PRIORITY_ORDER, then sets
 * DEFAULT_FALLBACK_FAMILY. The fallback is a bundled resource family, or twelve system Roboto
 * files if building that fails. getDefaultFallbackFamily uses FontUtils and POSSIBLE_FONT_DIRS to
 * turn Roboto file names into paths of files that exist. FontUtils reads these same tables for its
 * lookups.
 */
package com.dalmenix.sdk;

import com.cytatro.R;
import com.dalmenix.sdk.domain.FontFamilyInfo;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AndroidFontProvider {

    /**
     * The order decides which language wins when a family is listed under several languages. "en"
     * and "he" have no entry in LANG_TO_KNOWN_FAMILIES, so they add nothing to
     * KNOWN_FAMILY_TO_LANG.
     */
    public static final List<String> LANG_PRIORITY_ORDER = Arrays.asList(
            "en",
            "emoji",
            "ar",
            "ja",
            "ko",
            "zh-Hans",
            "zh-Hant",
            "hi",
            "mr",
            "gu",
            "pa",
            "ur",
            "bn-BD",
            "bn-IN",
            "kn",
            "ml",
            "ta",
            "te",
            "th",
            "he"
    );

    /**
     * FontUtils.getPathForFontFile checks these in list order, and the first directory that holds
     * the file wins.
     */
    public static final List<String> POSSIBLE_FONT_DIRS = Arrays.asList(
            "/system/fonts/",
            "/system/font/",
            "/data/fonts/"
    );

    /**
     * Filled once in the static block. The value lists come from Arrays.asList or
     * Collections.singletonList, so they are fixed-size and adding to or removing from them throws
     * UnsupportedOperationException.
     */
    public static final Map<String, List<String>> LANG_TO_KNOWN_FAMILIES = new HashMap<>();

    /**
     * Maps each family to exactly one language, the first one in LANG_PRIORITY_ORDER whose list
     * contains it.
     */
    public static final Map<String, String> KNOWN_FAMILY_TO_LANG = new HashMap<>();

    /**
     * Assigned only at the end of the static block, after the try/catch has chosen between the
     * bundled and Roboto families.
     */
    private static final FontFamilyInfo DEFAULT_FALLBACK_FAMILY;

    /**
     * These twelve Roboto file names make up the second fallback family. Their shared "Roboto-"
     * prefix is what getDefaultFallbackFamily tests to decide whether paths must be resolved on
     * disk.
     */
    private static final String ROBOTO_THIN = "Roboto-Thin.ttf";
    private static final String ROBOTO_THIN_ITALIC = "Roboto-ThinItalic.ttf";
    private static final String ROBOTO_LIGHT = "Roboto-Light.ttf";
    private static final String ROBOTO_LIGHT_ITALIC = "Roboto-LightItalic.ttf";
    private static final String ROBOTO_REGULAR = "Roboto-Regular.ttf";
    private static final String ROBOTO_ITALIC = "Roboto-Italic.ttf";
    private static final String ROBOTO_MEDIUM = "Roboto-Medium.ttf";
    private static final String ROBOTO_MEDIUM_ITALIC = "Roboto-MediumItalic.ttf";
    private static final String ROBOTO_BOLD = "Roboto-Bold.ttf";
    private static final String ROBOTO_BOLD_ITALIC = "Roboto-BoldItalic.ttf";
    private static final String ROBOTO_BLACK = "Roboto-Black.ttf";
    private static final String ROBOTO_BLACK_ITALIC = "Roboto-BlackItalic.ttf";

    public AndroidFontProvider() {
    }

    public static FontFamilyInfo getDefaultFallbackFamily() {
        final String[] names = DEFAULT_FALLBACK_FAMILY.getNames();
        final int[] weights = DEFAULT_FALLBACK_FAMILY.getWeights();
        final boolean[] italics = DEFAULT_FALLBACK_FAMILY.getItalics();

        // Only the first entry decides the branch. The bundled family's entries start with "res:",
        // so that family is returned unchanged.
        final String firstName = names[0];
        // System Roboto fonts are resolved to the directory where they are installed
        if (firstName.startsWith("Roboto-")) {
            // For example, if Roboto-Thin.ttf is absent from "/system/fonts/" but present in
            // "/system/font/", the second directory is used for every name. A null result means no
            // listed directory holds the first file.
            final String fontDir = FontUtils.getPathForFontFile(firstName);
            if (fontDir != null) {
                // URI.getPath drops any scheme prefix, so File can test for existence inside the
                // directory itself.
                final String fontPath = URI.create(fontDir).getPath();
                final ArrayList<String> names1 = new ArrayList<>();
                final ArrayList<Integer> weights1 = new ArrayList<>();
                final ArrayList<Boolean> italics1 = new ArrayList<>();
                for (int i = 0; i < names.length; i++) {
                    final String name = names[i];
                    // Only the directory where the first file was found is checked. A name missing
                    // there is dropped along with its weight and italic flag, which keeps the
                    // three lists aligned by index.
                    if (new File(fontPath, name).exists()) {
                        names1.add(fontDir + name);
                        weights1.add(weights[i]);
                        italics1.add(italics[i]);
                    }
                }
                // A new FontFamilyInfo is built on every call, using the list-based constructor.
                return new FontFamilyInfo(names1, weights1, italics1);
            }
            // Reached when the first Roboto file is absent from every directory, even if other
            // Roboto files exist somewhere.
            throw new IllegalStateException("No default fallback font family available!");
        } else {
            return DEFAULT_FALLBACK_FAMILY;
        }
    }

    static {
        LANG_TO_KNOWN_FAMILIES.put("emoji", Arrays.asList("NotoColorEmoji", "NotoColorEmojiFlags", "NotoColorEmojiLegacy", "SamsungColorEmoji", "AndroidEmoji"));
        LANG_TO_KNOWN_FAMILIES.put("ar", Arrays.asList("NotoNaskhArabic", "NotoNaskhArabicUI"));
        LANG_TO_KNOWN_FAMILIES.put("ja", Arrays.asList("NotoSansCJK", "NotoSansJP", "DroidSansFallback"));
        LANG_TO_KNOWN_FAMILIES.put("ko", Arrays.asList("NotoSansCJK", "SamsungKorean", "NotoSansKR", "DroidSansFallback"));
        LANG_TO_KNOWN_FAMILIES.put("zh-Hans", Arrays.asList("NotoSansCJK", "NotoSansSC", "NotoSansHans", "DroidSansFallback"));
        LANG_TO_KNOWN_FAMILIES.put("zh-Hant", Arrays.asList("NotoSansCJK", "NotoSansTC", "NotoSansHant", "DroidSansFallback"));
        LANG_TO_KNOWN_FAMILIES.put("hi", Arrays.asList("NotoSansDevanagari", "NotoSansDevanagariUI", "DroidSansDevanagari", "AnjalDevanagariMN", "SamsungDevanagari"));
        LANG_TO_KNOWN_FAMILIES.put("mr", Arrays.asList("NotoSansDevanagari", "NotoSansDevanagariUI", "DroidSansDevanagari", "AnjalDevanagariMN", "SamsungDevanagari"));
        LANG_TO_KNOWN_FAMILIES.put("gu", Arrays.asList("NotoSansGujarati", "NotoSansGujaratiUI", "SamsungGujarathi", "AnjalGujaratiMN"));
        LANG_TO_KNOWN_FAMILIES.put("pa", Arrays.asList("NotoSansGurmukhi", "NotoSansGurmukhiUI", "SamsungPunjabi", "AnjalGurmukhiMN"));
        LANG_TO_KNOWN_FAMILIES.put("ur", Collections.singletonList("NotoNastaliqUrdu"));
        LANG_TO_KNOWN_FAMILIES.put("bn-BD", Arrays.asList("NotoSansBengali", "SECBengali", "SECBengaliUI", "NotoSansBengaliUI", "SamsungBengali"));
        LANG_TO_KNOWN_FAMILIES.put("bn-IN", Arrays.asList("NotoSansBengali", "SECBengali", "SECBengaliUI", "NotoSansBengaliUI", "SamsungBengali"));
        LANG_TO_KNOWN_FAMILIES.put("kn", Arrays.asList("NotoSansKannada", "SECKannada", "SECKannadaUI", "NotoSansKannadaUI", "SamsungKannada"));
        LANG_TO_KNOWN_FAMILIES.put("ml", Arrays.asList("NotoSansMalayalam", "SECMalayalam", "SECMalayalamUI", "NotoSansMalayalamUI", "SamsungMalayalam"));
        LANG_TO_KNOWN_FAMILIES.put("ta", Arrays.asList("NotoSansTamil", "SECTamil", "SECTamilUI", "NotoSansTamilUI", "SamsungTamil", "DroidSansTamil"));
        LANG_TO_KNOWN_FAMILIES.put("te", Arrays.asList("NotoSansTelugu", "SECTelugu", "SECTeluguUI", "NotoSansTeluguUI", "SamsungTelugu"));
        LANG_TO_KNOWN_FAMILIES.put("th", Arrays.asList("NotoSansThai", "NotoSansThaiUI", "SamsungThai", "DroidSansThai"));

        // Worked example: NotoSansCJK is listed under ja, ko, zh-Hans and zh-Hant. Because "ja" is
        // visited first, it maps to "ja". Likewise NotoSansDevanagari maps to "hi", not "mr", and
        // NotoSansBengali maps to "bn-BD".
        for (String lang : LANG_PRIORITY_ORDER) {
            final List<String> knownFamiles = LANG_TO_KNOWN_FAMILIES.get(lang);

            if (knownFamiles != null) {
                for (String knownFamily : knownFamiles) {
                    // Skipping keys that already exist keeps the mapping from the earlier,
                    // higher-priority language.
                    if (!KNOWN_FAMILY_TO_LANG.containsKey(knownFamily)) {
                        KNOWN_FAMILY_TO_LANG.put(knownFamily, lang);
                    }
                }
            }
        }

        FontFamilyInfo defaultFallbackFamily;
        // Names, weights and italics are parallel arrays, so index i in each describes one font.
        // The bundled weights run 200, 400, 500, 600, 700 and 900, each with an upright and an
        // italic face. Any Throwable raised while building the bundled family selects the Roboto
        // set, whose weights run 100 to 900.
        try {
            defaultFallbackFamily = new FontFamilyInfo(
                    new String[]{
                            "res:" + R.font.avenir_next_w1g_ultralight,
                            "res:" + R.font.avenir_next_w1g_ultralightitalic,
                            "res:" + R.font.avenir_next_w1g_regular,
                            "res:" + R.font.avenir_next_w1g_italic,
                            "res:" + R.font.avenir_next_w1g_medium,
                            "res:" + R.font.avenir_next_w1g_mediumitalic,
                            "res:" + R.font.avenir_next_w1g_demi,
                            "res:" + R.font.avenir_next_w1g_demiitalic,
                            "res:" + R.font.avenir_next_w1g_bold,
                            "res:" + R.font.avenir_next_w1g_bolditalic,
                            "res:" + R.font.avenir_next_w1g_heavy,
                            "res:" + R.font.avenir_next_w1g_heavyitalic
                    },
                    new int[]{200, 200, 400, 400, 500, 500, 600, 600, 700, 700, 900, 900},
                    new boolean[]{false, true, false, true, false, true, false, true, false, true, false, true}
            );
        } catch (Throwable throwable) {
            // Bundled fonts unavailable: fall back to the system Roboto family
            defaultFallbackFamily = new FontFamilyInfo(
                    new String[]{
                            ROBOTO_THIN,
                            ROBOTO_THIN_ITALIC,
                            ROBOTO_LIGHT,
                            ROBOTO_LIGHT_ITALIC,
                            ROBOTO_REGULAR,
                            ROBOTO_ITALIC,
                            ROBOTO_MEDIUM,
                            ROBOTO_MEDIUM_ITALIC,
                            ROBOTO_BOLD,
                            ROBOTO_BOLD_ITALIC,
                            ROBOTO_BLACK,
                            ROBOTO_BLACK_ITALIC
                    },
                    new int[]{100, 100, 300, 300, 400, 400, 500, 500, 700, 700, 900, 900},
                    new boolean[]{false, true, false, true, false, true, false, true, false, true, false, true}
            );
        }
        // Assigning once, after the try/catch, satisfies the blank final rule on either branch.
        DEFAULT_FALLBACK_FAMILY = defaultFallbackFamily;
    }
}
