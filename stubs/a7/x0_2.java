// Stand-in for the minified name of RecyclerView's adapter: the served
// RecyclerView.Adapter, with its overridable members under the short names the code overrides
// (a: item count, c: view type, h: create holder, g: bind holder, k/l: holder attached/detached).
package a7;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class x0_2 extends RecyclerView.Adapter<y1_2> {
    public abstract int a();

    public int c(int position) {
        return 0;
    }

    public abstract void g(y1_2 holder, int position);

    public abstract y1_2 h(ViewGroup parent, int viewType);

    public void k(y1_2 holder) {
    }

    public void l(y1_2 holder) {
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public final y1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return h(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(y1_2 holder, int position) {
        g(holder, position);
    }

    @Override
    public final void onViewAttachedToWindow(y1_2 holder) {
        k(holder);
    }

    @Override
    public final void onViewDetachedFromWindow(y1_2 holder) {
        l(holder);
    }
}
