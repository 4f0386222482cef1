package com.dratavo.l2f;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.dratavo.common_uses.EditorInterface;
import com.dratavo.common_uses.mvp_base.BasePresenter;
import com.dratavo.l2f.data.DataManager;
import com.dratavo.mydocs.fragments.ServiceSettingsDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the application context for code without a Context at hand, and one presenter per class
 * for screens that outlive their activity instance.
 */
public class FormFillerApplication extends Application implements EditorInterface {

    private static Context appContext;

    private final Map<Class<?>, BasePresenter<?>> presenters = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // Constants carry the stored host for the URLs built outside Retrofit (attachment upload).
        ServiceSettingsDialog.initEndPoints(this);
    }

    public static Context getAppContext() {
        return appContext;
    }

    /** The same instance for every call with the same class; made with its no-argument constructor. */
    @SuppressWarnings("unchecked")
    public <T extends BasePresenter<?>> T getOrCreatePresenter(Class<T> presenterClass) {
        BasePresenter<?> presenter = presenters.get(presenterClass);
        if (presenter == null) {
            try {
                presenter = presenterClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(presenterClass.getName(), e);
            }
            presenters.put(presenterClass, presenter);
        }
        return (T) presenter;
    }

    /** Rebuilds the network stack, which reads the API host from the service settings again. */
    public void recreateDataManager() {
        DataManager.getInstance(this).recreate(this);
    }

    public static void logThrowable(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }

    public static boolean isDebug() {
        return (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The editor's help button opens the app's help pages. */
    @Override
    public void onHelp(Activity activity) {
        activity.startActivity(HelpPagesActivity.getIntent(activity));
    }

    /** Filling ends through the editor's L2F done dialog, not through this call. */
    @Override
    public void onDone(Activity activity) {
    }

    /** The photo goes to the app's own folder through its FileProvider, so only the camera is needed. */
    @Override
    public String[] getTakePhotoPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }

    @Override
    public int getTakePhotoPermissionNamesForSettings() {
        return R.string.common_camera_permission;
    }
}
