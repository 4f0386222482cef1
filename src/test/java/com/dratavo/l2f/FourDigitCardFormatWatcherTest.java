/*
 * Checks FourDigitCardFormatWatcher both as a static formatter and as a TextWatcher. Two watchers
 * share one EditText: one reports to a list callback and one drives a button. Digits are fed one
 * at a time. A space must follow every fourth digit, and the button stays disabled with no
 * callback until the twelfth digit. After that the button is enabled and the callback has fired
 * once with the full grouped text.
 */
package com.dratavo.l2f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FourDigitCardFormatWatcherTest {

    @Test
    public void typedDigitsAreGroupedByFourAndTheTwelfthFinishes() {
        // Twelve digits become three groups of four joined by single spaces, with no trailing
        // space.
        assertEquals("1234 5678 9012", FourDigitCardFormatWatcher.buildCorrectStr("123456789012"));

        EditText field = new EditText(RuntimeEnvironment.getApplication());
        Button button = new Button(RuntimeEnvironment.getApplication());
        List<String> finished = new ArrayList<>();
        field.addTextChangedListener(new FourDigitCardFormatWatcher(finished::add));
        field.addTextChangedListener(new FourDigitCardFormatWatcher(button));

        for (char digit : "12345678901".toCharArray()) {
            field.append(String.valueOf(digit));
        }
        assertEquals("1234 5678 901", field.getText().toString());
        assertFalse(button.isEnabled());
        assertTrue(finished.isEmpty());

        // Two digits appended in one edit bring the count to twelve; the callback must still fire
        // exactly once, even though the text changes again when it is regrouped.
        field.append("23");
        assertEquals("1234 5678 9012", field.getText().toString());
        assertTrue(button.isEnabled());
        assertEquals(1, finished.size());
        assertEquals("1234 5678 9012", finished.get(0));
    }
}
