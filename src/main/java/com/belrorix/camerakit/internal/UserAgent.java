package com.belrorix.camerakit.internal;

/**
 * The camera SDK's user agent: the application's info it was made for and the user agent string it
 * prints (toString). credentials and applicationInfo are two names for the same info.
 */
public final class UserAgent {
    public final ApplicationInfo2 applicationInfo;
    public final ApplicationInfo2 credentials;
    public final String value;
    /** The library's info, the device's model and the install id that the business metrics carry (no install id is kept: empty). */
    public final LibraryInfo libraryInfo;
    public final String deviceModel;
    public final String installId;

    public UserAgent(ApplicationInfo2 applicationInfo, String value) {
        this(null, applicationInfo, value);
    }

    /** The user agent of this library for the application: made from the library's and the application's info. */
    public UserAgent(LibraryInfo libraryInfo, ApplicationInfo2 applicationInfo) {
        this(libraryInfo, applicationInfo, libraryInfo + " " + applicationInfo.applicationId + " Android " + android.os.Build.VERSION.RELEASE);
    }

    private UserAgent(LibraryInfo libraryInfo, ApplicationInfo2 applicationInfo, String value) {
        this.applicationInfo = applicationInfo;
        this.credentials = applicationInfo;
        this.value = value;
        this.libraryInfo = libraryInfo;
        this.deviceModel = android.os.Build.MODEL;
        this.installId = "";
    }

    @Override
    public String toString() {
        return value;
    }
}
