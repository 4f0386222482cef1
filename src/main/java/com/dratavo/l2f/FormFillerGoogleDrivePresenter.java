package com.dratavo.l2f;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dratavo.common_uses.utils.cloud_items.AdapterItem;
import com.dratavo.common_uses.utils.cloud_items.CloudItem;
import com.dratavo.stubdrive.DriveClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Browses Google Drive after a Google sign-in: folders open, back goes up (and closes the explorer
 * at the top), a picked file is copied to the cache folder and attached.
 */
public class FormFillerGoogleDrivePresenter {

    private static final int REQUEST_CODE_SIGN_IN = 1236;
    private static final String FOLDERS = "folders";
    private static final long MAX_FILE_SIZE = 15728640L;

    private final Activity activity;
    private final GoogleSignInClient signInClient;
    private final DriveClient driveClient;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private GoogleDriveView view;
    /** The ids of the folders opened from the top down; empty at the top. */
    private ArrayList<String> folders = new ArrayList<>();

    public FormFillerGoogleDrivePresenter(Activity activity) {
        this.activity = activity;
        signInClient = GoogleSignIn.getClient(activity,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());
        driveClient = new DriveClient(activity);
    }

    public void attachView(GoogleDriveView view) {
        this.view = view;
    }

    public void detachView() {
        compositeDisposable.clear();
        view = null;
    }

    /**
     * Lists the current folder when an account is signed in; otherwise opens the sign-in screen,
     * whose result comes back through onActivityResult. The listing is posted so that it starts
     * after the explorer fragment the caller adds next is in place.
     */
    public void startSignIn() {
        if (GoogleSignIn.getLastSignedInAccount(activity) != null) {
            new Handler(Looper.getMainLooper()).post(this::showFolder);
        } else {
            activity.startActivityForResult(signInClient.getSignInIntent(), REQUEST_CODE_SIGN_IN);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SIGN_IN) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && GoogleSignIn.getSignedInAccountFromIntent(data).isSuccessful()) {
            showFolder();
        } else {
            view.onCancel();
        }
    }

    public Bundle getHandler() {
        Bundle handler = new Bundle();
        handler.putStringArrayList(FOLDERS, new ArrayList<>(folders));
        return handler;
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Bundle handler = savedInstanceState.getParcelable(RequestedDataActivity.TAG_HANDLER);
        if (handler != null && handler.getStringArrayList(FOLDERS) != null) {
            folders = handler.getStringArrayList(FOLDERS);
            // The activity's destroy logged the account out, so this usually asks for sign-in again.
            startSignIn();
        }
    }

    public void onFolderClick(CloudItem item) {
        folders.add(item.id);
        showFolder();
    }

    public void onBackButtonClicked() {
        if (folders.isEmpty()) {
            view.closeFragment();
        } else {
            folders.remove(folders.size() - 1);
            showFolder();
        }
    }

    /**
     * Files over 15 MB, the attachment limit, are refused.
     */
    public void onFileClick(CloudItem item) {
        compositeDisposable.add(Single.fromCallable(() -> driveClient.download(item.id, activity.getCacheDir()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    if (file.length() > MAX_FILE_SIZE) {
                        file.delete();
                        view.onError(activity.getString(R.string.fl2f_attachment_size_limit));
                    } else {
                        view.setFile(file);
                        view.closeFragment();
                    }
                }, this::showError));
    }

    public void logout() {
        compositeDisposable.clear();
        folders.clear();
        signInClient.signOut();
    }

    private void showFolder() {
        String folder = folders.isEmpty() ? "" : folders.get(folders.size() - 1);
        compositeDisposable.add(Single.fromCallable(() -> {
                    List<AdapterItem> items = new ArrayList<>();
                    for (DriveClient.Entry entry : driveClient.list(folder)) {
                        items.add(new CloudItem(entry.id, entry.name, entry.folder));
                    }
                    return items;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> view.showItems(items), this::showError));
    }

    private void showError(Throwable throwable) {
        view.onError(throwable.getMessage());
    }
}
