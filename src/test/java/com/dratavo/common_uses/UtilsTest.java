package com.dratavo.common_uses;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    public static class Screen { }

    public static class ScreenPort extends Screen { }

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void phonesGetThePortVariantWhereOneExists() {
        assertEquals(ScreenPort.class.getName(),
                Utils.getIntentLandOrPort(context, Screen.class).getComponent().getClassName());
        assertEquals(ScreenPort.class.getName(),
                Utils.getIntentLandOrPort(context, ScreenPort.class).getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void largeScreensGetTheScreenItself() {
        assertEquals(Screen.class.getName(),
                Utils.getIntentLandOrPort(context, Screen.class).getComponent().getClassName());
    }
}
