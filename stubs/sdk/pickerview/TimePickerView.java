// Stand-in for Android-PickerView's TimePickerView (not served): picks a date and time, one wheel per field that the
// builder's type turns on (year, month, day, hour, minute, second), within the range set, and hands it to the listener.
package pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    /** Told the date picked, with the submit button. */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY,
            Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar start;
    private final Calendar end;
    private final Calendar date = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public TimePickerView(Context context, Options options, OnTimeSelectListener listener, boolean[] type,
                          Calendar start, Calendar end) {
        super(context, options);
        this.listener = listener;
        this.type = type;
        this.start = start;
        this.end = end;
        for (int i = 0; i < FIELDS.length; i++) {
            if (type[i]) {
                final int field = i;
                wheels[i] = addColumn();
                wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheel(field, newVal));
            }
        }
        setDate(date);
    }

    /** Selects the given date, kept within the range. */
    public void setDate(Calendar calendar) {
        date.setTimeInMillis(calendar.getTimeInMillis());
        clamp();
        refresh();
    }

    /**
     * Fields without a wheel, except the year, are reset to their minimum, so a date-only picker
     * gives midnight; Android-PickerView keeps what the hidden wheels were set to, by default the
     * current time.
     */
    @Override
    protected void onSubmit(View submit) {
        Calendar picked = (Calendar) date.clone();
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i] && i > 0) {
                picked.set(FIELDS[i], picked.getActualMinimum(FIELDS[i]));
            }
        }
        listener.onTimeSelect(picked.getTime(), submit);
    }

    private void onWheel(int field, int value) {
        int calendarField = FIELDS[field];
        if (calendarField == Calendar.DAY_OF_MONTH || calendarField == Calendar.YEAR || calendarField == Calendar.MONTH) {
            int day = date.get(Calendar.DAY_OF_MONTH);
            date.set(Calendar.DAY_OF_MONTH, 1);
            date.set(calendarField, calendarField == Calendar.MONTH ? value - 1 : value);
            if (calendarField != Calendar.DAY_OF_MONTH) {
                date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
            }
        } else {
            date.set(calendarField, value);
        }
        clamp();
        refresh();
    }

    private void clamp() {
        if (start != null && date.before(start)) {
            date.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && date.after(end)) {
            date.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private void refresh() {
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            int min = date.getActualMinimum(field) + offset;
            int max = date.getActualMaximum(field) + offset;
            if (field == Calendar.YEAR) {
                min = start != null ? start.get(Calendar.YEAR) : 1900;
                max = end != null ? end.get(Calendar.YEAR) : 2100;
            }
            wheel.setMinValue(Math.min(min, max));
            wheel.setMaxValue(max);
            wheel.setValue(date.get(field) + offset);
        }
    }
}
