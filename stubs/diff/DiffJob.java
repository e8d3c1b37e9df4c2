/*
 * Stand-in for the background job of androidx's AsyncListDiffer (package-private in the served
 * recyclerview), under the name the code imports: the list shown, the list submitted, and the differ
 * whose item callback compares them.
 */
package diff;

import androidx.recyclerview.widget.AsyncListDiffer;
import java.util.List;

public final class DiffJob {
    public final List<?> oldList;
    public final List<?> newList;
    public final AsyncListDiffer<?> differ;

    public DiffJob(List<?> oldList, List<?> newList, AsyncListDiffer<?> differ) {
        this.oldList = oldList;
        this.newList = newList;
        this.differ = differ;
    }
}
