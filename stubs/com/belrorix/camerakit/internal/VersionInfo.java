// Stands for the SDK's version information of a session: the camera SDK's library info and the host application's info, held together.
package com.belrorix.camerakit.internal;

public final class VersionInfo {
    public final LibraryInfo libraryInfo;
    public final ApplicationInfo2 applicationInfo;

    public VersionInfo(LibraryInfo libraryInfo, ApplicationInfo2 applicationInfo) {
        this.libraryInfo = libraryInfo;
        this.applicationInfo = applicationInfo;
    }
}
