package com.dratavo.common_uses.utils;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

public class EditTextUtils {

    /**
     * Toggles the field between hidden and shown password; the toggle view is selected while the
     * password is shown. The cursor stays at the end.
     */
    public static void showOrHidePass(View toggle, EditText editText) {
        boolean show = !toggle.isSelected();
        toggle.setSelected(show);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | (show
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        editText.setSelection(editText.getText().length());
    }
}
