// The SDK's application info: the app's id and API token it was set up with, and its diagnostics and legal-prompt flags.
package com.belrorix.camerakit.internal;

public final class ApplicationInfo2 {
    public final String applicationId;
    public final String apiToken;
    public final boolean diagnosticsEnabled;
    public final boolean legalPromptBypassEnabled;

    public ApplicationInfo2(String applicationId, String apiToken, boolean diagnosticsEnabled,
            boolean legalPromptBypassEnabled) {
        this.applicationId = applicationId;
        this.apiToken = apiToken;
        this.diagnosticsEnabled = diagnosticsEnabled;
        this.legalPromptBypassEnabled = legalPromptBypassEnabled;
    }
}
