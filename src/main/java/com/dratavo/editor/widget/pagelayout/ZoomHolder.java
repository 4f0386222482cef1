package com.dratavo.editor.widget.pagelayout;

/**
 * The pages' zoom, kept while the editor screen is recreated.
 */
public final class ZoomHolder {
    private static float zoom = 1f;

    private ZoomHolder() {
    }

    /**
     * Back to no zoom, for a freshly opened document.
     */
    public static void clear() {
        zoom = 1f;
    }
}
