/*
 * Abstract activity base that runs two setup calls in onCreate after the superclass, unless
 * finishing is already true. Every finish is reported to ActivityTransitions after the platform
 * finish, and a subclass cannot override that.
 */
package paymentsheet;

import action.ActionOwner;
import android.os.Bundle;
import app.screens.LambdaAdapter;
import common.Logger2;
import transitions.ActivityTransitions;

public abstract class BaseSheetActivity extends j.j_2 {

    public boolean finishing;

    public abstract ActionOwner createViewModel();

    @Override
    public final void finish() {
        super.finish();
        ActivityTransitions.onFinish(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if (!finishing) {
            Logger2.prepare(this);

            ac.g_2.j(b(), null, new LambdaAdapter(this, 14), 3);
        }
    }
}
