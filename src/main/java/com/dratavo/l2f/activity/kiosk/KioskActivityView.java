/*
 * Start-screen view contract for the kiosk flow, adding a callback that shows the form preview
 * once its metadata has loaded.
 */
package com.dratavo.l2f.activity.kiosk;

import com.dratavo.l2f.activity.FormFillerStartView;

public interface KioskActivityView extends FormFillerStartView {

    void showPreview();
}
