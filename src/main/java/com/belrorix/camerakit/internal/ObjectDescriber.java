package com.belrorix.camerakit.internal;

import java.util.Arrays;

/**
 * Subchannel picker whose pick always returns PickResult.NONE. Its toString renders the class name
 * and braces around a chain of Triple nodes. Each node holds an optional name, a value and the
 * next node. The chain starts at null, so the text is ObjectDescriber{}.
 */
public final class ObjectDescriber extends SubchannelPicker {
    @Override // com.belrorix.camerakit.internal.SubchannelPicker
    public final PickResult pickSubchannel(PickArgs pickArgs) {
        return PickResult.NONE;
    }

    @Override
    public final String toString() {
        String simpleName = ObjectDescriber.class.getSimpleName();
        StringBuilder sb = new StringBuilder(32);
        sb.append(simpleName);
        sb.append('{');
        String str = "";
        Triple node = null;
        while (node != null) {
            Object obj = node.secondary;
            sb.append(str);
            String string = (String) node.primary;
            if (string != null) {
                sb.append(string);
                sb.append('=');
            }
            // Non-array values, including null, are appended by their string form.
            if (obj == null || !obj.getClass().isArray()) {
                sb.append(obj);
            } else {
                // Wrapping the array in a one-element array and trimming the outer brackets prints
                // the contents. For example, int[]{1, 2} gives "[[1, 2]]" and is appended as "[1,
                // 2]".
                String strDeepToString = Arrays.deepToString(new Object[] {obj});
                sb.append((CharSequence) strDeepToString, 1, strDeepToString.length() - 1);
            }
            node = (Triple) node.tertiary;
            // The separator is empty before the first entry and ", " before each later one.
            str = ", ";
        }
        sb.append('}');
        return sb.toString();
    }
}
