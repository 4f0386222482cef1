/* Stand-in for the editor engine: see the class comment. */
package com.dratavo.editor.todo;

import com.dratavo.editor.widget.widget.newtool.Tool;

import java.util.List;

/**
 * Stand-in for the editor engine's to-do list (the fields left to fill). Only the interface
 * through which it reads the host's tools is used.
 */
public class TodoView {

    public interface TodoDataProvider {
        List<Tool> getTools();

        void scrollToPageAndFocusTool(Tool tool);

        void hideTodo();
    }
}
