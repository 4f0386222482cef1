/*
 * Callbacks the start presenter uses to open each screen of the flow, show or end the loading
 * state and show a dialog. The implementation picks most request codes, but routeToEditor takes
 * its code from the caller.
 */
package com.dratavo.l2f.activity;

import com.dratavo.common_uses.mvp_base.BaseLoadingView;
import com.dratavo.l2f.activity.auth.AuthOptionsResponse;

public interface FormFillerStartView extends BaseLoadingView {

    void routeToStart();

    void routeToAuthActivity(AuthOptionsResponse authOptionsResponse, String parentProjectId);

    void routeToEditor(String projectId, String userId, int requestCode);

    void routeToSendMeACopy(String autoEmail);

    void startPasswordScreen(String projectId);

    void routeToRequestData();

    void showWhiteBackgroundLoading();

    void forceDismissLoading();

    void routeToBrandingInfo();

    void routeToErsd();

    void showCustomDialog(String title, String message);
}
