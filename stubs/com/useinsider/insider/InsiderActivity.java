// Stand-in for the Insider SDK's activity that a tapped push opens (the SDK is not served on Maven
// Central; the push service is not rebuilt): it has no screen of its own and closes at once.
package com.useinsider.insider;

import android.app.Activity;
import android.os.Bundle;

public class InsiderActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
