// Stand-in for Android-PickerView 4.x (not served by Maven Central): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/** Up to three independent columns of items (shown by toString); confirm reports the indices. */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] pickers = new NumberPicker[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1) {
        setNPicker(options1, null, null);
    }

    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        List<?>[] lists = {options1, options2, options3};
        for (int i = 0; i < 3; i++) {
            if (lists[i] == null) {
                continue;
            }
            String[] labels = new String[lists[i].size()];
            for (int j = 0; j < labels.length; j++) {
                // Labels come only from String.valueOf, whereas the library's wheels show
                // getPickerViewText for items that implement IPickerViewData.
                labels[j] = String.valueOf(lists[i].get(j));
            }
            if (pickers[i] == null) {
                pickers[i] = addColumn(0, 0);
            }
            pickers[i].setDisplayedValues(null);
            pickers[i].setMaxValue(labels.length - 1);
            pickers[i].setDisplayedValues(labels);
        }
        pickers[0].setValue(Math.min(options.option1, pickers[0].getMaxValue()));
    }

    @Override
    protected void onSubmit(View v) {
        int[] picked = new int[3];
        for (int i = 0; i < 3; i++) {
            picked[i] = pickers[i] == null ? 0 : pickers[i].getValue();
        }
        options.optionsSelectListener.onOptionsSelect(picked[0], picked[1], picked[2], v);
    }
}
