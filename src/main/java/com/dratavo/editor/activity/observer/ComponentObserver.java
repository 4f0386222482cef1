package com.dratavo.editor.activity.observer;

/**
 * Told by each editor component (pages, bars) when it is built.
 */
public interface ComponentObserver {
    void ready();
}
