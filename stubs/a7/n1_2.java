// Stand-in for the minified name of RecyclerView's shared view pool: the served
// RecyclerView.RecycledViewPool.
package a7;

import androidx.recyclerview.widget.RecyclerView;

public class n1_2 extends RecyclerView.RecycledViewPool {
}
