/*
 * Adds nothing to DeleteDataActivity; it behaves the same under its own class name.
 */
package com.dratavo.l2f.terms;

public class DeleteDataActivityPort extends DeleteDataActivity {
}
