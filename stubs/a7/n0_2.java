// Stand-in for the minified name of RecyclerView's ListAdapter: an x0_2 whose items come from
// the served AsyncListDiffer. d.f is the list shown now, q submits a new one.
package a7;

import java.util.Collections;
import java.util.List;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class n0_2 extends x0_2 {
    public final Differ d;

    protected n0_2(DiffUtil.ItemCallback callback) {
        d = new Differ(this, callback);
    }

    public void q(List list) {
        d.differ.submitList(list);
    }

    @Override
    public int a() {
        return d.f.size();
    }

    public static final class Differ {
        public List f = Collections.emptyList();
        final AsyncListDiffer differ;

        @SuppressWarnings("unchecked")
        Differ(RecyclerView.Adapter adapter, DiffUtil.ItemCallback callback) {
            differ = new AsyncListDiffer(adapter, callback);
            differ.addListListener((previous, current) -> f = (List) current);
        }

        /** Submits a new list; commit runs once it is shown. */
        @SuppressWarnings("unchecked")
        public void submitList(List list, Runnable commit) {
            differ.submitList(list, commit);
        }
    }
}
