// Stand-in for the minified name of RecyclerView's adapter: the served
// RecyclerView.Adapter, with its overridable members under the short names the code overrides
// (a: item count, c: view type, h: create holder, g: bind holder, k/l: holder attached/detached).
package a7;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class x0_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public abstract int a();

    public int c(int position) {
        return 0;
    }

    public abstract void g(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder h(ViewGroup parent, int viewType);

    public void k(RecyclerView.ViewHolder holder) {
    }

    public void l(RecyclerView.ViewHolder holder) {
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
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return h(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        g(holder, position);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        k(holder);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        l(holder);
    }
}
