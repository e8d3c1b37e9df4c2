package app.billboard;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Posted to a list's view by the auto-scrollers: smoothly scrolls the list to the position.
 * kind tells which scroller posted it.
 */
public final class ScrollToPosition implements Runnable {
    public final RecyclerView recycler;
    public final int position;
    public final int kind;

    public ScrollToPosition(RecyclerView recycler, int position, int kind) {
        this.recycler = recycler;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        recycler.smoothScrollToPosition(position);
    }
}
