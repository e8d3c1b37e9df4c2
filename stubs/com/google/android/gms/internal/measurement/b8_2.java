// Stand-in for Play services' measurement flags under the minified name the app's code names (an analytics
// service is not rebuilt). Only what app.service2.ServiceHelper uses.
package com.google.android.gms.internal.measurement;

/** The measurement feature's flags. */
public class b8_2 {
}
