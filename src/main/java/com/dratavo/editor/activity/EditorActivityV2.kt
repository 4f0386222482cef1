/*
 * Runs the document editor screen. It wires a view model's LiveData and Rx streams to two helper
 * controllers: one drives the pages and tools, the other drives the toolbars. It also reflects
 * connection state in offline and connected banners. onCreate builds the controllers, subscribes
 * to the view-model data and queues a focus on the first unfilled tool into a post-operation
 * dispatcher, which onEditorReady subscribes once both components report ready. Every EditorState
 * change updates the shared state field, the banners, the help view and the toolbar online flags.
 * Dialog results come back through onClickPositive and onNegativeClick keyed by dialog id, while
 * subclasses supply the view model and override hooks such as hasOfflineData, showDoneDialog and
 * the tracking methods.
 */
package com.dratavo.editor.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.dratavo.common_uses.EditorInterface
import com.dratavo.common_uses.NewMessage
import com.dratavo.common_uses.WsEvent
import com.dratavo.common_uses.data.UserDataPreferenceHelper
import com.dratavo.common_uses.data.entity.LoginResponse
import com.dratavo.common_uses.dialog.BaseDialogFragment
import com.dratavo.common_uses.dialog.DialogFactory
import com.dratavo.common_uses.mvp_base.BaseActivity
import com.dratavo.common_uses.mvp_base.BaseLoadingView
import com.dratavo.common_uses.tools.DefaultsSetting
import com.dratavo.common_uses.tools.Operation
import com.dratavo.common_uses.tools.PreventDoubleClickListener
import com.dratavo.common_uses.utils.KeyboardUtils
import com.dratavo.common_uses.utils.RateBoxUtils
import com.dratavo.editor.SaveMessage
import com.dratavo.editor.activity.container.WsConnectedData
import com.dratavo.editor.activity.helper.BarsController
import com.dratavo.editor.activity.helper.PagesComponentController
import com.dratavo.editor.activity.observer.ComponentObserver
import com.dratavo.editor.activity.utils.PostOperationsDispatcher
import com.dratavo.editor.activity.ws.DocumentState
import com.dratavo.editor.activity.ws.DoneDialogType
import com.dratavo.editor.activity.ws.EditorState
import com.dratavo.editor.fragment.AccessDeniedDialog
import com.dratavo.editor.fragment.L2FDialogFragment
import com.dratavo.editor.model.PdfDocument
import com.dratavo.editor.todo.TodoView
import com.dratavo.editor.toolbar.ToolbarItem
import com.dratavo.editor.utils.OnNextObserver
import com.dratavo.editor.utils.dialogs.TextSettingsDialogFragment
import com.dratavo.editor.widget.pagelayout.ZoomHolder
import com.dratavo.editor.widget.widget.newtool.DefaultsSettingsHelper
import com.dratavo.editor.widget.widget.newtool.TextSelectionListener
import com.dratavo.editor.widget.widget.newtool.Tool
import com.dratavo.editor.widget.widget.tool.TextProperties
import com.dratavo.editor2.R

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.ReplaySubject

import java.io.File
import java.util.Calendar

/**
 * Abstract base for the editor screen; a subclass must supply initViewModel and may override the
 * open hooks that decide offline support, done-dialog display and tracking.
 */
