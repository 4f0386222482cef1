package com.dratavo.l2f;

import com.dratavo.common_uses.utils.cloud_items.AdapterItem;

import java.io.File;
import java.util.List;

/**
 * The screen hosting the Google Drive explorer.
 */
public interface GoogleDriveView {

    void showItems(List<AdapterItem> items);

    /** Attaches a file picked in Drive. */
    void setFile(File file);

    void closeFragment();

    /** Sign-in was cancelled or failed. */
    void onCancel();

    void onError(String message);
}
