package com.dratavo.common_uses;

import android.app.Activity;

/**
 * What the editor asks of the application that hosts it.
 */
public interface EditorInterface {

    void onHelp(Activity activity);

    void onDone(Activity activity);

    /** Permissions needed to take a photo with the camera. */
    String[] getTakePhotoPermissions();

    /** String resource naming those permissions, shown when the user has to grant them in Settings. */
    int getTakePhotoPermissionNamesForSettings();
}
