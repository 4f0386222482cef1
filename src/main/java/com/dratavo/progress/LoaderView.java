package com.dratavo.progress;

/**
 * A view that shows progress toward a maximum, optionally animating each change.
 */
public interface LoaderView {
    void setCurrentProgress(int currentValue);

    void setMaxProgress(int maxValue);

    int getMaxProgress();

    void setProgress(int currentValue, int maxValue);

    void setAnimationChangingFlag(boolean animationEnabled);
}
