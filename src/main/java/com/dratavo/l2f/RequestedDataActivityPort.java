/*
 * Subclass of RequestedDataActivity that adds no behavior of its own.
 */
package com.dratavo.l2f;

public class RequestedDataActivityPort extends RequestedDataActivity {
}
