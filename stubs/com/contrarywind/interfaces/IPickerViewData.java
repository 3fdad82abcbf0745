/*
 * Stand-in for WheelView's com.contrarywind.interfaces.IPickerViewData (jcenter only, not served
 * here): the text an item shows in an options picker.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
