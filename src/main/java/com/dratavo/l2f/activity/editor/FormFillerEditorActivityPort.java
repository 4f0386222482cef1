/*
 * Adds nothing to FormFillerEditorActivity; it is a separate activity class with identical
 * behaviour.
 */
package com.dratavo.l2f.activity.editor;

public class FormFillerEditorActivityPort extends FormFillerEditorActivity {
}
