// Stand-in for the Insider SDK's internal log events under the minified name the app calls (the
// SDK is not served on Maven Central; an analytics service is not rebuilt).
package com.useinsider.insider;

public enum e0_2 {
    visitProductDetailPage,
    visitProductDetailPageNotEnabled,
    refreshIdentity
}
