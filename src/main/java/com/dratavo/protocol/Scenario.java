package com.dratavo.protocol;

/**
 * A step the editor runs when a document opens (Properties.onStart). The app reads none of its
 * fields.
 */
public class Scenario {
}
