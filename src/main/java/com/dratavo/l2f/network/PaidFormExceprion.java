/*
 * A Throwable subclass that adds no message, fields or behaviour.
 */
package com.dratavo.l2f.network;

public class PaidFormExceprion extends Throwable {
}
