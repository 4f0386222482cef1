/*
 * Lets the user attach files to each requested document listed in the stored attachments JSON,
 * with one AddRequestFileView per entry of data.docs. The bottom panel offers the sources: the
 * gallery, the camera, or a Google Drive explorer fragment driven by
 * FormFillerGoogleDrivePresenter. Gallery and camera picks come back through onActivityResult and
 * reach setFile, which adds the file to the view whose tag equals activeViewTag. The active tag,
 * the camera path, the picked file lists and the presenter's handler go into the saved instance
 * state. buildAdditionalUI and onRestoreInstanceState read them back. The Done button returns
 * RESULT_OK and is disabled while any file view has active downloads.
 */
package com.dratavo.l2f;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratavo.common_uses.EditorInterface;
import com.dratavo.common_uses.PermissionRequestHandler;
import com.dratavo.common_uses.UriPathHelper;
import com.dratavo.common_uses.WsEvent;
import com.dratavo.common_uses.dialog.DialogFactory;
import com.dratavo.common_uses.utils.cloud_items.AdapterItem;
import com.dratavo.common_uses.utils.cloud_items.CloudItem;
import com.dratavo.l2f.activity.AbstractBlockableActivity;
import com.dratavo.l2f.data.StatsPreferenceHelper;

import de.greenrobot.event.EventBus;

