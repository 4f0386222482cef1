package com.dratavo.common_uses.mvp_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dratavo.common_uses.exception.NetworkNotAvailable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    private final List<String> calls = new ArrayList<>();

    private final BasePresenter<BaseLoadingView> presenter = new BasePresenter<BaseLoadingView>() {
        @Override
        public void handleError(int code, String message) {
            calls.add("handleError " + code + " " + message);
        }
    };

    private final BaseLoadingView view = new BaseLoadingView() {
        @Override public void showLoading() { }
        @Override public void dismissLoading() { }
        @Override public void showCustomDialog(int stringRes) { }
        @Override public void showCustomDialog(String message) { calls.add("view " + message); }
    };

    @Test
    public void httpErrorsGoToHandleErrorAndOtherErrorsToTheAttachedView() {
        presenter.attachView(view);
        ResponseBody body = ResponseBody.create(MediaType.parse("application/json"),
                "{\"code\":404,\"message\":\"No form with this id\"}");
        presenter.processError(new HttpException(retrofit2.Response.error(404, body)));
        presenter.processError(new NetworkNotAvailable("No network"));
        presenter.detachView();
        presenter.processError(new NetworkNotAvailable("Arrived late"));

        assertEquals(2, calls.size());
        assertEquals("handleError 404 No form with this id", calls.get(0));
        assertEquals("view No network", calls.get(1));
        assertTrue(presenter.getView() == null);
    }
}
