// Stands in for Android-PickerView's OptionsPickerView: an AlertDialog with one NumberPicker; submit reports the index.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * show() opens an AlertDialog holding a NumberPicker tagged "options1" over the first-level items;
 * its positive button (the submit text) calls the listener with (index, 0, 0, null). The picker
 * starts at setSelectOptions() and then at the last submitted index.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String cancelText;
    private final String submitText;
    private int selected;
    private List<T> options1 = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String cancelText,
                             String submitText, int selectOption) {
        this.context = context;
        this.listener = listener;
        this.cancelText = cancelText;
        this.submitText = submitText;
        this.selected = selectOption;
    }

    /**
     * Only the first level is kept, and options2Items and options3Items are ignored;
     * Android-PickerView shows them as linked second and third wheels and reports their current
     * indexes to the listener instead of 0.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1 = options1Items != null ? options1Items : new ArrayList<T>();
    }

    public void show() {
        final NumberPicker picker = new NumberPicker(context);
        picker.setTag("options1");
        if (!options1.isEmpty()) {
            String[] names = new String[options1.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = String.valueOf(options1.get(i));
            }
            picker.setMinValue(0);
            picker.setMaxValue(names.length - 1);
            picker.setDisplayedValues(names);
            picker.setValue(Math.max(0, Math.min(selected, names.length - 1)));
        }
        picker.setWrapSelectorWheel(false);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(picker)
                .setNegativeButton(cancelText != null ? cancelText : context.getString(android.R.string.cancel), null)
                .setPositiveButton(submitText != null ? submitText : context.getString(android.R.string.ok),
                        (DialogInterface d, int which) -> {
                            if (options1.isEmpty()) {
                                return;
                            }
                            selected = picker.getValue();
                            if (listener != null) {
                                listener.onOptionsSelect(selected, 0, 0, null);
                            }
                        })
                .create();
        dialog.show();
    }
}
