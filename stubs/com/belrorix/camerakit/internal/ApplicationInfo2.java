// The SDK's application info: the app's id and API token it was set up with, and its diagnostics and legal-prompt flags.
package com.belrorix.camerakit.internal;

public final class ApplicationInfo2 {
    /** No application info was supplied: the builder loads it from the context. */
    public static final ApplicationInfo2 UNSET = new ApplicationInfo2("", "", false, false);

    public final String applicationId;
    public final String apiToken;
    public final boolean diagnosticsEnabled;
    public final boolean legalPromptBypassEnabled;
    /** The id of this device sent with requests, or null for none. */
    public final String deviceId;
    /** The API host to connect to, or null for the SDK's own. */
    public final String apiHost;
    /** The authority the connection names instead of the host's, or null. */
    public final String authorityOverride;
    /** Whether the connection goes without TLS. */
    public final boolean plaintext;
    /** Whether signals are collected and sent. */
    public final boolean enabled;
    /** Whether usage stats are built. */
    public final boolean statsEnabled;
    /** Whether the debug event bus is kept. */
    public final boolean debugEnabled;

    /** Info given by id, token and flags alone: no device id, the SDK's own host over TLS, and signals, stats and debug off. */
    public ApplicationInfo2(String applicationId, String apiToken, boolean diagnosticsEnabled,
            boolean legalPromptBypassEnabled) {
        this.applicationId = applicationId;
        this.apiToken = apiToken;
        this.diagnosticsEnabled = diagnosticsEnabled;
        this.legalPromptBypassEnabled = legalPromptBypassEnabled;
        this.deviceId = null;
        this.apiHost = null;
        this.authorityOverride = null;
        this.plaintext = false;
        this.enabled = false;
        this.statsEnabled = false;
        this.debugEnabled = false;
    }
}
