// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which is not served: the time
// picker, here a dialog with a number wheel for each shown field (year, month, day, hour, minute,
// second). Submit reports the chosen date, kept within the range, to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Context context;
    private final OnTimeSelectListener listener;
    private final String cancelText;
    private final String submitText;
    private final String titleText;
    private final boolean[] type;
    private final String[] labels;
    private final Calendar startDate;
    private final Calendar endDate;
    private final int contentTextSize;
    private final int subCalSize;
    private OnDismissListener dismissListener;

    public TimePickerView(Context context, OnTimeSelectListener listener, String cancelText, String submitText,
                          String titleText, boolean[] type, String[] labels, Calendar startDate, Calendar endDate,
                          int contentTextSize, int subCalSize) {
        this.context = context;
        this.listener = listener;
        this.cancelText = cancelText;
        this.submitText = submitText;
        this.titleText = titleText;
        this.type = type;
        this.labels = labels;
        this.startDate = startDate;
        this.endDate = endDate;
        this.contentTextSize = contentTextSize;
        this.subCalSize = subCalSize;
    }

    public TimePickerView setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    /**
     * Starts at the current time, moved into the range.
     */
    public void show() {
        final Calendar date = clamp(Calendar.getInstance());
        final LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        final NumberPicker[] wheels = new NumberPicker[6];
        for (int i = 0; i < 6; i++) {
            wheels[i] = new NumberPicker(context);
            // Only the year wheel follows the range; the month and day wheels always span the
            // whole calendar. The library instead narrows them in the first and last year of the
            // range. Here an out-of-range choice is only moved to the nearest end by clamp when
            // submitted.
            wheels[i].setMinValue(i == 0 ? (startDate == null ? 1900 : startDate.get(Calendar.YEAR)) : i == 1 || i == 2 ? 1 : 0);
            wheels[i].setMaxValue(i == 0 ? (endDate == null ? 2100 : endDate.get(Calendar.YEAR)) : i == 1 ? 12 : i == 2 ? 31 : i == 3 ? 23 : 59);
            wheels[i].setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            TextView label = new TextView(context);
            label.setText(labels[i]);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
            int visibility = type[i] ? View.VISIBLE : View.GONE;
            wheels[i].setVisibility(visibility);
            label.setVisibility(visibility);
            row.addView(wheels[i]);
            row.addView(label);
        }
        // The day wheel ends at the last day of the chosen month.
        NumberPicker.OnValueChangeListener monthChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
                wheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        wheels[0].setOnValueChangedListener(monthChange);
        wheels[1].setOnValueChangedListener(monthChange);
        monthChange.onValueChange(wheels[1], 0, wheels[1].getValue());

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(titleText)
                .setView(row)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        for (int i = 0; i < 6; i++) {
                            date.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
                        }
                        listener.onTimeSelect(clamp(date).getTime(), row);
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (dismissListener != null) {
                            dismissListener.onDismiss(TimePickerView.this);
                        }
                    }
                })
                .show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, subCalSize);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, subCalSize);
    }

    private Calendar clamp(Calendar date) {
        if (startDate != null && date.before(startDate)) {
            date.setTimeInMillis(startDate.getTimeInMillis());
        }
        if (endDate != null && date.after(endDate)) {
            date.setTimeInMillis(endDate.getTimeInMillis());
        }
        return date;
    }
}
