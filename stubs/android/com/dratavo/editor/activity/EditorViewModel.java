/* Stand-in for the editor engine: see the class comment. */
package com.dratavo.editor.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dratavo.common_uses.NewMessage;
import com.dratavo.common_uses.WsEvent;
import com.dratavo.editor.SaveMessage;
import com.dratavo.editor.activity.container.WsConnectedData;
import com.dratavo.editor.activity.helper.PagesComponentController;
import com.dratavo.editor.activity.ws.DocumentState;
import com.dratavo.editor.activity.ws.DoneDialogType;
import com.dratavo.editor.activity.ws.EditorState;
import com.dratavo.editor.model.PdfDocument;
import com.dratavo.editor.widget.widget.newtool.Tool;
import com.dratavo.protocol.Auth3;
import com.dratavo.protocol.Operation;

import java.util.List;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Stand-in for the editor engine's view model: the LiveData and subjects EditorActivityV2
 * observes, the document, and the session calls it makes (the session is AbsEditorViewModel).
 * Offline data is not kept: saveMessage and convertInitialToolsToOperations do nothing.
 */
public abstract class EditorViewModel extends ViewModel {
    private static final String PAGES_STATE_KEY = "pages_state";

    public final MutableLiveData<String> errorLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showLoginActivity = new MutableLiveData<>();
    public final MutableLiveData<Boolean> finishActivityLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showFinishDialogLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showContactSupportDialogLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> onEventConnectionDestroyedLiveData = new MutableLiveData<>();
    public final MutableLiveData<WsConnectedData> onWSConnectedLiveData = new MutableLiveData<>();
    public final MutableLiveData<DoneDialogType> doneDialogLiveData = new MutableLiveData<>();
    public final MutableLiveData<DocumentState> initEditorLiveData = new MutableLiveData<>();
    public final MutableLiveData<Bundle> pagesComponentStateLiveData = new MutableLiveData<>();
    public final MutableLiveData<WsEvent> wsEventLiveData = new MutableLiveData<>();
    public final MutableLiveData<EditorActivityV2.AfterOperationsSyncActions> afterOperationsSyncActionLiveData =
            new MutableLiveData<>();
    public final MutableLiveData<Object> finishAfterDestroyedConnectionLiveData = new MutableLiveData<>();
    public BehaviorSubject<Boolean> loadingBehaviourSubject = BehaviorSubject.createDefault(false);
    public BehaviorSubject<EditorState> editorStateBehaviorSubject = BehaviorSubject.createDefault(EditorState.ONLINE);

    protected PdfDocument document;
    protected SaveMessage saveMessage;

    /**
     * Opens the session and loads the document, unless the document is already loaded.
     */
    public abstract void initProject();

    public abstract void connect(Activity activity);

    public abstract void saveOperationsAndConnectSocket(Activity activity);

    public abstract void sendTextMessage(NewMessage message);

    public abstract void disconnect(boolean forced, boolean byUser);

    public abstract void disconnectAndSave();

    public abstract void terminate();

    public abstract void disposeCurrentProjectInitialization();

    public void setSaveMessage(SaveMessage saveMessage) {
        this.saveMessage = saveMessage;
    }

    public PdfDocument getDocument() {
        return document;
    }

    public PdfDocument getCurrentDocument() {
        return document;
    }

    public List<Tool> getTools() {
        return document == null ? null : document.getTools();
    }

    public boolean isReadOnly() {
        return initEditorLiveData.getValue() == DocumentState.READ_ONLY;
    }

    public boolean isSignOnly() {
        return initEditorLiveData.getValue() == DocumentState.SIGN_ONLY;
    }

    public boolean isOnlyFallibleToolAvailable() {
        return true;
    }

    public boolean isOperationsUnavailable(Tool tool) {
        return !isOnline();
    }

    protected boolean isOnline() {
        return editorStateBehaviorSubject.getValue() == EditorState.ONLINE;
    }

    public void setEditorState(EditorState state) {
        editorStateBehaviorSubject.onNext(state);
    }

    /**
     * The fill-a-link form's done dialog while online; without a socket Done just leaves.
     */
    public void showDoneDialog() {
        doneDialogLiveData.setValue(isOnline() ? DoneDialogType.L2F : DoneDialogType.NO_SOCKET);
    }

    public void saveOperationsConnectSocketShowDoneDialog(Activity activity) {
        afterOperationsSyncActionLiveData.setValue(EditorActivityV2.AfterOperationsSyncActions.INIT_DONE_DIALOG_RUNNABLE);
        saveOperationsAndConnectSocket(activity);
    }

    public Tool getFocusedToolFromSavedState() {
        return PagesComponentController.focusedTool(pagesComponentStateLiveData.getValue(), document);
    }

    public void saveInstanceState(Bundle pagesState, Bundle outState) {
        outState.putBundle(PAGES_STATE_KEY, pagesState);
    }

    public void restoreInstanceState(Bundle savedInstanceState) {
        pagesComponentStateLiveData.setValue(savedInstanceState.getBundle(PAGES_STATE_KEY));
    }

    /**
     * A subject cannot drop one observer: the subjects are completed, which ends the activity's
     * subscriptions, and replaced by new ones holding the last values.
     */
    public void eraseSubscriptions(LifecycleOwner owner, boolean isFinishing) {
        BehaviorSubject<Boolean> loading = loadingBehaviourSubject;
        loadingBehaviourSubject = BehaviorSubject.createDefault(loading.getValue());
        loading.onComplete();
        BehaviorSubject<EditorState> editorState = editorStateBehaviorSubject;
        editorStateBehaviorSubject = BehaviorSubject.createDefault(editorState.getValue());
        editorState.onComplete();
    }

    public void onErrorDialog() {
        finishActivityLiveData.setValue(true);
    }

    /**
     * The server asks for access requests only in the real engine: nothing to do here.
     */
    public void receiveAccess() {
    }

    public void eventConnectionDestroyed(Object eventObject) {
        finishAfterDestroyedConnectionLiveData.setValue(eventObject);
    }

    public void saveMessage(List<Operation> initialReceivedOperations,
                            com.dratavo.common_uses.tools.Operation operation) {
    }

    public void convertInitialToolsToOperations(List<Operation> initialReceivedOperations, List<Tool> tools,
                                                Auth3 auth3, boolean destroyOffline) {
    }
}
