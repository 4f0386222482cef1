/*
 * Callbacks a settings screen implements to report success, clear the entered document ID and show
 * custom, wrong-ID or existing-password dialogs.
 */
package com.dratavo.l2f.activity.settings;

import com.dratavo.common_uses.mvp_base.BaseLoadingView;

public interface SettingsView extends BaseLoadingView {
    void onSuccess();
    void clearDocumentId();
    void showCustomDialog(String title, String message);
    void showWrongIdDialog();
    void showHasPassErrorDlg();
}
