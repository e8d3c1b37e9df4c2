// Stand-in for the minified name of RecyclerView's page snap helper: the served PagerSnapHelper,
// with a attaching it to a list and e finding the view it snaps to.
package a7;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class s0_2 extends PagerSnapHelper {
    public void a(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }

    public View e(RecyclerView.LayoutManager layoutManager) {
        return findSnapView(layoutManager);
    }
}
