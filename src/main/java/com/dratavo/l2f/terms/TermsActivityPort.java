/*
 * Adds nothing to TermsActivity; it behaves the same under its own class name.
 */
package com.dratavo.l2f.terms;

public class TermsActivityPort extends TermsActivity {
}
