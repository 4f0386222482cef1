package com.dratavo.common_uses.mvp_base;

/**
 * What every presenter can ask of its screen: a loading indicator and a message.
 */
public interface BaseLoadingView {

    void showLoading();

    void dismissLoading();

    void showCustomDialog(int stringRes);

    void showCustomDialog(String message);
}
