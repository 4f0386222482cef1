/*
 * Declares an empty class with no members or behaviour.
 */
package com.dratavo.l2f;

public class QRScanerActivity {

}
