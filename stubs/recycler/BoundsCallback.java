/*
 * Stand-in for RecyclerView's ViewBoundsCheck.Callback (package-private in the library, under the
 * name the code gives it): the parent's and its children's edges that a bounds check compares.
 */
package recycler;

import android.view.View;

public interface BoundsCallback {
    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getChildStart(View view);

    int getChildEnd(View view);
}
