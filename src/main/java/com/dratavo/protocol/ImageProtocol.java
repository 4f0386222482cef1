package com.dratavo.protocol;

/**
 * An image of an editor element (Properties.images). The app reads none of its fields.
 */
public class ImageProtocol {
}
