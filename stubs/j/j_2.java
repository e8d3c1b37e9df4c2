// Stand-in for a minified class of appcompat (its AppCompatActivity; appcompat is served, but not under
// this name), under the name the app's code names. Only the member paymentsheet.BaseSheetActivity
// calls: b(), the activity's back-press dispatcher.
package j;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;

public class j_2 extends AppCompatActivity {
    public final OnBackPressedDispatcher b() {
        return getOnBackPressedDispatcher();
    }
}
