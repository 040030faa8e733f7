// Stand-in for the province/city/district picker of Android-PickerView (com.bigkoo.pickerview; not
// served by a registry): a dialog with up to three linked wheels (NumberPickers). Changing the
// first wheel refills the second and third, changing the second refills the third; the OK button
// (android:id/button1) reports the chosen indexes to the OnOptionsSelectListener.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<String> options1Items;
    private List<List<String>> options2Items;
    private List<List<List<String>>> options3Items;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;
    private AlertDialog dialog;

    private OptionsPickerView(Builder builder) {
        this.context = builder.context;
        this.listener = builder.listener;
    }

    public void setPicker(List<String> options1Items, List<List<String>> options2Items,
                          List<List<List<String>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void show() {
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheel1 = addWheel(wheels);
        wheel2 = addWheel(wheels);
        wheel3 = addWheel(wheels);
        fill(wheel1, options1Items);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refillSecond();
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refillThird();
            }
        });
        refillSecond();
        dialog = new AlertDialog.Builder(context)
                .setView(wheels)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), null);
                        }
                    }
                })
                .create();
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private NumberPicker addWheel(LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void refillSecond() {
        int i = wheel1.getValue();
        fill(wheel2, options2Items != null && i < options2Items.size() ? options2Items.get(i) : null);
        refillThird();
    }

    private void refillThird() {
        int i = wheel1.getValue();
        int j = wheel2.getValue();
        List<String> items = null;
        if (options3Items != null && i < options3Items.size() && j < options3Items.get(i).size()) {
            items = options3Items.get(i).get(j);
        }
        fill(wheel3, items);
    }

    private static void fill(NumberPicker wheel, List<String> items) {
        // The displayed values are cleared first, because a shorter array than maxValue throws.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        if (items == null || items.isEmpty()) {
            wheel.setMaxValue(0);
            wheel.setDisplayedValues(new String[]{""});
            wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        } else {
            wheel.setMaxValue(items.size() - 1);
            wheel.setDisplayedValues(items.toArray(new String[items.size()]));
            wheel.setVisibility(View.VISIBLE);
        }
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(false);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
