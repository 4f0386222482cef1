/*
 * Checks that a login JSON already in the "userData" preferences under "login_response" makes
 * LoginManager authorized, with the userId taken from that JSON.
 */
package com.dratavo.l2f.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {

    @Test
    public void aLoginStoredBeforeTheProcessStartedIsAuthorized() {
        // commit writes synchronously, so the JSON is in place before getInstance is called on the
        // next line.
        RuntimeEnvironment.getApplication().getSharedPreferences("userData", Context.MODE_PRIVATE).edit()
                .putString("login_response", "{\"token\":\"t1\",\"userId\":\"u1\"}").commit();
        LoginManager manager = LoginManager.getInstance();
        assertTrue(manager.isAuthorized());
        assertEquals("u1", manager.getUserId());
    }
}
