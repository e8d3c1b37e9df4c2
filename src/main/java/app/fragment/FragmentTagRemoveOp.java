/*
 * FragmentStateException subtype carrying a fragment and a reason, both handed straight to the
 * superclass.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public final class FragmentTagRemoveOp extends FragmentStateException {
    public FragmentTagRemoveOp(Fragment fragment, String reason) {
        super(fragment, reason);
    }
}
