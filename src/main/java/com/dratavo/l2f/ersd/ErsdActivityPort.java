/*
 * Subclass that adds nothing, so it runs exactly as ErsdActivity does.
 */
package com.dratavo.l2f.ersd;

public class ErsdActivityPort extends ErsdActivity {
}
