/*
 * Supplies the form-filler app's pieces to the shared editor view model: the application context,
 * the user id and token from preferences, and network calls through an ApiHelper fetched once in
 * the constructor. downloadFile names the PDF from the response's metadata, downloads it, saves it
 * in the PDF cache directory and then sets up page orientation, all as one Single. closeEditor
 * finalizes the document on the provider's current instance, if there is one.
 */
package com.dratavo.l2f.activity.editor;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import com.dratavo.common_uses.Utils;
import com.dratavo.editor.activity.AbsEditorViewModel;
import com.dratavo.l2f.FormFillerApplication;
import com.dratavo.l2f.FormFillerPreferenceHelper;
import com.dratavo.l2f.data.DataManager;
import com.dratavo.l2f.network.ApiHelper;
import com.dratavo.network.WSSettings;
import com.dratavo.service.WSResponse;
import com.dratavo.utils.FileUtils;
import com.dratavo.utils.PDFFileMetaData;

import io.reactivex.Single;

public class FormFillerEditorViewModel extends AbsEditorViewModel {
    private ApiHelper apiHelper;

    public FormFillerEditorViewModel(String projectId, String systemId, Bundle bundle, SavedStateHandle stateHandle) {
        super(projectId, systemId, bundle, stateHandle);
        // getContext returns the application context, so it can already be called here in the
        // constructor.
        apiHelper = DataManager.getInstance(getContext()).getApiHelper();
    }

    @Override
    public Context getContext() {
        return FormFillerApplication.getAppContext();
    }

    @Override
    public String getUserId() {
        return FormFillerPreferenceHelper.getInstance().getUserId();
    }

    @Override
    public String getToken() {
        return FormFillerPreferenceHelper.getInstance().getToken();
    }

    @Override
    protected Single<Boolean> downloadFile(WSResponse response) {
        // The file name is computed once, before the download starts, from the user, project,
        // system, URL, version and pages.
        String fileName = new PDFFileMetaData(getUserId(), projectId, systemId, response.getPdfUrl(),
                response.getPdfVersion(), response.getPages()).generateFileName();

        // The saved file flows into the orientation step. An error in the download or in either
        // map step fails the returned Single.
        return apiHelper.downloadPDF(response.getPdfUrl())
                .map(body -> FileUtils.saveFile(
                        body,
                        null,
                        fileName,
                        Utils.getPDFCacheDir(FormFillerApplication.getAppContext())))
                .map(file -> FileUtils.setupPagesOrientation(
                        getContext(),
                        file,
                        response.getPages(),
                        true
                ));
    }

    @Override
    protected Single<WSSettings> loadWsSettings() {
        return apiHelper.getWSSettings(projectId, getUserId());
    }

    public void closeEditor() {
        if (wsProvider.getInstance() != null) {
            wsProvider.getInstance().finalizeDocAndDestroy();
        }
    }
}
