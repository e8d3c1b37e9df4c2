package app.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

/**
 * Base of the fragment-state violations in this package; the fragment and reason go to the
 * library's strict-mode Violation.
 */
public abstract class FragmentStateException extends Violation {
    public FragmentStateException(Fragment fragment, String reason) {
        super(fragment, reason);
    }
}
