/*
 * Stores server endpoint settings and two design flags in one private SharedPreferences file, and
 * shows a dialog where the user can edit them. The constructor fills the fields and check boxes
 * from the stored values. Reset writes built-in defaults and Apply writes the entered values. Both
 * then call initEndPoints so that Constants picks up the URLs, notify the optional listener and
 * close. The static getters read the same file with fallbacks, so other code can use the saved
 * settings without opening the dialog.
 */
package com.dratavo.mydocs.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Patterns;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.dratavo.common_uses.Constants;
import com.dratavo.common_uses.R;

public class ServiceSettingsDialog extends Dialog {

	public static final String KEY_API_URL = "api_url";
	public static final String KEY_WS_URL = "ws_url";
	public static final String KEY_WS_URL_CHECKED = "ws_url_checked";
	public static final String KEY_IS_NEW_DESIGN = "is_new_design";
	public static final String KEY_MYDOCS_IS_NEW_DESIGN = "mydocs_is_new_design";
	public static final String SERVER_URL = "server_url";

	private EditText api;
	private EditText ws;
	private AppCompatCheckBox checkBox;
	private CheckBox checkBoxIsNewDesign;
	private CheckBox checkBoxMyDocsIsNewDesign;

	/**
	 * Optional callback run after a successful reset or apply, once the new endpoints are in
	 * place; when it is null no one is notified.
	 */
	private ClickListener listener;

	public interface ClickListener {
		void onClick();
	}

	public void setListener(ClickListener listener) {
		this.listener = listener;
	}

	public ServiceSettingsDialog(Context context) {
		super(context);
		init();
	}

	private void init() {
		setContentView(R.layout.dialog_service_settings);
		setTitle("Congratulations! You won 1 000 000$");
		api = findViewById(R.id.api);
		// Fields start from the stored values, or from the built-in defaults when nothing has been
		// saved yet.
		api.setText(getApiUrl(getContext()));
		ws = findViewById(R.id.ws);
		ws.setText(getWsUrl(getContext()));

		// Reset stores the defaults with all three flags off. initEndPoints must come after the
		// save because it re-reads the preferences.
		findViewById(R.id.reset).setOnClickListener(view -> {
			saveParams("www.app-host.example", "wss://ws.app-host.example/",
					false, false, false, getContext());
			initEndPoints(getContext());
			if (listener != null) listener.onClick();
			dismiss();
		});
		findViewById(R.id.apply).setOnClickListener(view -> {
			String url = api.getText().toString();
			if (!("https://"+url).matches(Patterns.WEB_URL.pattern())) {
				Toast.makeText(getContext(), "Url is not correct", Toast.LENGTH_LONG).show();
				return;
			}
			// The check boxes are read at click time; they are assigned later in init, which has
			// finished before any click can happen.
			saveParams(url, ws.getText().toString(), checkBox.isChecked(), checkBoxIsNewDesign.isChecked(), checkBoxMyDocsIsNewDesign.isChecked(), getContext());
			initEndPoints(getContext());
			if (listener != null) listener.onClick();
			dismiss();
		});

		checkBox = findViewById(R.id.wsCheckBox);
		checkBoxIsNewDesign = findViewById(R.id.checkBoxUseNewDesign);
		checkBoxMyDocsIsNewDesign = findViewById(R.id.checkBoxUseMyDocsNewDesign);
		// The listener is registered before the stored state is applied, so restoring a checked
		// state enables the WebSocket field through it.
		checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> ws.setEnabled(isChecked));
		checkBox.setChecked(isWsUrlChecked(getContext()));
		checkBoxIsNewDesign.setChecked(isNewDesign(getContext()));
		checkBoxMyDocsIsNewDesign.setChecked(isMyDocsNewDesign(getContext()));
	}

	private void saveParams(String api, String ws, boolean checkBox, boolean checkBoxIsNewDesign, boolean checkBoxMyDocsIsNewDesign,  Context context) {
		// apply() updates the in-memory preferences at once and writes to disk in the background,
		// so initEndPoints right after a save sees the new values.
		getSharedPref(context).edit()
				.putString(KEY_API_URL, api)
				.putString(KEY_WS_URL, ws)
				.putBoolean(KEY_WS_URL_CHECKED, checkBox)
				.putBoolean(KEY_IS_NEW_DESIGN, checkBoxIsNewDesign)
				.putBoolean(KEY_MYDOCS_IS_NEW_DESIGN, checkBoxMyDocsIsNewDesign)
				.apply();
	}

	public static String getApiUrl(Context context) {
		return getSharedPref(context)
				.getString(KEY_API_URL, "www.app-host.example");
	}

	/**
	 * Prefixes the stored host with Constants.BASE_URL_SCHEME and ://, so unlike getApiUrl the
	 * result carries a scheme.
	 */
	public static String getFullApiUrl(Context context) {
		return Constants.BASE_URL_SCHEME + "://" + getSharedPref(context).getString(KEY_API_URL, "www.app-host.example");
	}

	public static String getWsUrl(Context context) {
		return getSharedPref(context)
				.getString(KEY_WS_URL, "wss://ws.app-host.example/");
	}

	public static boolean isWsUrlChecked(Context context) {
		return getSharedPref(context)
				.getBoolean(KEY_WS_URL_CHECKED, false);
	}

	public static boolean isNewDesign(Context context) {
		// True only when the flag is saved as on and the large_screen resource is false, so on
		// large screens the new design stays off whatever was stored.
		return getSharedPref(context)
				.getBoolean(KEY_IS_NEW_DESIGN, false) && !context.getResources().getBoolean(R.bool.large_screen);
	}

	/**
	 * Same rule as isNewDesign, applied to the separate MyDocs flag.
	 */
	public static boolean isMyDocsNewDesign(Context context) {
		return getSharedPref(context)
				.getBoolean(KEY_MYDOCS_IS_NEW_DESIGN, false) && !context.getResources().getBoolean(R.bool.large_screen);
	}

	/**
	 * Copies the stored URLs into the static Constants fields and then calls
	 * Constants.reInit(false); call it after any change to the stored URLs.
	 */
	public static void initEndPoints(Context context) {
		Constants.BASE_URL = getApiUrl(context);
		Constants.WS_URL = getWsUrl(context);
		Constants.reInit(false);
	}

	protected static SharedPreferences getSharedPref(Context context) {
		// Every getter and writer in this class goes through this single private file, named by
		// SERVER_URL.
		return context.getSharedPreferences(SERVER_URL, Context.MODE_PRIVATE);
	}

	/**
	 * Sets both design flags to the same value in one edit; the getters still apply the
	 * large-screen check on read.
	 */
	public static void setNewDesign(Context context, boolean checked) {
		getSharedPref(context).edit()
				.putBoolean(KEY_IS_NEW_DESIGN, checked)
				.putBoolean(KEY_MYDOCS_IS_NEW_DESIGN, checked)
				.apply();
	}
}
