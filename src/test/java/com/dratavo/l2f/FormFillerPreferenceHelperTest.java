/*
 * Checks that FormFillerPreferenceHelper keeps each stored value until clear(). The singleton is
 * fed a user and a resolved form that Gson parses from JSON, plus an editor project id, an email,
 * attachments JSON and a link code. Every getter is then compared with what was stored. isSample
 * is checked before and after the "link_code" preference is overwritten from outside the helper.
 * After clear, every getter must give null.
 */
package com.dratavo.l2f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dratavo.common_uses.data.entity.Response;
import com.dratavo.l2f.entity.ResponseEmptyUser;
import com.dratavo.l2f.entity.ResponseResolve;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FormFillerPreferenceHelperTest {

    @Test
    public void keepsTheFillingUntilCleared() {
        FormFillerPreferenceHelper prefs = FormFillerPreferenceHelper.getInstance();
        ResponseEmptyUser user = new Gson().fromJson("{\"userId\":\"u1\",\"token\":\"t1\"}", ResponseEmptyUser.class);
        // The anonymous TypeToken subclass keeps the full generic type
        // Response<ResponseResolve.L2FInfo>, which Gson needs to build data as an L2FInfo rather
        // than a map.
        Response<ResponseResolve.L2FInfo> resolved = new Gson().fromJson(
                "{\"data\":{\"project_id\":\"p1\",\"filename\":\"Form.pdf\"}}",
                new com.google.gson.reflect.TypeToken<Response<ResponseResolve.L2FInfo>>() { }.getType());
        prefs.storeTokenAndUserId(user);
        prefs.storeL2FInfo(resolved);
        prefs.storeEditorProjectId("e1");
        prefs.storeEmail("a@b.example");
        prefs.saveAttachments("{\"data\":[]}");
        prefs.setLinkCode("1234 5678 9012");

        assertEquals("t1", prefs.getToken());
        assertEquals("u1", prefs.getUserId());
        assertEquals("Form.pdf", prefs.getL2FInfo().filename);
        assertEquals("e1", prefs.getEditorProjectId());
        assertEquals("a@b.example", prefs.getEmail());
        assertEquals("{\"data\":[]}", prefs.getAttachments());
        // The link code stored so far is 1234 5678 9012, so isSample must be false here.
        assertFalse(prefs.isSample());

        // The help pages store the sample's link code themselves.
        RuntimeEnvironment.getApplication().getSharedPreferences("userData", Context.MODE_PRIVATE)
                .edit().putString("link_code", "0000 0000 0000").apply();
        // isSample turns true only after the direct write to "link_code" in the "userData"
        // preferences, so it reads that entry on each call rather than a copy held by the helper.
        assertTrue(prefs.isSample());

        // clear must empty every entry written above, including the link code written directly
        // into the preferences rather than through setLinkCode.
        prefs.clear();
        assertNull(prefs.getToken());
        assertNull(prefs.getUserId());
        assertNull(prefs.getL2FInfo());
        assertNull(prefs.getEditorProjectId());
        assertNull(prefs.getEmail());
        assertNull(prefs.getAttachments());
        assertNull(prefs.getLinkCode());
    }
}
