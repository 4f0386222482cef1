/* Stand-in for the editor engine: see the class comment. */
package com.dratavo.editor.toolbar;

/**
 * Stand-in for the editor engine's toolbar item. No member is used.
 */
public class ToolbarItem {
}
