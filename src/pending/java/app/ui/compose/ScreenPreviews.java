/*
 * Builds f2.f_2 objects once at class load, each wrapping a content-lambda singleton with a fixed
 * int and false.
 */
package app.ui.compose;

public abstract class ScreenPreviews {
    public static final f2.f_2 previewLarge;
    public static final f2.f_2 previewMedium;
    public static final f2.f_2 previewSmall;

    static {
        previewLarge = new f2.f_2(ScreenContentLambda.FIRST, -690017062, false);
        previewMedium = new f2.f_2(ScreenContentLambda.SECOND, 1556541497 , false);
        previewSmall = new f2.f_2(SheetContentLambda.FIRST, 1814127193, false);
        new f2.f_2(SheetContentLambda.SECOND, 1594811933, false);
    }
}
