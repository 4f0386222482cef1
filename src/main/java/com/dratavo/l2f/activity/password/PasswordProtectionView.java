/*
 * Screen states the presenter switches between, plus success, over the inherited loading calls.
 */
package com.dratavo.l2f.activity.password;

import com.dratavo.common_uses.mvp_base.BaseLoadingView;

public interface PasswordProtectionView extends BaseLoadingView {

    void showEmptyHintPass();

    void showConfirmPassButton();

    void showPassError();

    void passConfirmed();
}
