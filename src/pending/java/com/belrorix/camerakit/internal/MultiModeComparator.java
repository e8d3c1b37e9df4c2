/*
 * Comparator whose behaviour is picked by kind. Kind 0 scores ProviderCandidate objects by whether
 * android.app.Application can be loaded, and kind 1 uses natural ordering. Any other kind compares
 * strings from index 4 onward and then by length.
 */
package com.belrorix.camerakit.internal;

import java.util.Comparator;

public final class MultiModeComparator implements Comparator {
    public final int kind;

    public MultiModeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object x, Object y) {

        int kind = this.kind;
        switch (kind) {
            case 0:
                ProviderCandidate first = (ProviderCandidate) x;
                ProviderCandidate other = (ProviderCandidate) y;

                // Candidates score higher when the Android application class is present.
                first.getClass();
                // Both candidates are probed through the ProviderCandidate class loader; each
                // scores 8 when the class loads and 3 when loading throws.
                ClassLoader classLoader = ProviderCandidate.class.getClassLoader();
                int v2 = 3;
                int v1 = v2;

                try {
                    Class.forName("android.app.Application", false, classLoader);
                    v1 = 8;
                } catch (Exception ignored) {
                }

                other.getClass();
                ClassLoader classLoader1 = ProviderCandidate.class.getClassLoader();
                try {
                    Class.forName("android.app.Application", false, classLoader1);
                    v2 = 8;
                } catch (Exception ignored) {
                }

                // Score difference: 8 against 3 gives 5, ordering a candidate that found the class
                // after one that did not.
                return v1 - v2;
            case 1:
                Comparable c1 = (Comparable) x;
                Comparable c2 = (Comparable) y;

                return c1.compareTo(c2);
            default:
                String a = (String) x;
                String b = (String) y;

                Checks.checkNotNullParameter(a, "a");
                Checks.checkNotNullParameter(b, "b");
                int minLength = Math.min(a.length(), b.length());

                // The first four characters are not compared.
                for (int i = 4; i < minLength; ++i) {
                    char charA = a.charAt(i);
                    char charB = b.charAt(i);
                    if (charA != charB) {
                        return Checks.compareChars(charA, charB) < 0 ? -1 : 1;
                    }
                }

                return a.length() != b.length() ? a.length() < b.length() ? -1 : 1 : 0;
        }
    }
}
