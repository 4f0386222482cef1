/*
 * Same screen as AnonymLoginActivity under a separate class, with nothing added.
 */
package com.dratavo.l2f;

public class AnonymLoginActivityPort extends AnonymLoginActivity {}
