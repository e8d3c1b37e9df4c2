/*
 * Stand-in for the Play Install Referrer library's ReferrerDetails (served on Google's repository
 * only, not Maven Central; the Play Store's referrer service is not rebuilt), with its minified
 * field: the bundle of referrer values the service answered.
 */
package com.android.installreferrer.api;

import android.os.Bundle;

public final class ReferrerDetails {
    public final Bundle a;

    public ReferrerDetails(Bundle values) {
        this.a = values;
    }
}
