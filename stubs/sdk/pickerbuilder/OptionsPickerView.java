// Stand-in for Android-PickerView's OptionsPickerView (not served): picks one item on each of up to three linked
// wheels (e.g. province, city, district) and hands the three indexes to the listener.
package pickerbuilder;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Collections;
import java.util.List;

import pickerview.BasePickerView;

public class OptionsPickerView extends BasePickerView {
    /** Told the indexes picked on the three wheels, with the submit button. */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    /**
     * Each wheel here is a platform NumberPicker, whereas Android-PickerView draws its own
     * WheelView.
     */
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<?> first = Collections.emptyList();
    private List<? extends List<?>> second;
    private List<? extends List<? extends List<?>>> third;

    public OptionsPickerView(Context context, Options options, OnOptionsSelectListener listener) {
        super(context, options);
        this.listener = listener;
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        first = options1;
        second = options2;
        third = options3;
        columns.removeAllViews();
        int count = options3 != null ? 3 : options2 != null ? 2 : 1;
        for (int i = 0; i < count; i++) {
            wheels[i] = addColumn();
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> refresh());
        }
        refresh();
    }

    @Override
    protected void onSubmit(View submit) {
        listener.onOptionsSelect(index(0), index(1), index(2), submit);
    }

    private int index(int wheel) {
        return wheels[wheel] == null ? 0 : wheels[wheel].getValue();
    }

    private void refresh() {
        fill(0, first);
        fill(1, second == null || first.isEmpty() ? null : second.get(index(0)));
        fill(2, third == null || first.isEmpty() || third.get(index(0)).isEmpty() ? null : third.get(index(0)).get(index(1)));
    }

    private void fill(int wheel, List<?> items) {
        NumberPicker picker = wheels[wheel];
        if (picker == null) {
            return;
        }
        int size = items == null || items.isEmpty() ? 1 : items.size();
        String[] labels = new String[size];
        for (int i = 0; i < size; i++) {
            Object item = items == null || items.isEmpty() ? null : items.get(i);
            labels[i] = item == null ? "" : item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : item.toString();
        }
        int value = Math.min(picker.getValue(), size - 1);
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(size - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(value);
    }
}