import io.branch.referral.Branch;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestedDataActivity extends AbstractBlockableActivity
		implements AddRequestFileView.DownloadListener, GoogleDriveView {

	/**
	 * Bundle keys for activeViewTag and mCurrentPhotoPath; each view's file list is saved under
	 * its own doc id instead.
	 */
	private static final String ACTIVE_VIEW_TAG = "activeViewTag";
	private static final String CURRENT_PHOTO_PATH = "currentPhotoPath";
	/**
	 * Fragment tag of the Drive explorer; onBackPressed, onRestoreInstanceState, showItems,
	 * closeFragment and fireInFragments all find the fragment by it.
	 */
	private static final String TAG = "cloud";
	/**
	 * Bundle key under which the presenter's handler parcelable is written in onSaveInstanceState.
	 */
	public static final String TAG_HANDLER = "HANDLER";

	@BindView(R.id.bottom_panel) LinearLayout bottomPanel;
	@BindView(R.id.additional_container) ViewGroup additionalContainer;
	@BindView(R.id.done) Button doneButton;
	@BindView(R.id.fragment_content) View root;
	@BindView(R.id.scrollView) ScrollView scrollView;
	public static final int ACTIVITY_USER_ATTACHMENT = 1235;
	/**
	 * Request codes matched in onActivityResult after the presenter and the tagged fragment have
	 * already seen the result.
	 */
	final int REQUEST_CODE_GALLERY = 1;
	final int REQUEST_CODE_CAMERA = 2;

	/**
	 * Doc id of the view that receives the next gallery or camera file; buildAdditionalUI defaults
	 * it to the first doc and setActiveViewTag changes it.
	 */
	private String activeViewTag;
	/**
	 * Path of the temp file given to the camera; it is saved with the instance state so the camera
	 * result can still be read after the activity is recreated.
	 */
	private String mCurrentPhotoPath;
	private Uri mUriPhoto;

	private PermissionRequestHandler permissionRequestHandler;

	private CompositeDisposable compositeDisposable = new CompositeDisposable();

	/**
	 * Created on demand by startGoogleDrive or onRestoreInstanceState and set back to null by
	 * onLogoutClicked; each delegating method checks for null first.
	 */
	private FormFillerGoogleDrivePresenter googleDrivePresenter;

	@OnClick(R.id.close_panel)
	void closePanel() {
		hideBottomPanel();
	}

	@OnClick(R.id.google_drive)
	void googleDrive() {
		hideBottomPanel();
		startGoogleDrive();
	}

	@OnClick(R.id.gallery)
	void gallery() {
		hideBottomPanel();
		openGallery();
	}

	@OnClick(R.id.camera)
	void camera() {
		hideBottomPanel();
		takePhotoNew();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must exist before any permission request, because onRequestPermissionsResult forwards to
		// it.
		permissionRequestHandler = new PermissionRequestHandler(this);
		// Set to true here and back to false in onDestroy, so it is true only while this screen is
		// alive.
		PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("requested_data_loaded", true).apply();
		setContentView(R.layout.activity_requested_data);

		ButterKnife.bind(this);

		// Releasing a touch on the scroll view moves focus to root; returning false leaves
		// scrolling itself untouched.
		scrollView.setOnTouchListener((view, event) -> {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				root.requestFocus();
			}
			return false;
		});

		StatsPreferenceHelper.trackEvent(StatsPreferenceHelper.EXPORT_TYPE_REQUESTED_INFO_SCREEN, this);
		findViewById(R.id.files).setVisibility(hasDocs() ? View.VISIBLE : View.GONE);

		doneButton.setOnClickListener(v -> {
			setResult(RESULT_OK);
			finish();
		});

		try {
			// On malformed JSON the error is only printed, and any views added before the failure
			// stay.
			buildAdditionalUI(savedInstanceState);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Shadows are measured after the views are added, and onStateChanged sets the initial
		// enabled state of Done.
		initShadows();
		onStateChanged();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState){
		outState.putString(ACTIVE_VIEW_TAG, activeViewTag);
		if (mCurrentPhotoPath != null) {
			outState.putString(CURRENT_PHOTO_PATH, mCurrentPhotoPath);
		}
		// Each non-empty file list is written under the view's tag, which buildAdditionalUI reads
		// back by the same doc id.
		saveFiles(outState);
		if (googleDrivePresenter != null) {
			outState.putParcelable(TAG_HANDLER, googleDrivePresenter.getHandler());
		}

		super.onSaveInstanceState(outState);
	}

	private void saveFiles(Bundle outState) {
		if (additionalContainer == null) {
			return;
		}

		// Every child is cast to AddRequestFileView, so only such views may be added to this
		// container.
		for (int i = 0; i < additionalContainer.getChildCount(); i++) {
			AddRequestFileView child = (AddRequestFileView) additionalContainer.getChildAt(i);
			ArrayList<FileId> files = child.getFiles();
			if (files != null && !files.isEmpty()) {
				outState.putSerializable((String) child.getTag(), files);
			}
		}
	}

	private void initShadows() {
		final ScrollView scrollView = findViewById(R.id.scrollView);
		final View bottomLine = findViewById(R.id.bottomLine);
		final View bottomShadow = findViewById(R.id.bottomShadow);
		final View topShadow = findViewById(R.id.topShadow);
		// The listener runs after the next layout pass and then removes itself; setFile calls
		// initShadows again so the shadows are checked anew once the content grows.
		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if (canScroll(scrollView)) {
					bottomLine.setVisibility(View.GONE);
					bottomShadow.setVisibility(View.VISIBLE);
					topShadow.setVisibility(View.VISIBLE);
				} else {
					bottomLine.setVisibility(View.VISIBLE);
					bottomShadow.setVisibility(View.GONE);
					topShadow.setVisibility(View.GONE);
				}
				// removeOnGlobalLayoutListener exists only from API 16; older devices use the
				// earlier name.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				} else {
					scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				}
			}
		});
	}

	/**
	 * For '{"message":"x"}' it returns "x", and for '[{"message":"y"}]' it returns "y", taken from
	 * the first element only; a parse error or a missing key gives "". body must not be null.
	 */
	public String getErrorMessage(String body){
		String result = "";
		try {
			if (body.startsWith("{")) {
				JSONObject object = new JSONObject(body);
				result = object.getString("message");
			} else {
				JSONArray array = new JSONArray(body);
				result = array.getJSONObject(0).getString("message");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Integer truncation decides the column count: a width of 1000 px with an item size of 270
		// px gives 3.7, which becomes 3.
		int columnCount = (int) (metrics.widthPixels / getResources().getDimension(R.dimen.upload_item_size));

		for (int i = 0; i< additionalContainer.getChildCount(); i++) {
			AddRequestFileView view = (AddRequestFileView) additionalContainer.getChildAt(i);
			// Only grid layouts are updated; any other layout manager keeps its layout.
			if (view.recView.getLayoutManager() instanceof GridLayoutManager) {
				((GridLayoutManager) view.recView.getLayoutManager()).setSpanCount(columnCount);
			}
		}
	}

	private void buildAdditionalUI(Bundle savedInstanceState) throws JSONException {
		if (savedInstanceState != null) {
			// A saved empty tag is replaced by the first doc id in the loop below.
			activeViewTag = savedInstanceState.getString(ACTIVE_VIEW_TAG, "");
			mCurrentPhotoPath = savedInstanceState.getString(CURRENT_PHOTO_PATH);
		}
		String attachments = FormFillerPreferenceHelper.getInstance().getAttachments();
		if (TextUtils.isEmpty(attachments)) {
			additionalContainer.setVisibility(View.GONE);
			return;
		}

		// The JSON must have the shape {"data":{"docs":[{"id":...,"name":...}]}}; a missing key
		// throws JSONException, which onCreate catches.
		JSONArray array = new JSONObject(attachments).getJSONObject("data").getJSONArray("docs");
		if (array.length() == 0) {
			additionalContainer.setVisibility(View.GONE);
			return;
		}

		additionalContainer.setVisibility(View.VISIBLE);

		for (int i = 0; i < array.length(); i++) {
			AddRequestFileView view = new AddRequestFileView(this);
			view.setDownloadListener(this);
			final String tag = array.getJSONObject(i).getString("id");
			if (TextUtils.isEmpty(activeViewTag) && i == 0) {
				activeViewTag = tag;
			}
			// File lists are found by doc id, so a doc whose id changed since the save starts
			// empty.
			if (savedInstanceState != null && savedInstanceState.getSerializable(tag) != null) {
				ArrayList<FileId> files = (ArrayList<FileId>) savedInstanceState.getSerializable(tag);
				if (files != null && !files.isEmpty()) {
					view.setFiles(files);
				}
			}
			// The doc id as tag is what setFile and saveFiles match against.
			view.setTag(tag);
			view.setTitle(array.getJSONObject(i).getString("name"));
			additionalContainer.addView(view);
			root.setBackgroundColor(Color.parseColor("#FFFFFF"));
		}
	}

	@Override
	public void onBackPressed() {
		// Back goes to the presenter only while the explorer fragment and a presenter both exist.
		// Otherwise it just hides the panel, and since super is not called, Back never finishes
		// the activity; only Done does.
		boolean isGoogleDrive = getSupportFragmentManager().findFragmentByTag(TAG) != null
				&& googleDrivePresenter != null;
		if (!isGoogleDrive) {
			hideBottomPanel();
		} else {
			googleDrivePresenter.onBackButtonClicked();
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// A restored explorer fragment gets a presenter again, which reopens its folder.
		if (googleDrivePresenter == null && getSupportFragmentManager().findFragmentByTag(TAG) != null) {
			googleDrivePresenter = new FormFillerGoogleDrivePresenter(this);
			googleDrivePresenter.attachView(this);
		}
		if (googleDrivePresenter != null) {
			googleDrivePresenter.onRestoreInstanceState(savedInstanceState);
		}
	}

	private void startGoogleDrive() {
		if (googleDrivePresenter == null) {
			googleDrivePresenter = new FormFillerGoogleDrivePresenter(this);
			googleDrivePresenter.attachView(this);
		}

		// Sign-in starts and the fragment is added under TAG in the same call, so later results
		// and items find it.
		googleDrivePresenter.startSignIn();
		getSupportFragmentManager()
				.beginTransaction()
				.add(R.id.fragment_content, new GoogleDriveFileExplorerFragment(), TAG)
				.commit();
		hideBottomPanel();
	}

	/**
	 * Does nothing if the panel is already visible. It hides the keyboard first, and on API 23 and
	 * up it tints the status bar with the overlay color, which hideBottomPanel resets to white.
	 */
	public void showBottomPanel() {
		if (bottomPanel.getVisibility() == View.VISIBLE) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(bottomPanel.getWindowToken(), 0);
		bottomPanel.setVisibility(View.VISIBLE);
		findViewById(R.id.overlay).setVisibility(View.VISIBLE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.req_data_overlay, null));
		}
	}

	private void hideBottomPanel() {
		if (bottomPanel.getVisibility() == View.GONE) {
			return;
		}
		findViewById(R.id.overlay).setVisibility(View.GONE);
		bottomPanel.setVisibility(View.GONE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.text_white_color, null));
		}
	}

	public void setActiveViewTag(String activeTag) {
		activeViewTag = activeTag;
	}

	/**
	 * A null activeViewTag matches no view, so the file is dropped; if two docs share an id, each
	 * of them gets the file.
	 */
	public void setFile(File file) {
		for (int i = 0; i < additionalContainer.getChildCount(); i++) {
			AddRequestFileView view = (AddRequestFileView) additionalContainer.getChildAt(i);
			if (view.getTag().equals(activeViewTag)) {
				view.addFile(file);
				initShadows();
			}
		}
	}

	private void openGallery(){
		// The first callback shows the settings dialog with the storage text; the second opens an
		// image chooser.
		permissionRequestHandler.requestPermission(
				() -> showGoToSettingsDialog(getString(R.string.external_storage_permission)),
				() -> {
					Intent intent = new Intent();
					intent.setType("image/*");
					intent.setAction(Intent.ACTION_GET_CONTENT);
					startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_CODE_GALLERY);
				},
				new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
	}

	private void takePhotoNew() {
		String deniedPermissions = getString(
				((EditorInterface) getApplication()).getTakePhotoPermissionNamesForSettings());
		permissionRequestHandler.requestPermission(
				() -> showGoToSettingsDialog(deniedPermissions),
				() -> {
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					// Without an app that can take pictures nothing happens, and no result ever
					// arrives.
					if (intent.resolveActivity(getPackageManager()) != null) {
						File photoFile = null;
						try {
							photoFile = createImageFile();
						} catch (IOException ex) {
							ex.printStackTrace();
						}

						if (photoFile != null) {
							final String AUTHORITY = "com.dratavo.l2f.fileprovider";
							// The camera writes the full image to this file URI; onActivityResult
							// then reads it through mCurrentPhotoPath, not through the returned
							// intent.
							mUriPhoto = FileProvider.getUriForFile(this, AUTHORITY, photoFile);
							intent.putExtra(MediaStore.EXTRA_OUTPUT, mUriPhoto);
							startActivityForResult(intent, REQUEST_CODE_CAMERA);
						}
					}
				},
				((EditorInterface) getApplication()).getTakePhotoPermissions()
		);
	}

	private File createImageFile() throws IOException {
		// The name is "JPEG_", a timestamp to the second and "_"; createTempFile appends generated
		// characters, so two photos taken in the same second still get different files.
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String imageFileName = "JPEG_" + timeStamp + "_";
		File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		File image = File.createTempFile(imageFileName, ".jpg", storageDir);
		mCurrentPhotoPath = image.getPath();
		return image;
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The presenter and the tagged fragment get every result, before the cancel and
		// request-code checks below.
		if (googleDrivePresenter != null) {
			googleDrivePresenter.onActivityResult(requestCode, resultCode, data);
		}
		fireInFragments(getSupportFragmentManager(), requestCode, resultCode, data);

		if (resultCode == RESULT_CANCELED) {
			return;
		}

		if ((data == null && requestCode == REQUEST_CODE_GALLERY)) {
			Toast.makeText(this, R.string.fatal_error, Toast.LENGTH_LONG).show();
			return;
		}

		if ((resultCode == RESULT_OK) && ((requestCode == REQUEST_CODE_GALLERY)
				|| (requestCode == REQUEST_CODE_CAMERA))) {
			String path = null;
			if (requestCode == REQUEST_CODE_GALLERY) {
				// The gallery path is resolved from the content URI; a null result leads to the
				// bad-URL toast.
				path = UriPathHelper.getPath(this, data.getData());
			} else if (requestCode == REQUEST_CODE_CAMERA) {
				path = mCurrentPhotoPath;
			}

			if (path == null) {
				Toast.makeText(this, R.string.error_bad_file_url, Toast.LENGTH_LONG).show();
			} else {
				File file = new File(path);
				// attachments are limited to 15 MB
				if (file.length() > 15728640L) {
					Toast.makeText(this, R.string.fl2f_attachment_size_limit, Toast.LENGTH_LONG).show();
				} else {
					setFile(file);
				}
			}
		}
	}

	/**
	 * Delivers the result only to fragments tagged TAG. For any other fragment it recurses into
	 * its child fragment manager, but it never looks inside the tagged fragment's children.
	 */
	private void fireInFragments(FragmentManager supportFragmentManager, int requestCode, int resultCode, Intent data) {
		if (supportFragmentManager.getFragments() == null) {
			return;
		}

		for (Fragment fragment : supportFragmentManager.getFragments()) {
			if (fragment == null) {
				continue;
			}

			if (fragment != null && fragment.getTag() != null && fragment.getTag().equals(TAG)) {
				fragment.onActivityResult(requestCode, resultCode, data);
			} else if (fragment.getChildFragmentManager() != null
					&& fragment.getChildFragmentManager().getFragments() != null
					&& fragment.getChildFragmentManager().getFragments().size() > 0) {
				fireInFragments(fragment.getChildFragmentManager(), requestCode, resultCode, data);
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		permissionRequestHandler.handleResult(requestCode, permissions, grantResults);
	}

	public boolean isEmailValid(String email) {
		// Null or empty input returns false before the pattern is tried.
		return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	/**
	 * Reads the same preference as buildAdditionalUI and returns true only for a non-empty docs
	 * array; unparsable JSON gives false.
	 */
	public static boolean hasDocs() {
		String attachments = FormFillerPreferenceHelper.getInstance().getAttachments();
		if (!TextUtils.isEmpty(attachments)) {
			try {
				JSONObject data = new JSONObject(attachments).getJSONObject("data");
				if (data.getJSONArray("docs").length() > 0) {
					return true;
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return false;
	}

	private boolean canScroll(ScrollView scrollView) {
		View child = scrollView.getChildAt(0);
		if (child != null) {
			int childHeight = child.getHeight();
			// Example: a height of 800 with padding 20 and 20 and a child of 760 gives 800 < 800,
			// which is false; a child of 761 makes it scrollable.
			return scrollView.getHeight() < childHeight + scrollView.getPaddingTop() + scrollView
					.getPaddingBottom();
		}
		return false;
	}

	@Override
	public void onStateChanged() {
		ViewGroup additionalContainer = findViewById(R.id.additional_container);
		if (additionalContainer != null) {
			for (int i = 0; i < additionalContainer.getChildCount(); i++) {
				View view = additionalContainer.getChildAt(i);
				if (view instanceof AddRequestFileView) {
					boolean hasActiveFiles = ((AddRequestFileView) view).hasActiveDownloads();
					if (hasActiveFiles) {
						doneButton.setEnabled(false);
						return;
					}
				}
			}
		}

		doneButton.setEnabled(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume opens a session with the intent's URI. If the referring parameters contain
		// "l2f_code", it posts a WsEvent and shows the reopen-editor dialog. onPause closes the
		// session.
		Branch.getInstance().initSession((referringParams, error) -> {
			try {
				if (error == null) {
					if (new JSONObject(referringParams.toString()).has("l2f_code")) {
                        EventBus.getDefault().post(new WsEvent(8));
                        new AlertDialog.Builder(this)
                                .setMessage(R.string.dialog_reopen_editor)
                                .setPositiveButton(R.string.btn_ok, null)
                                .create()
                                .show();
                    }
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}, getIntent().getData(), this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Branch.getInstance().closeSession();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		compositeDisposable.clear();
		// Clears the flag set in onCreate; the presenter, if any, is logged out and detached.
		PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("requested_data_loaded", false).apply();

		if (googleDrivePresenter != null) {
			googleDrivePresenter.logout();
			googleDrivePresenter.detachView();
		}
	}

	@Override
	public void showItems(List<AdapterItem> items) {
		// Items that arrive after the fragment is gone are dropped.
		GoogleDriveFileExplorerFragment fragment = (GoogleDriveFileExplorerFragment) getSupportFragmentManager()
				.findFragmentByTag(TAG);
		if (fragment != null) {
			fragment.showItems(items);
		}
	}

	@Override
	public void closeFragment() {
		GoogleDriveFileExplorerFragment fragment = (GoogleDriveFileExplorerFragment) getSupportFragmentManager()
				.findFragmentByTag(TAG);
		if (fragment != null) {
			// commitAllowingStateLoss lets the removal go through even after the state is saved,
			// where a plain commit would throw IllegalStateException.
			getSupportFragmentManager()
					.beginTransaction()
					.remove(fragment)
					.commitAllowingStateLoss();
		}
	}

	@Override
	public void onCancel() {
		closeFragment();
	}

	@Override
	public void onError(String message) {
		// The error dialog is shown first, and then the explorer is closed.
		DialogFactory.showErrorDialog(getSupportFragmentManager(), this, message);
		closeFragment();
	}

	public void onFolderClick(CloudItem model) {
		if (googleDrivePresenter != null) {
			googleDrivePresenter.onFolderClick(model);
		}
	}

	public void onFileClick(CloudItem model) {
		if (googleDrivePresenter != null) {
			googleDrivePresenter.onFileClick(model);
		}
	}

	public void onBackButtonClicked() {
		if (googleDrivePresenter != null) {
			googleDrivePresenter.onBackButtonClicked();
		}
	}

	public void onLogoutClicked() {
		if (googleDrivePresenter != null) {
			googleDrivePresenter.logout();
			// Clearing the presenter makes the next startGoogleDrive create a fresh one and keeps
			// onDestroy from logging out twice.
			googleDrivePresenter = null;
			closeFragment();
		}
	}
}
