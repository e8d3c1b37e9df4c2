// Stands for the SDK's shared date format: the timestamp put into diagnostics file names.
package com.belrorix.camerakit.internal;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormats {
    public static final SimpleDateFormat DEFAULT = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);

    private DateFormats() {
    }
}
