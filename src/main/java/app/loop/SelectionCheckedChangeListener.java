/*
 * Makes a group of day check boxes act as a single choice. When one box becomes checked, its
 * DaySelection is stored in the form's model and the boxes of all other DaySelection entries are
 * unchecked. Mode 0 works on a LoopRegistrationFragment and stores the value in sessionConfig; any
 * other mode works on a UserRegistrationFragment and calls setSelectedDay. Unchecking a box does
 * nothing, so the stored value stays as it was.
 */
package app.loop;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.cinema.model.DaySelection;
import app.cinema2.LoopRegistrationPresenter;
import app.register.UserRegistrationFragment;
import app.ui.views.ActivityDelegateFragment;

import java.util.ArrayList;

public final class SelectionCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    // 0: the fragment is a LoopRegistrationFragment, otherwise: a UserRegistrationFragment
    public final int mode;
    public final ActivityDelegateFragment fragment;
    /**
     * The entry that this listener's box stands for. It is compared by identity with each enum
     * entry to find the others.
     */
    public final DaySelection selection;

    public SelectionCheckedChangeListener(ActivityDelegateFragment activityDelegateFragment, DaySelection daySelection, int i) {
        this.mode = i;
        this.fragment = activityDelegateFragment;
        this.selection = daySelection;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.mode) {
            case 0: {
                final LoopRegistrationFragment registrationFragment = (LoopRegistrationFragment) this.fragment;
                // Only a change to checked does anything. The setChecked(false) calls below fire
                // these listeners again with z false, which return at once instead of clearing
                // further boxes.
                if (z) {
                    final LoopRegistrationFragment view = (LoopRegistrationFragment)
                            ((LoopRegistrationPresenter) registrationFragment.getPresenter()).b;
                    final DaySelection selected = this.selection;
                    // The value is stored only when the presenter's b is non-null, but the other
                    // boxes are unchecked either way.
                    if (view != null) {
                        view.getRegistrationViewModel().sessionConfig = selected;
                    }

                    // uncheck the boxes of every other entry
                    final kotlin.enums.EnumEntries<DaySelection> entries = DaySelection.getEntries();
                    final ArrayList<DaySelection> others = new ArrayList<>();
                    for (Object entry : entries) {
                        final DaySelection other = (DaySelection) entry;
                        // Identity comparison is enough for enum constants. With N entries, others
                        // ends up holding N - 1.
                        if (other == selected) {
                            continue;
                        }
                        others.add(other);
                    }

                    // Each remaining entry is mapped to its box through getGenreCheckBox, and null
                    // results are skipped when unchecking.
                    final ArrayList<AppCompatCheckBox> checkBoxes = new ArrayList<>(dt.o_2.v(others, 10));
                    for (DaySelection other : others) {
                        checkBoxes.add(registrationFragment.getGenreCheckBox(other));
                    }

                    for (AppCompatCheckBox checkBox : checkBoxes) {
                        if (checkBox != null) {
                            // Example: with entries A, B and C and B checked, the boxes for A and
                            // C are set unchecked, while B's box keeps its checked state.
                            checkBox.setChecked(false);
                        }
                    }
                }
                return;
            }

            default: {
                final UserRegistrationFragment registrationFragment = (UserRegistrationFragment) this.fragment;
                if (z) {
                    // presenter is read from the fragment's field. If it or its b is null, nothing
                    // is stored, but the other boxes are still cleared.
                    final androidx.fragment.app.ScreenPresenter presenter = registrationFragment.presenter;
                    final DaySelection selected = this.selection;
                    if (presenter != null) {
                        final UserRegistrationFragment view = (UserRegistrationFragment) presenter.b;
                        if (view != null) {
                            view.getRegistrationData().setSelectedDay(selected);
                        }
                    }

                    // uncheck the boxes of every other entry
                    final kotlin.enums.EnumEntries<DaySelection> entries = DaySelection.getEntries();
                    final ArrayList<DaySelection> others = new ArrayList<>();
                    for (Object entry : entries) {
                        final DaySelection other = (DaySelection) entry;
                        if (other == selected) {
                            continue;
                        }
                        others.add(other);
                    }

                    final ArrayList<AppCompatCheckBox> checkBoxes = new ArrayList<>(dt.o_2.v(others, 10));
                    for (DaySelection other : others) {
                        // Same mapping as mode 0, but the boxes come from getGenderCheckBox on the
                        // UserRegistrationFragment.
                        checkBoxes.add(registrationFragment.getGenderCheckBox(other));
                    }

                    for (AppCompatCheckBox checkBox : checkBoxes) {
                        checkBox.setChecked(false);
                    }
                }
                return;
            }
        }
    }
}
