// Stand-in for the minified name of RecyclerView's view holder; it is the served
// androidx.recyclerview.widget.RecyclerView.ViewHolder under the name the code uses.
package a7;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class y1_2 extends RecyclerView.ViewHolder {
    public y1_2(View itemView) {
        super(itemView);
    }
}
