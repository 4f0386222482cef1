/* Stand-in for the editor engine: see the class comment. */
package com.dratavo.editor.widget.widget.tool;

/**
 * Stand-in for the editor engine's text properties of a tool. No member is used.
 */
public class TextProperties {
}
