/*
 * Round-trips AuthInfoContainer through a Parcel for both of its constructors. The six-argument
 * form sets withAuth and carries every field. The two-argument form carries only project id and
 * uid and leaves the sign-in fields null.
 */
package com.dratavo.l2f.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthInfoContainerTest {

    /** Writes the container and a marker after it, and reads both back. */
    private static AuthInfoContainer roundTrip(AuthInfoContainer container) {
        // A marker string is written after the container and read back after createFromParcel. A
        // reader that consumed more or fewer bytes than writeToParcel wrote would misread it.
        // setDataPosition(0) rewinds the parcel before reading.
        Parcel parcel = Parcel.obtain();
        container.writeToParcel(parcel, 0);
        parcel.writeString("next");
        parcel.setDataPosition(0);
        AuthInfoContainer back = AuthInfoContainer.CREATOR.createFromParcel(parcel);
        assertEquals("next", parcel.readString());
        parcel.recycle();
        return back;
    }

    @Test
    public void withAuthEveryFieldTravels() {
        AuthInfoContainer back = roundTrip(new AuthInfoContainer("70003", "3", "Jane", "jane@example.com", "data:x", "u1"));
        assertTrue(back.withAuth);
        // The expected string fixes the constructor order: projectId, authType, name, email,
        // photoUrl, then uid last. For example, "u1", passed sixth, comes back as uid.
        assertEquals("70003 u1 3 Jane jane@example.com data:x", back.projectId + " " + back.uid + " " + back.authType
                + " " + back.name + " " + back.email + " " + back.photoUrl);
    }

    @Test
    public void withoutAuthOnlyProjectAndUidTravel() {
        AuthInfoContainer back = roundTrip(new AuthInfoContainer("70001", "u2"));
        assertFalse(back.withAuth);
        assertEquals("70001 u2", back.projectId + " " + back.uid);
        assertNull(back.name);
    }
}
