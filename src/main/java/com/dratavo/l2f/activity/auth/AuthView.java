/*
 * Callbacks the auth screen offers its presenter: results of the Facebook, phone and
 * info-submission steps, plus loading control, with forceDismissLoading running at the end of
 * every request, success or error.
 */
package com.dratavo.l2f.activity.auth;

import com.dratavo.common_uses.mvp_base.BaseLoadingView;
import com.dratavo.l2f.entity.ResponseL2FAuth;

public interface AuthView extends BaseLoadingView {

    void initAuthOptions(AuthOptionsResponse response);

    void authViaFbCredentials(FBCredentials credentials);

    void authViaPhone(String phoneNumber);

    void showAuthenticateDialog();

    void close();

    void onCollectedInfoSent(ResponseL2FAuth response);

    void forceDismissLoading();
}
