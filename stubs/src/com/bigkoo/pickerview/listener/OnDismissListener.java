// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which is not served: called
// with the picker when it closes, whether submitted or cancelled.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
