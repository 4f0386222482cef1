/* Stand-in for the editor engine: see the class comment. */
package com.dratavo.editor.model;

import com.dratavo.editor.widget.widget.newtool.Tool;

import java.util.List;

/**
 * Stand-in for the editor engine's document: the form's fields, in order.
 */
public class PdfDocument {
    private final List<Tool> tools;

    public PdfDocument(List<Tool> tools) {
        this.tools = tools;
    }

    public List<Tool> getTools() {
        return tools;
    }

    public Tool firstUnfilledTool() {
        for (Tool tool : tools) {
            if (!tool.isFilled()) {
                return tool;
            }
        }
        return null;
    }

    public Tool firstUnfilledRequiredTool() {
        for (Tool tool : tools) {
            if (tool.required && !tool.isFilled()) {
                return tool;
            }
        }
        return null;
    }

    /**
     * Counts the fields without a value, only the required ones when requiredOnly.
     */
    public FieldsContent checkFieldsForContent(boolean requiredOnly) {
        int notFilled = 0;
        for (Tool tool : tools) {
            if ((tool.required || !requiredOnly) && !tool.isFilled()) {
                notFilled++;
            }
        }
        return new FieldsContent(notFilled);
    }

    public static class FieldsContent {
        private final int notFilledCounter;

        FieldsContent(int notFilledCounter) {
            this.notFilledCounter = notFilledCounter;
        }

        public int getNotFilledCounter() {
            return notFilledCounter;
        }
    }
}
