/*
 * Callbacks that ErsdPresenter drives on the screen, in addition to the inherited loading ones.
 */
package com.dratavo.l2f.ersd;

import com.dratavo.common_uses.mvp_base.BaseLoadingView;

public interface ErsdView extends BaseLoadingView {
    void emailSent(String email);

    void finishWithOkStatus();

    void initErsdInfo(ErsdInfo ersdInfo);
}
