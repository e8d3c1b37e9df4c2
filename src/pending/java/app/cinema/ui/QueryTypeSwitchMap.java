/*
 * Builds two int tables once, when the class is initialised, sized by the current number of
 * ContentType and QueryType constants. ContentType ordinals 5, 4, 0, 3, 6 and 7 get 1 to 6 in that
 * order, and QueryType ordinals 5 and 6 get 1 and 2; every other slot keeps Java's default of 0.
 */
package app.cinema.ui;

import app.enums.ContentType;
import app.enums.QueryType;
import app.enums.QueryTypeCompanion;

// Lookup tables from enum ordinals to the case numbers of the switches over them
public abstract class QueryTypeSwitchMap {
    public static final int[] $SwitchMap$app$enums$ContentType;
    public static final int[] $SwitchMap$app$enums$QueryType;

    static {
        int[] contentTypeMap = new int[ContentType.values().length];
        // Each entry sits in its own try so that a NoSuchFieldError from resolving the referenced
        // enum member skips just that entry and leaves its slot at 0.
        try {
            ContentType contentType = ContentType.Movies;
            contentTypeMap[5] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ContentType contentType = ContentType.Movies;
            contentTypeMap[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ContentType contentType = ContentType.Movies;
            contentTypeMap[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ContentType contentType = ContentType.Movies;
            contentTypeMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ContentType contentType = ContentType.Movies;
            contentTypeMap[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ContentType contentType = ContentType.Movies;
            contentTypeMap[7] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$enums$ContentType = contentTypeMap;
        // For example, a switch over a QueryType with ordinal 6 reads 2 from this table, while
        // ordinal 0 reads 0.
        int[] queryTypeMap = new int[QueryType.values().length];
        try {
            QueryTypeCompanion companion = QueryType.Companion;
            queryTypeMap[5] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            QueryTypeCompanion companion = QueryType.Companion;
            queryTypeMap[6] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$enums$QueryType = queryTypeMap;
    }
}
