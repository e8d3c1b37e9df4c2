/*
 * Mutable holder for a Kotlin no-argument function, read and set directly.
 */
package app.sheet.di;

import kotlin.jvm.functions.Function0;

public final class LazySheetHolder {
    public Function0 sheet;
}
