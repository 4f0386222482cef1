/*
 * Screen operations the login presenter calls for help pages, error dialogs and loading state.
 */
package com.dratavo.l2f.login;

import com.dratavo.l2f.activity.FormFillerStartView;

public interface LoginView extends FormFillerStartView {

    void routeToHelpPages(boolean isKiosk);

    void showWrongIdDialog();

    void showUnpublishedProjectDialog();

    boolean isLoading();
}
