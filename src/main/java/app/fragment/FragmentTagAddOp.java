/*
 * Exception type built from a fragment and a reason, both passed unchanged to
 * FragmentStateException.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public final class FragmentTagAddOp extends FragmentStateException {
    public FragmentTagAddOp(Fragment fragment, String reason) {
        super(fragment, reason);
    }
}
