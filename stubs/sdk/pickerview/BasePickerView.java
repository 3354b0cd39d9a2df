// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): the frame of a picker, a row of
// wheel columns (NumberPicker) between a cancel and a submit button, shown in a dialog or inside a given view.
package pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class BasePickerView {
    /** The look and texts of a picker, as its builder set them. */
    public static class Options {
        public String cancelText = "Cancel";
        public String submitText = "OK";
        public String titleText = "";
        public int titleColor = 0xFF000000;
        public int titleSize = 18;
        public int submitColor = 0xFF057DFF;
        public int cancelColor = 0xFF057DFF;
        public int bgColor = 0xFFFFFFFF;
        public int outSideColor = 0;
        public int textColorCenter = 0xFF2A2A2A;
        public int textColorOut = 0xFFA8A8A8;
        public int itemVisibleCount = 7;
        public boolean cyclic;
        public boolean dialog;
        public ViewGroup decorView;
        public View.OnClickListener cancelListener;
    }

    protected final Context context;
    protected final Options options;
    protected final LinearLayout columns;
    private View root;
    private Dialog shownDialog;
    private Button submitButton;

    protected BasePickerView(Context context, Options options) {
        this.context = context;
        this.options = options;
        this.columns = new LinearLayout(context);
    }

    protected NumberPicker addColumn() {
        NumberPicker column = new NumberPicker(context);
        column.setWrapSelectorWheel(options.cyclic);
        columns.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return column;
    }

    /** Called with the submit button when the user confirms. */
    protected abstract void onSubmit(View submit);

    public boolean isShowing() {
        return root != null && root.getParent() != null || shownDialog != null && shownDialog.isShowing();
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        root = buildRoot();
        // Without a decor view this stub shows a Dialog; Android-PickerView instead attaches the
        // picker to the activity window's decor view when isDialog is off.
        if (options.decorView != null && !options.dialog) {
            FrameLayout overlay = new FrameLayout(context);
            overlay.setBackgroundColor(options.outSideColor);
            overlay.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            overlay.setOnClickListener(v -> dismiss());
            options.decorView.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            shownDialog = new Dialog(context);
            shownDialog.setContentView(root);
            shownDialog.show();
        }
    }

    public void dismiss() {
        if (shownDialog != null) {
            shownDialog.dismiss();
            shownDialog = null;
        }
        if (root != null && root.getParent() instanceof View) {
            View overlay = (View) root.getParent();
            if (overlay.getParent() instanceof ViewGroup) {
                ((ViewGroup) overlay.getParent()).removeView(overlay);
            }
        }
        root = null;
    }

    /** The submit button of the picker being shown, null while hidden. */
    public Button getSubmitButton() {
        return root == null ? null : submitButton;
    }

    private View buildRoot() {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(options.bgColor);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(options.cancelText);
        cancel.setTextColor(options.cancelColor);
        cancel.setOnClickListener(v -> {
            if (options.cancelListener != null) {
                options.cancelListener.onClick(v);
            }
            dismiss();
        });
        TextView title = new TextView(context);
        title.setText(options.titleText);
        title.setTextColor(options.titleColor);
        title.setTextSize(options.titleSize);
        title.setGravity(Gravity.CENTER);
        submitButton = new Button(context);
        submitButton.setText(options.submitText);
        submitButton.setTextColor(options.submitColor);
        submitButton.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submitButton);
        box.addView(bar);
        if (columns.getParent() instanceof ViewGroup) {
            ((ViewGroup) columns.getParent()).removeView(columns);
        }
        box.addView(columns);
        return box;
    }
}
