/*
 * Scans header entries for the first one whose value yields two hexadecimal numbers and stores
 * them in rangeStart and rangeEnd.
 */
package com.belrorix.camerakit.internal;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ContentRangeParser {
    public static final Pattern rangePattern = Pattern.compile("");
    public int rangeEnd;
    public int rangeStart;

    public ContentRangeParser() {
        // Both stay -1 until some entry parses successfully.
        rangeEnd = -1;
        rangeStart = -1;
    }

    public final void parseHeaders(EntryList entryList) {
        int i2 = 0;
        while (true) {
            ParcelableConsumer[] parcelableConsumerArr = entryList.entries;
            if (i2 < parcelableConsumerArr.length) {
                ParcelableConsumer parcelableConsumer = parcelableConsumerArr[i2];
                if (parcelableConsumer instanceof HeaderEntry) {
                    // Only entries of these two types with the matching name, plus the matching
                    // namespace for the extended form, are tried. The scan stops at the first
                    // success.
                    if ("".equals(((HeaderEntry) parcelableConsumer).name) && parseRange(((HeaderEntry) parcelableConsumer).value)) {
                        return;
                    }
                } else if ((parcelableConsumer instanceof ExtendedHeaderEntry) && "".equals(((ExtendedHeaderEntry) parcelableConsumer).namespace) && "".equals(((ExtendedHeaderEntry) parcelableConsumer).name) && parseRange(((ExtendedHeaderEntry) parcelableConsumer).value)) {
                    return;
                }
                i2++;
            } else {
                return;
            }
        }
    }

    public final boolean parseRange(String str) {
        Matcher matcher = rangePattern.matcher(str);
        if (matcher.find()) {
            try {
                String group = matcher.group(1);
                int sdkInt = Util.sdkInt;
                // Both groups are read as base 16; for example, "1a" gives 26. A malformed group
                // throws NumberFormatException, and the method returns false.
                int parseInt = Integer.parseInt(group, 16);
                int parseInt2 = Integer.parseInt(matcher.group(2), 16);
                // Returns false when both values are zero or negative, leaving earlier values
                // untouched; for example, 0 and 0 returns false.
                if (parseInt > 0 || parseInt2 > 0) {
                    rangeStart = parseInt;
                    rangeEnd = parseInt2;
                    return true;
                }
            } catch (NumberFormatException unused) {
            }
        }
        return false;
    }
}
