/*
 * Builds a ProgressCircleLoader in code, without XML attributes, lays it out at 100 by 100 and
 * draws it onto a Robolectric shadow canvas. The test expects the first arc recorded on that
 * canvas to use a red paint.
 */
package com.dratavo.progress;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProgressCircleLoaderTest {

    @Test
    public void aLoaderBuiltInCodeDrawsItsRing() {
        ProgressCircleLoader loader = new ProgressCircleLoader(RuntimeEnvironment.getApplication());
        loader.layout(0, 0, 100, 100);
        Canvas canvas = new Canvas();
        loader.draw(canvas);
        assertEquals(Color.RED, shadowOf(canvas).getDrawnArc(0).paint.getColor());
    }
}
