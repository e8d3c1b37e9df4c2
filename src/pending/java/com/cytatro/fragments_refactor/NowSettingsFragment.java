/*
 * Lets the user choose how many minutes ahead the now-showing list looks, using a NumberPicker in
 * 30-minute steps between 30 and the limit from the server setting. The picker starts at the value
 * held in DataManager, valueSelected follows every move of the wheel, and the OK button writes it
 * back before leaving the screen. The close button leaves without saving.
 */
package com.cytatro.fragments_refactor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.cytatro.DataManager;
import com.cytatro.R;
import com.cytatro.bases_refactor.BaseFragment;

/**
 * Fragment to support setting with Now.
 */
public class NowSettingsFragment extends BaseFragment implements NumberPicker.OnValueChangeListener {

    private NumberPicker np;
    /**
     * Minutes shown by the picker. Set from the saved value when the picker is created, then
     * updated whenever the picker is moved.
     */
    private int valueSelected = 30;

    public static NowSettingsFragment newInstance() {
        Bundle args = new Bundle();
        NowSettingsFragment fragment = new NowSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.now_settings_fragment, container, false);
        np = (NumberPicker) view.findViewById(R.id.number_picker);
        // Falls back to 180 minutes when there is no setting or its limit is 0.
        int timeLimit = 180;
        if (DataManager.getInstance(mContext).getSetting() != null && DataManager.getInstance(mContext).getSetting().getTimeLimit() != 0) {
            timeLimit = DataManager.getInstance(mContext).getSetting().getTimeLimit();
        }
        initNumberPicker(timeLimit, 30, DataManager.getInstance(mContext).getNowTime());
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The value is saved only here, so moving the wheel and then closing keeps the old
                // setting.
                DataManager.getInstance(mContext).setNowTimeSelected(valueSelected);
                onBackPressed();
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        cleanActionBarIcons();
        // The base cleanup runs before super so this screen shows no action bar icons of its own.
        super.onPrepareOptionsMenu(menu);
    }

    private void initNumberPicker(int max, int min, int valueDefault) {
        // Picker positions are 30-minute steps; displayed values are the minutes
        np.setMinValue(min/30);
        np.setMaxValue(max/30);

        // Example: max 180 and min 30 give positions 1 to 6 and labels "30" through "180", one
        // label for each position.
        String[] values = new String[max/30];
        for (int i=0; i < values.length; i++) {
            values[i] = String.valueOf(min);
            min+=30;
        }
        np.setDisplayedValues(values);
        np.setWrapSelectorWheel(true);
        // A saved value of 90 selects position 3.
        np.setValue(valueDefault/30);
        // Positions start at 1 while the labels array starts at 0, so position p maps to
        // values[p-1]; position 3 gives "90".
        valueSelected = Integer.parseInt(values[np.getValue()-1]);
        np.setOnValueChangedListener(this);
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        String[] values = numberPicker.getDisplayedValues();
        // Uses the same p-1 mapping as initNumberPicker to turn the new position back into
        // minutes.
        valueSelected = Integer.parseInt(values[newVal-1]);
    }
}
