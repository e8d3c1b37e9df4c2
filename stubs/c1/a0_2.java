// Stand-in for a minified class of the Compose collection library (its growable object list), under
// the name the app's code names. It holds only the members app.checkout.PaymentFlowDispatcher uses:
// the backing array a, the size b, a (add) and i (remove the first equal element).
package c1;

import java.util.Arrays;
import java.util.Objects;

public class a0_2 {
    public Object[] a = new Object[16];
    public int b;

    public boolean a(Object element) {
        if (b == a.length) {
            a = Arrays.copyOf(a, b * 2);
        }
        a[b++] = element;
        return true;
    }

    public boolean i(Object element) {
        for (int index = 0; index < b; index++) {
            if (Objects.equals(a[index], element)) {
                System.arraycopy(a, index + 1, a, index, b - index - 1);
                a[--b] = null;
                return true;
            }
        }
        return false;
    }
}
