/* Stand-in for the editor engine: see the class comment. */
package com.dratavo.editor.widget.widget.newtool;

import android.text.TextUtils;
import android.view.View;

import com.dratavo.common_uses.tools.Id;

/**
 * Stand-in for the editor engine's tool: one form field, with its name, whether it is required,
 * its value and the view that edits it.
 */
public class Tool {
    public final Id id;
    public final String name;
    public final boolean required;
    public String value;
    private View view;

    public Tool(Id id, String name, boolean required, String value) {
        this.id = id;
        this.name = name;
        this.required = required;
        this.value = value;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public boolean isFillable() {
        return true;
    }

    public boolean isFilled() {
        return !TextUtils.isEmpty(value);
    }
}
