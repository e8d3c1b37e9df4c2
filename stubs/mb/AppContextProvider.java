// Stand-in for the analytics SDK's switch that tells whether crash reports may be sent, under the
// renamed name the app calls (the crash-report service is not rebuilt): reports are never sent.
package mb;

public final class AppContextProvider {
    private AppContextProvider() {
    }

    public static boolean isReportingEnabled() {
        return false;
    }
}
