/* Small working replacement for Android-PickerView (com.bigkoo.pickerview): an option that gives its own display text
 * (options that don't implement it are shown with toString()). */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
