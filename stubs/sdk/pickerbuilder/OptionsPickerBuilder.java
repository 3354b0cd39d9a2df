// Stand-in for Android-PickerView's OptionsPickerBuilder (not served): sets up an OptionsPickerView.
package pickerbuilder;

import android.content.Context;

import pickerview.BasePickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OptionsPickerView.OnOptionsSelectListener listener;
    private final BasePickerView.Options options = new BasePickerView.Options();

    public OptionsPickerBuilder(Context context, OptionsPickerView.OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        options.cancelText = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        options.submitText = text;
        return this;
    }

    public OptionsPickerBuilder isDialog(boolean dialog) {
        options.dialog = dialog;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(context, options, listener);
    }
}