@Suppress("LeakingThis")
abstract class EditorActivityV2 : BaseActivity(), BaseLoadingView, SaveMessage,
    View.OnLongClickListener, DocumentActivityHost, TextSettingsDialogFragment.ActivityCallback,
    TodoView.TodoDataProvider, TextSelectionListener {

    /**
     * Actions the view model posts through afterOperationsSyncActionLiveData; each constant calls
     * back into the activity in doAction, so the view model only names the action and the activity
     * performs it.
     */
    enum class AfterOperationsSyncActions {
        NEED_CHECK_NETWORK {
            override fun doAction(activity: EditorActivityV2) {
                activity.onNetworkStateChanged()
            }
        },
        INIT_DONE_DIALOG_RUNNABLE {
            override fun doAction(activity: EditorActivityV2) {
                activity.initDoneDialogRunnable()
            }
        },
        SHOW_CONNECTED_LAYOUT {
            override fun doAction(activity: EditorActivityV2) {
                activity.showConnectedLayout()
            }
        };

        abstract fun doAction(activity: EditorActivityV2)
    }

    /**
     * Disposed in onDestroy; it holds the subscription that shows the first-time offline dialog.
     */
    val compositeDisposable = CompositeDisposable()
    @JvmField protected var systemId: String? = null
    private lateinit var barsController: BarsController
    private lateinit var pagesComponentController: PagesComponentController
    /**
     * Turned off when the activity is recreated from saved state; otherwise changed only through
     * setToolbarAnimationEnabled.
     */
    private var toolbarAnimationEnabled = false
    /**
     * getUserId asserts this is non-null, so it must be set before that call.
     */
    @JvmField protected var clientId: String? = null
    /**
     * Asserted non-null when the done dialog builds its result intent.
     */
    @JvmField protected var projectId: String? = null
    protected var projectJson: String? = null
    protected lateinit var viewModel: EditorViewModel
    /**
     * Kept across recreation in the saved bundle so the first-unfilled-tool focus happens at most
     * once, not again after a rotation.
     */
    private var isToolWasFocused = false
    /**
     * A ReplaySubject hands past emissions to late subscribers, so a subscriber added after a page
     * has loaded still gets notified.
     */
    protected val onPageLoadedReplaySubject: ReplaySubject<Boolean> = ReplaySubject.create()
    /**
     * Set by onEditorReady; until then a back press exits directly instead of starting the done
     * flow.
     */
    var isEditorReady = false
    private val postOperationsDispatcher = PostOperationsDispatcher()
    private val componentObserverImpl = ComponentObserverImpl()
    /**
     * False only before the first onPostResume, so the initial resume skips reconnecting unless
     * the help flag is set.
     */
    private var canReconnect: Boolean = false
    private var userData: LoginResponse? = null
    private var connectedRelativeLayout: RelativeLayout? = null
    private var offlineModeRelativeLayout: RelativeLayout? = null
    private var onlineAvailableTextView: TextView? = null
    private var tryConnectTextView: TextView? = null
    private var helpView: FrameLayout? = null
    /**
     * Starts as ONLINE and is replaced by every emission of the view model's editor-state subject.
     */
    private var state: EditorState = EditorState.ONLINE
    /**
     * Armed by the INIT_DONE_DIALOG_RUNNABLE action and posted after a socket connect with offline
     * data; it clears itself when it runs.
     */
    private var showDoneDialogRunnable: Runnable? = null
    private var onOpenedOtherActivity = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.editor_main_v2)
        // On recreation the focus flag is restored and toolbar animation is disabled; the shared
        // zoom holder is cleared only on a fresh start, so a recreated screen keeps its zoom.
        if (savedInstanceState != null) {
            isToolWasFocused = savedInstanceState.getBoolean(TOOL_FOCUSED_KEY)
            setToolbarAnimationEnabled(false)
        } else {
            ZoomHolder.clear()
        }
        // The view model must exist before the controllers, because build and subscribeToData both
        // read it.
        viewModel = initViewModel(savedInstanceState)
        viewModel.setSaveMessage(this)
        // true shows the loading view and false hides it.
        viewModel.loadingBehaviourSubject.subscribe(object :
            OnNextObserver<Boolean>() {
            override fun onNext(value: Boolean) {
                if (value) {
                    showLoading()
                } else {
                    dismissLoading()
                }
            }
        })
        // The pages controller is created first because the bars controller takes it as a
        // constructor argument.
        pagesComponentController = PagesComponentController(this)
        barsController = BarsController(this, pagesComponentController)
        userData = UserDataPreferenceHelper.getInstance(this).userData
        connectedRelativeLayout = findViewById(R.id.connectedContainer)
        offlineModeRelativeLayout = findViewById(R.id.offlineModeRelativeLayout)
        onlineAvailableTextView = findViewById(R.id.onlineAvailableTextView)
        tryConnectTextView = findViewById(R.id.tryConnectTextView)
        // The retry link is guarded against double taps; tryReconnect hides the banner before
        // reconnecting.
        tryConnectTextView!!.setOnClickListener(PreventDoubleClickListener { tryReconnect() })
        helpView = findViewById(R.id.help)
        // Passing componentObserverImpl lets each built component report ready, which counts
        // toward onEditorReady.
        pagesComponentController.build(viewModel, componentObserverImpl)
        subscribeToData()
        // Queued with priority 3; page state updates below are queued with priority 1.
        postOperationsDispatcher.add(3) { focusFirstUnfilledFillableTool() }
    }

    /**
     * Sets the flag before navigating so this runs at most once, and skips read-only documents
     * entirely.
     */
    private fun focusFirstUnfilledFillableTool() {
        if (!isToolWasFocused && !viewModel.isReadOnly) {
            isToolWasFocused = true
            pagesComponentController.goToTool(viewModel.document.firstUnfilledTool())
        }
    }

    override fun addPostOperation(operation: Runnable, priority: Int) {
        postOperationsDispatcher.add(priority, operation)
    }

    /**
     * The bars are refreshed only for a non-null tool; navigation itself is always forwarded.
     */
    override fun goToTool(currentTool: Tool?) {
        pagesComponentController.goToTool(currentTool)
        currentTool?.let { updateBars(it) }
    }

    /**
     * Open so subclasses can add observers; every LiveData observer here is bound to this
     * activity's lifecycle and stops with it.
     */
    open fun subscribeToData() {
        viewModel.errorLiveData.observe(this, Observer { message: String? ->
            showCustomDialog(
                message
            )
        })
        viewModel.showLoginActivity.observe(this, Observer { onShowLogin() })
        viewModel.finishActivityLiveData.observe(this, Observer { finish() })
        viewModel.showFinishDialogLiveData.observe(this, Observer { showFinishActivityDialog() })
        viewModel.showContactSupportDialogLiveData.observe(this, Observer { showCustomDialog("") })
        viewModel.onEventConnectionDestroyedLiveData.observe(this, Observer {
            onEventConnectionDestroyed(
                this@EditorActivityV2
            )
        })
        viewModel.onWSConnectedLiveData.observe(this, Observer { onWSConnected(it) })
        viewModel.doneDialogLiveData.observe(this, Observer { onDoneDialog(it) })
        viewModel.initEditorLiveData.observe(this, Observer { initEditor(it) })
        // Page state is not applied immediately but queued through the post-operation dispatcher
        // at priority 1.
        viewModel.pagesComponentStateLiveData.observe(this, Observer {
            postOperationsDispatcher.add(1) {
                pagesComponentController.setState(it, viewModel)
            }
        })
        viewModel.wsEventLiveData.observe(this, Observer { onEvent(it) })
        viewModel.afterOperationsSyncActionLiveData.observe(this, Observer { it.doAction(this) })
        viewModel.finishAfterDestroyedConnectionLiveData.observe(
            this,
            Observer { finishAfterDestroyedConnection(it) })
        // The old state is captured before it is overwritten because handleOfflineHeaders compares
        // old and new, e.g. CONNECTING to ONLINE shows the connected banner.
        viewModel.editorStateBehaviorSubject.subscribe(object :
            OnNextObserver<EditorState>() {
            override fun onNext(newState: EditorState) {
                val oldState = state
                state = newState
                checkIsOnline()
                handleOfflineHeaders(oldState)
                handleOfflineToolsStatus()
            }
        })
    }

    open fun saveDraft() {
        viewModel.disconnectAndSave()
    }

    open fun clearFocus() {
        pagesComponentController.currentOverlayView?.clearFocus()
    }

    /**
     * The toolbar changes on focus loss only when the tool that gained focus is on the same page.
     */
    override fun needToChangeToolbarOnFocusLost(): Boolean {
        return !pagesComponentController.isToolFromAnotherPage
    }

    /**
     * Once the editor is ready, back goes through the view model's done flow instead of closing
     * the screen.
     */
    override fun onBackPressed() {
        if (isEditorReady) {
            viewModel.showDoneDialog()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * With no overlay view yet, such as right after recreation, the focused tool comes from the
     * view model's saved state.
     */
    override fun getFocusedTool(): Tool? {
        if (pagesComponentController.currentOverlayView == null) {
            return viewModel.getFocusedToolFromSavedState()
        }
        return pagesComponentController.currentOverlayView?.currentTool
    }

    override fun getDocument(): PdfDocument? {
        return viewModel.document
    }

    /**
     * Hides the offline banner first, then saves pending operations and reopens the socket.
     */
    private fun tryReconnect() {
        setOfflineModeVisibility(View.GONE)
        saveOperationsAndConnectSocket()
    }

    /**
     * Throws if clientId was never set.
     */
    override fun getUserId(): String {
        return clientId!!
    }

    /**
     * READ_ONLY gets the read-only bars, SIGN_ONLY builds from the full feature set, and every
     * other state builds from the features' toolbar; then the done button is wired and the banners
     * are refreshed.
     */
    private fun initEditor(state: DocumentState) {
        when (state) {
            DocumentState.READ_ONLY -> {
                barsController.initReadOnlyView(componentObserverImpl)
            }
            DocumentState.SIGN_ONLY -> {
                barsController.initSignOnlyToolsList(state.features, componentObserverImpl)
            }
            else -> {
                barsController.initToolsList(state.features.toolbar, componentObserverImpl)
            }
        }
        barsController.setOnDoneBtnClickListener(PreventDoubleClickListener { viewModel.showDoneDialog() })
        checkIsOnline()
    }

    override fun getCurrentItem(): ToolbarItem? {
        return barsController.getCurrentItem()
    }

    override fun updateNextPrevToolButtons(prevEnabled: Boolean, nextEnabled: Boolean) {
        barsController.updateNextPrevToolButtons(prevEnabled, nextEnabled)
    }

    override fun changeToolbarView() {
        barsController.changeToolbarView()
    }

    /**
     * Uses toolbar number 0 when none is given.
     */
    override fun changeToolbarView(tool: Tool?) {
        barsController.changeToolbarView(tool, 0)
    }

    override fun changeToolbarView(tool: Tool?, toolbarNumber: Int) {
        barsController.changeToolbarView(tool, toolbarNumber)
    }

    override fun setToolbarAnimationEnabled(isEnabled: Boolean) {
        toolbarAnimationEnabled = isEnabled
    }

    override fun getToolbarAnimationEnabled(): Boolean {
        return toolbarAnimationEnabled
    }

    override fun sendOperation(operation: NewMessage) {
        viewModel.sendTextMessage(operation)
    }

    override fun onTextSelected(text: String?, isAditionalOperationsExist: Boolean) {
        pagesComponentController.onTextSelected(text, isAditionalOperationsExist)
    }

    override fun onSkip() {
        pagesComponentController.onSkip()
    }

    fun openPageList(view: View) {
        trackEditorAction("editor_event", "pages")
        pagesComponentController.buildPagesPreviews(viewModel)
        pagesComponentController.showPagesPreviews()
    }

    /**
     * Help is opened through the application only while online; otherwise an offline dialog
     * explains why, using request code 723.
     */
    fun onHelpButton(view: View) {
        trackEditorAction("editor_event", "help")
        if (isOnline) {
            onOpenedOtherActivity = true
            (application as EditorInterface).onHelp(this)
        } else {
            showOfflineDialog(
                getString(R.string.help_not_available_while_offline),
                723
            )
        }
    }

    /**
     * The fillable-help extra is the inverse of isOnlyFallibleToolAvailable.
     */
    fun putExtrasToHelp(intent: Intent) {
        intent.putExtra("client_id_key", clientId)
        intent.putExtra("project_id_key", projectId.toString())
        intent.putExtra("fillable_help_key", !viewModel.isOnlyFallibleToolAvailable)
    }

    override fun hideTodo() {
        pagesComponentController.hideTodo()
    }

    /**
     * Only the ONLINE state counts as online; every other state, including CONNECTING, does not.
     */
    override fun isOnline(): Boolean {
        return state == EditorState.ONLINE
    }

    /**
     * Every state except OFFLINE is listed here, so OFFLINE_WITH_INTERNET and CONNECTING have
     * internet while not counting as online.
     */
    private fun hasInternetConnection(): Boolean {
        return state == EditorState.OFFLINE_WITH_INTERNET || state == EditorState.ONLINE || state == EditorState.CONNECTING
    }

    override fun showOfflineDialog() {
        showOfflineDialog(null, 723)
    }

    override fun scrollToPageAndFocusTool(tool: Tool) {
        pagesComponentController.goToTool(tool)
    }

    fun onToolbarItemSelected(view: View) {
        barsController.onToolbarItemSelected(view)
    }

    fun onNextFillableTool(view: View) {
        trackEditorAction("editor_event", "next_fillable_tool")
        pagesComponentController.nextTool()
    }

    fun onPreviousFillableTool(view: View) {
        trackEditorAction("editor_event", "previous_fillable_tool")
        pagesComponentController.previousTool()
    }

    fun bottomABAction(view: View) {
        barsController.bottomABAction(view)
    }

    override fun enableScroll() {
        pagesComponentController.enableScroll()
    }

    override fun disableScroll() {
        pagesComponentController.disableScroll()
    }

    override fun nextPage() {
        pagesComponentController.nextPage()
    }

    override fun previousPage() {
        pagesComponentController.previousPage()
    }

    /**
     * The pages controller's saved state goes into the same bundle through the view model, next to
     * the focus flag.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(TOOL_FOCUSED_KEY, isToolWasFocused)
        viewModel.saveInstanceState(pagesComponentController.savedState, outState)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        viewModel.restoreInstanceState(savedInstanceState)
    }

    /**
     * terminate runs only when the activity is really finishing, not when it is recreated for a
     * configuration change; eraseSubscriptions is also told whether it is finishing.
     */
    override fun onDestroy() {
        super.onDestroy()
        pagesComponentController.onDestroy()
        compositeDisposable.dispose()
        viewModel.eraseSubscriptions(this, isFinishing)
        viewModel.disposeCurrentProjectInitialization()
        if (!isChangingConfigurations && isFinishing) {
            viewModel.terminate()
        }
    }

    /**
     * Uses the dialog's class simple name as its tag, so a second dialog of the same class is not
     * added while one exists; commitAllowingStateLoss lets this run even after state was saved.
     */
    override fun openSubComponent(dialog: DialogFragment) {
        if (supportFragmentManager.findFragmentByTag(dialog.javaClass.simpleName) == null) {
            supportFragmentManager
                .beginTransaction()
                .add(dialog, dialog.javaClass.simpleName)
                .commitAllowingStateLoss()
        }
    }

    override fun openSubComponent(intent: Intent, requestCode: Int) {
        startActivityForResult(intent, requestCode)
    }

    override fun onChangeBackgroundColor(background: String?) {
        pagesComponentController.setBackgroundColor(background)
    }

    /**
     * After a 100 ms delay, shows the keyboard for the current tool's view and focuses it; with no
     * overlay or tool, the safe calls pass null or do nothing.
     */
    override fun onDismiss(properties: TextProperties?, componentType: String?) {
        Handler().postDelayed({
            KeyboardUtils.showKeyboard(pagesComponentController.currentOverlayView?.currentTool?.view)
            pagesComponentController.currentOverlayView?.currentTool?.view?.requestFocus()
        }, 100)
    }

    override fun onChangeStyle(style: TextSettingsDialogFragment.TextStyle?) {
        pagesComponentController.setStyle(style)
    }

    override fun onChangeBorderColor(color: String?) {
        pagesComponentController.setBorderColor(color)
    }

    override fun onChangeFont(name: String?) {
        pagesComponentController.setFont(name)
    }

    override fun onChangeTextColor(color: String?) {
        // Throws if the dialog reports a null color.
        pagesComponentController.setToolColor(color!!)
    }

    override fun onChangeFontSize(size: Int) {
        pagesComponentController.setFontSize(size)
    }

    override fun setDefaultToolbarItem() {
        barsController.setDefaultToolbarItem()
    }

    override fun updateBars(focusedTool: Tool) {
        barsController.updateBars(focusedTool)
    }

    override fun isOperationsUnavailable(tool: Tool?): Boolean {
        return viewModel.isOperationsUnavailable(tool)
    }

    override fun isSignOnly(): Boolean {
        return viewModel.isSignOnly
    }

    /**
     * The parent handles the click first, then each dialog id is checked; most branches return
     * after handling.
     */
    override fun onClickPositive(data: Any?, dialogId: Int) {
        super.onClickPositive(data, dialogId)
        if (dialogId == 120) {
            finish()
        }
        if (dialogId == 123) {
            viewModel.onErrorDialog()
            return
        }
        // data is an ARGB int; masking with 0xFFFFFF drops alpha and %06X gives six hex digits,
        // e.g. 0xFF00FF00 becomes "00FF00".
        if (dialogId == 11) {
            val color: String = java.lang.String.format("%06X", 0xFFFFFF and (data as Int))
            pagesComponentController.setToolColor(color)
            barsController.setupColorSelectButton(this, data)
            return
        }
        if (dialogId == 140) {
            pagesComponentController.clearFocusAndSendOperation()
            return
        }
        // A null date result is ignored.
        if (dialogId == 10000) {
            if (data == null) return
            pagesComponentController.setDate(data as Calendar)
            return
        }
        // Builds the result from the dialog's action bundle, the project id as a one-element array
        // and the project JSON, then disconnects and saves; a logged-in user also gets the
        // rate-box counter bumped when that flow applies.
        if (dialogId == R.id.done_dialog) {
            val intent: Intent = Intent()
            intent.putExtra("EDITOR_ACTION", data as Bundle)
            intent.putExtra(Intent.EXTRA_UID, arrayOf(projectId!!))
            intent.putExtra(PROJECT_JSON, projectJson)
            setResult(Activity.RESULT_OK, intent)
            viewModel.disconnectAndSave()
            val userData: LoginResponse? =
                UserDataPreferenceHelper.getInstance(this).userData
            if (userData != null && RateBoxUtils.shouldInitRateBoxFlow(applicationContext,
                        userData.userId)
            ) {
                RateBoxUtils.increaseEntrancesCount(applicationContext,
                    "editor_done_menu_count_key",
                    userData.userId)
            }
            return
        }
        // Acts only while the online done dialog is showing: the offline done dialog is closed if
        // open, then the online one.
        if (dialogId == DialogFactory.OFFLINE_EDITOR_DONE_DIALOG_ID && isDialogShowing(
                EDITOR_DONE_DIALOG_TAG)
        ) {
            if (isDialogShowing(OFFLINE_EDITOR_DONE_DIALOG_TAG)) {
                dismissDialog(OFFLINE_EDITOR_DONE_DIALOG_TAG)
            }
            dismissDialog(EDITOR_DONE_DIALOG_TAG)
        }
        // Sets an OK result before closing the connection.
        if (dialogId == DialogFactory.S2S_DONE_DIALOG_ID) {
            setResult(Activity.RESULT_OK)
            closeConnection()
        }
    }

    /**
     * Offline done cancels by terminating and closing the task's activities; dialog 140 refreshes
     * the bars only for a focused fillable tool; the required-fields and S2S dialogs cancel and
     * save a draft.
     */
    override fun onNegativeClick(dialogId: Int) {
        super.onNegativeClick(dialogId)
        if (dialogId == DialogFactory.OFFLINE_EDITOR_DONE_DIALOG_ID) {
            shutdownWebSocketAndFinishAffinity()
        } else if (dialogId == 120) {
            finish()
        } else if (dialogId == 140 && focusedTool != null) {
            if (focusedTool!!.isFillable) {
                updateBars(focusedTool!!)
            }
        } else if (dialogId == DialogFactory.COMPLETE_REQUIRED_FIELDS_DIALOG_ID) {
            setResult(Activity.RESULT_CANCELED)
            saveDraft()
        } else if (dialogId == DialogFactory.S2S_DONE_DIALOG_ID) {
            setResult(Activity.RESULT_CANCELED)
            saveDraft()
        }
    }

    /**
     * The view model is terminated before the activity and those below it with the same affinity
     * are finished with a cancelled result.
     */
    private fun shutdownWebSocketAndFinishAffinity() {
        viewModel.terminate()
        setResult(Activity.RESULT_CANCELED)
        finishAffinity()
    }

    /**
     * Results are passed to the pages controller together with the view model's current document.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        pagesComponentController.onActivityResult(requestCode, resultCode, data,
            viewModel.currentDocument)
    }

    /**
     * Open; marks the editor ready, then subscribes the dispatcher that holds the queued post
     * operations.
     */
    open fun onEditorReady() {
        isEditorReady = true
        postOperationsDispatcher.subscribe()
    }

    /**
     * Type 2 shows a toast (a fixed text when the message is empty) and closes the connection;
     * type 1 shows a non-cancelable access dialog; type 5 treats the connection as destroyed with
     * no event object.
     */
    fun onEvent(event: WsEvent) {
        Log.d(TAG, "onEventMainThread() called with: event = [$event]")
        when (event.type) {
            2 -> {
                Toast.makeText(applicationContext,
                    if (TextUtils.isEmpty(event.message)) "Access to Project was terminated" else event.message,
                    Toast.LENGTH_SHORT).show()
                closeConnection()
            }
            1 -> {
                val dialog: AccessDeniedDialog = AccessDeniedDialog()
                dialog.setTitle(event.message)
                dialog.setClickListener(DialogInterface.OnClickListener { _, which ->
                    when (which) {
                        // Positive asks the view model for access, negative disconnects.
                        DialogInterface.BUTTON_POSITIVE -> viewModel.receiveAccess()
                        DialogInterface.BUTTON_NEGATIVE -> viewModel.disconnect(true, true)
                    }
                })
                dialog.isCancelable = false
                dialog.show(supportFragmentManager, "accessDeniedDialog")
            }
            5 -> {
                onEventConnectionDestroyed(null)
            }
        }
    }

    /**
     * With a logged-in user the view model decides what happens; without one the screen finishes
     * at once.
     */
    protected fun onEventConnectionDestroyed(eventObject: Any?) {
        if (UserDataPreferenceHelper.getInstance(this).userData != null) {
            viewModel.eventConnectionDestroyed(eventObject)
        } else {
            finishAfterDestroyedConnection(eventObject)
        }
    }

    /**
     * Returns without finishing while the help flag is set or a fragment tagged "final_activity"
     * exists.
     */
    fun finishAfterDestroyedConnection(eventObject: Any?) {
        val isHelp =
            getSharedPreferences("HELP_PREFERENCES_NAME", MODE_PRIVATE).getBoolean(
                "HELP_LAUNCHED_SHARED_PREFS_KEY", false)
        if (isHelp) {
            return
        }
        val finalActivityDialog: Fragment? =
            supportFragmentManager.findFragmentByTag("final_activity")
        if (finalActivityDialog != null) {
            return
        }
        // A case-insensitive "forceClose" object sets an OK result carrying the
        // opened-on-another-device message before finishing.
        if (eventObject is String && eventObject.equals("forceClose", ignoreCase = true)) {
            val intent: Intent = Intent()
            intent.putExtra("forceClose", getString(R.string.opened_on_another_device))
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    /**
     * Non-cancelable; the OK button only dismisses it.
     */
    private fun showFinishActivityDialog() {
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setMessage(R.string.alert_dialog_cant_open_file)
            .setPositiveButton(R.string.btn_ok) { _, _ -> }
            .create().show()
    }

    open fun closeConnection() {
        viewModel.disconnect(false, false)
    }

    /**
     * Operations are stored only when the subclass supports offline data and the screen is not
     * finishing.
     */
    override fun saveMessage(initialReceivedOperations: List<com.dratavo.protocol.Operation>, operation: Operation?) {
        if (hasOfflineData() && !isFinishing) {
            viewModel.saveMessage(initialReceivedOperations, operation)
        }
    }

    /**
     * Returns false so the long click is not reported as consumed.
     */
    override fun onLongClick(draggedView: View): Boolean {
        pagesComponentController.onLongClick(draggedView)
        return false
    }

    fun searchMode(view: View) {
    }

    fun showSpellPopup(view: View) {
    }

    /**
     * Only L2F yields a dialog shown here; the other types act directly and give null, and the
     * toast is hidden in every case.
     */
    protected fun onDoneDialog(type: DoneDialogType) {
        trackEditorAction("editor_event", "editor_done_btn_click")
        val dialog: BaseDialogFragment? =
            when (type) {
                DoneDialogType.SIMPLE -> {
                    showEditorDoneDialog()
                    null
                }
                DoneDialogType.S2S   -> {
                    DialogFactory.showS2SDoneDialog(supportFragmentManager, this)
                    null
                }
                DoneDialogType.S2S_UNCOMPLETED -> {
                    DialogFactory.showCompleteTheRequiredFieldsDialog(supportFragmentManager, this)
                    null
                }
                DoneDialogType.L2F   -> L2FDialogFragment()
                // Calls the parent's back handling directly, skipping this class's override and
                // its done flow.
                DoneDialogType.NO_SOCKET -> {
                    super.onBackPressed()
                    null
                }
                DoneDialogType.BLANK -> {
                    handleBlankUser()
                    null
                }
                else                 -> null
            }
        pagesComponentController.hideToast()
        if (dialog != null) {
            dialog.show(supportFragmentManager, "doneDialog")
        }
    }

    /**
     * Online shows the subclass's done dialog; with internet but not online the view model saves,
     * reconnects and then shows it; with no internet the offline variant is shown.
     */
    private fun showEditorDoneDialog() {
        if (isOnline) {
            showDoneDialog(EDITOR_DONE_DIALOG_TAG)
        } else if (hasInternetConnection()) {
            viewModel.saveOperationsConnectSocketShowDoneDialog(this)
        } else {
            showOfflineEditorDoneDialog()
        }
    }

    /**
     * No-op by default; subclasses show their own done dialog.
     */
    protected open fun showDoneDialog(tag: String?) {}
    private fun showOfflineEditorDoneDialog() {
        DialogFactory.showOfflineEditorDoneDialog(supportFragmentManager, this,
            OFFLINE_EDITOR_DONE_DIALOG_TAG)
    }

    /**
     * Default hands the done step to the application.
     */
    protected open fun handleBlankUser() {
        onOpenedOtherActivity = true
        (application as EditorInterface).onDone(this)
    }

    /**
     * The first resume only arms canReconnect, unless the help flag forces a connect; later
     * resumes reconnect.
     */
    override fun onPostResume() {
        super.onPostResume()
        val isHelp =
            getSharedPreferences("HELP_PREFERENCES_NAME", MODE_PRIVATE).getBoolean(
                "HELP_LAUNCHED_SHARED_PREFS_KEY", false)
        if (canReconnect || isHelp) {
            connectFromPostResume()
        }
        canReconnect = true
    }

    /**
     * Connects only while the state is ONLINE.
     */
    open fun connectFromPostResume() {
        if (state == EditorState.ONLINE) {
            viewModel.connect(this)
        }
    }

    override fun onPause() {
        super.onPause()
        pagesComponentController.hideToast()
    }

    /**
     * Offline-capable subclasses switch to OFFLINE; otherwise a blocking dialog is shown until the
     * connection returns.
     */
    override fun onConnectionLost() {
        if (hasOfflineData()) {
            viewModel.setEditorState(EditorState.OFFLINE)
        } else {
            DialogFactory.showBlockableFragmentDialog(this, supportFragmentManager)
        }
    }

    /**
     * Offline-capable subclasses move to OFFLINE_WITH_INTERNET and let the user retry; otherwise
     * the blocking dialog is removed and the socket reconnects.
     */
    override fun onConnectionSuccess() {
        if (hasOfflineData()) {
            viewModel.setEditorState(EditorState.OFFLINE_WITH_INTERNET)
        } else {
            DialogFactory.hideBlockableFragmentDialog(supportFragmentManager)
            connectWsSocket()
        }
    }

    private fun connectWsSocket() {
        viewModel.connect(this)
    }

    /**
     * Both banners are hidden before the view model saves operations and connects.
     */
    private fun saveOperationsAndConnectSocket() {
        setConnectedVisibility(View.GONE)
        setOfflineModeVisibility(View.GONE)
        viewModel.saveOperationsAndConnectSocket(this)
    }

    /**
     * Showing one banner hides the other; hiding never calls back, so the mutual calls stop after
     * one step.
     */
    private fun setOfflineModeVisibility(visibility: Int) {
        offlineModeRelativeLayout?.visibility = visibility
        if (visibility == View.VISIBLE) {
            setConnectedVisibility(View.GONE)
        }
    }

    private fun setConnectedVisibility(visibility: Int) {
        connectedRelativeLayout?.visibility = visibility
        if (visibility == View.VISIBLE) {
            setOfflineModeVisibility(View.GONE)
        }
    }

    /**
     * Tools are reattached when the help flag is set or the subclass asks; the flag is reset so
     * this happens once per help launch.
     */
    private fun onWSConnected(wsConnectedData: WsConnectedData) {
        val shouldAttachTools: Boolean = getSharedPreferences("HELP_PREFERENCES_NAME",
            MODE_PRIVATE).getBoolean("HELP_LAUNCHED_SHARED_PREFS_KEY", false) || shouldAttachTools()
        if (shouldAttachTools) {
            getSharedPreferences("HELP_PREFERENCES_NAME", MODE_PRIVATE).edit()
                .putBoolean(
                "HELP_LAUNCHED_SHARED_PREFS_KEY", false).apply()
            pagesComponentController.currentOverlayView?.attachTools()
            pagesComponentController.notifyAdapterDataSetChanged()
        }
        saveCounter(0)
        dismissLoading()
        // With offline data, the state is restored to ONLINE if needed, initial tools are
        // converted to operations, and a pending done-dialog runnable is posted.
        if (hasOfflineData()) {
            if (!isOnline) {
                viewModel.setEditorState(EditorState.ONLINE)
            }
            viewModel.convertInitialToolsToOperations(wsConnectedData.initialReceivedOperations,
                wsConnectedData.tools, wsConnectedData.auth3, wsConnectedData.destroyOffline)
            if (showDoneDialogRunnable != null) {
                Handler().post(showDoneDialogRunnable!!)
            }
        }
    }

    open fun shouldAttachTools(): Boolean {
        return false
    }

    /**
     * Only a change from CONNECTING to ONLINE shows the connected banner, which is hidden again
     * after 3000 ms.
     */
    private fun handleOfflineHeaders(oldState: EditorState) {
        if (oldState == EditorState.CONNECTING && state == EditorState.ONLINE) {
            //show connected
            setConnectedVisibility(View.VISIBLE)
            Handler().postDelayed({ setConnectedVisibility(View.GONE) }, 3000)
        }
    }

    /**
     * With internet, the offline done dialog is closed and, if not yet online, the banner offers a
     * retry; without internet, an open done dialog gets the offline variant and the banner shows
     * offline mode with no retry.
     */
    private fun checkIsOnline() {
        if (hasInternetConnection()) {
            if (isDialogShowing(OFFLINE_EDITOR_DONE_DIALOG_TAG)) {
                dismissDialog(OFFLINE_EDITOR_DONE_DIALOG_TAG)
            }
            if (!isOnline) {
                if (state == EditorState.OFFLINE_WITH_INTERNET) {
                    setOfflineModeVisibility(View.VISIBLE)
                }
                if (onlineAvailableTextView != null && tryConnectTextView != null) {
                    onlineAvailableTextView!!.text = getString(R.string.online_available)
                    tryConnectTextView?.visibility = View.VISIBLE
                }
            }
        } else {
            if (isDialogShowing(EDITOR_DONE_DIALOG_TAG)) {
                showOfflineEditorDoneDialog()
            }
            setOfflineModeVisibility(View.VISIBLE)

            if (onlineAvailableTextView != null && tryConnectTextView != null) {
                onlineAvailableTextView!!.text = getString(R.string.offline_mode)
                tryConnectTextView?.visibility = View.GONE
            }
        }
        // Tool status, tracking and the first-time offline dialog run for both branches.
        handleOfflineToolsStatus()
        trackOffline(hasInternetConnection())
        showOfflineFirstTimeDialog(hasInternetConnection())
    }

    /**
     * Dismisses the underlying Dialog only when it is showing; a missing tag does nothing.
     */
    private fun dismissDialog(tag: String) {
        val dialog: DialogFragment? =
            supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
        if (dialog != null && dialog.dialog != null && dialog.dialog!!.isShowing) {
            dialog.dialog!!.dismiss()
        }
    }

    private fun isDialogShowing(tag: String): Boolean {
        val dialog: DialogFragment? =
            supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
        return dialog != null && dialog.dialog != null && dialog.dialog!!.isShowing
    }

    private fun setToolbarItemsOnlineStatus(status: Boolean) {
        barsController.setIsOnline(status)
    }

    /**
     * Both the help view and the toolbar follow isOnline, so OFFLINE_WITH_INTERNET still marks
     * them offline.
     */
    private fun handleOfflineToolsStatus() {
        setHelpViewOnlineStatus(isOnline)
        setToolbarItemsOnlineStatus(isOnline)
    }

    /**
     * Offline puts a foreground drawable over the help button; online removes it.
     */
    private fun setHelpViewOnlineStatus(isOnline: Boolean) {
        if (helpView != null) {
            if (isOnline) {
                helpView?.foreground = null
            } else {
                helpView?.foreground =
                    ContextCompat.getDrawable(this, R.drawable.version_panel_button_foreground)
            }
        }
    }

    /**
     * Runs only without internet and for a logged-in user; the prefs file name includes the user
     * id, so each user gets the dialog once.
     */
    private fun showOfflineFirstTimeDialog(hasInternet: Boolean) {
        if (!hasInternet) {
            val userData: LoginResponse = UserDataPreferenceHelper.getInstance(this).userData ?: return
            val prefs: SharedPreferences =
                getSharedPreferences(OFFLINE_PREFS + userData.userId, Context.MODE_PRIVATE)
            val isFirstTime: Boolean = prefs.getBoolean(OFFLINE_IS_FIRST_TIME, true)
            if (isFirstTime) {
                // The dialog waits for the first page-loaded emission. Being a ReplaySubject, it
                // also fires if a page was already loaded. The flag is cleared only when the
                // dialog is actually shown, and once cleared no later call or page shows it again.
                compositeDisposable.add(onPageLoadedReplaySubject.filter { prefs.getBoolean(OFFLINE_IS_FIRST_TIME, true) }.subscribe(
                    { _: Boolean? ->
                        prefs.edit().putBoolean(OFFLINE_IS_FIRST_TIME, false).apply()
                        DialogFactory.showFirstTimeOfflineDialog(supportFragmentManager, this,
                            OFFLINE_FIRST_TIME_DIALOG_TAG)
                    },
                    { throwable: Throwable? ->
                        Log.e(
                            "showFirstOffline",
                            "onSubscribeError")
                    }
                )
                )
            }
        }
    }

    /**
     * A null or empty message falls back to the default not-available-offline text.
     */
    fun showOfflineDialog(message: String?, requestCode: Int) {
        var message: String? = message
        if (TextUtils.isEmpty(message)) {
            message = getString(R.string.selected_tool_not_available_while_offline)
        }
        val title: String = getString(R.string.offline_mode)
        DialogFactory.showOfflineDialog(supportFragmentManager, message, title, requestCode)
    }

    override fun onOpen(keyboardHeight: Int) {
        barsController.onKeyboardOpen(keyboardHeight)
    }

    override fun onClose() {
        barsController.onKeyboardClose()
    }

    /**
     * Exposes the view model's tool list to the to-do view.
     */
    override fun getTools(): MutableList<Tool>? {
        return viewModel.tools
    }

    /**
     * Radio buttons in the same group are unchecked and those with the same name follow isSelected
     * before the bars refresh.
     */
    override fun onCheckMarkUpdate(tool: Tool, isSelected: Boolean) {
        pagesComponentController.currentOverlayView?.uncheckOtherRadioButtonsFromGroup(tool)
        pagesComponentController.currentOverlayView?.checkRadiotoolsWithSameName(tool, isSelected)
        updateBars(tool)
    }

    override fun saveToolsDefaults(defaultsContainer: DefaultsSetting.DefaultsContainer) {
        DefaultsSettingsHelper.saveDefaults(this, defaultsContainer)
    }

    /**
     * The current overlay's width and height, or null when there is no overlay.
     */
    override fun getOverlaySizes(): Point? {
        if (pagesComponentController.currentOverlayView != null) {
            return Point(
                pagesComponentController.currentOverlayView?.correctWidth!!,
                pagesComponentController.currentOverlayView?.correctHeight!!
            )
        }
        return null
    }

    /**
     * The runnable clears its own reference before asking for the done dialog, so one arming shows
     * it once.
     */
    fun initDoneDialogRunnable() {
        showDoneDialogRunnable = Runnable {
            showDoneDialogRunnable = null
            viewModel.showDoneDialog()
        }
    }

    /**
     * Asserts the layout was found in onCreate.
     */
    fun showConnectedLayout() {
        connectedRelativeLayout!!.visibility = View.VISIBLE
    }

    /**
     * Default false: without offline data, a lost connection blocks the screen and saveMessage
     * stores nothing.
     */
    open fun hasOfflineData(): Boolean {
        return false
    }

    abstract fun initViewModel(savedInstanceState: Bundle?): EditorViewModel
    open fun onShowLogin() {}
    open fun trackEditorAction(category: String?, event: String?) {}
    protected open fun trackOffline(isOnline: Boolean) {}

    /**
     * Counts ready calls from the built components; onEditorReady fires when the count reaches
     * exactly 2, and later calls do not fire it again.
     */
    inner class ComponentObserverImpl : ComponentObserver {
        private val COMPONENTS_NEED_TO_BE_LOADED = 2
        private var componentsCounter = 0
        override fun ready() {
            componentsCounter += 1
            if (componentsCounter == COMPONENTS_NEED_TO_BE_LOADED) {
                onEditorReady()
            }
        }
    }

    companion object {
        const val PROJECT_JSON = "PROJECT_JSON"
        const val TOOL_FOCUSED_KEY = "TOOL_FOCUSED_KEY"
        const val LOGOUT = "LOGOUT"
        const val CLIENT_ID_KEY = "CLIENT_ID_KEY"
        private const val OFFLINE_PREFS = "offlinePrefs"
        private const val OFFLINE_IS_FIRST_TIME = "isFirstTime"
        private const val OFFLINE_FIRST_TIME_DIALOG_TAG = "offlineFirstTimeDialogTag"
        private const val EDITOR_DONE_DIALOG_TAG = "editorDoneDialogTag"
        private const val OFFLINE_EDITOR_DONE_DIALOG_TAG = "offlineEditorDoneDialogTag"
        const val HELP_ACTIVITY_REQUEST_CODE = 167

        /**
         * Sets the view action, a file URI with a custom MIME type, the project id as a
         * one-element array under EXTRA_UID and the user id; JvmOverloads also gives Java callers
         * a version without projectJson.
         */
        @JvmStatic
        @JvmOverloads
        fun setCommonArgumentsForEditorIntent(
            intent: Intent,
            projectId: String,
            userId: String,
            file: File,
            projectJson: String? = null
        ) {
            intent.action = Intent.ACTION_VIEW
            intent.setDataAndType(Uri.fromFile(file),
                "application/pdffillereditor")
            intent.putExtra(Intent.EXTRA_UID, arrayOf<String?>(projectId))
            intent.putExtra(CLIENT_ID_KEY, userId)
            intent.putExtra(PROJECT_JSON, projectJson)
        }
    }
}
