// Stand-in for Android-PickerView (not served): an item that gives the text an options wheel shows for it.
package pickerbuilder;

public interface IPickerViewData {
    String getPickerViewText();
}
