/*
 * Wires RequestedDataActivity's view fields and panel click handlers to its layout and undoes that
 * in unbind. The constructor looks up each required view by id and stores it in the activity's
 * package-private fields. It gives close_panel, google_drive, gallery and camera debounced
 * listeners that call the matching activity methods. unbind nulls those fields and removes the
 * listeners, and it can be called only once.
 */
package com.dratavo.l2f;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RequestedDataActivity_ViewBinding implements Unbinder {
	/**
	 * Becomes null in unbind; that null is how a second unbind is detected.
	 */
	private RequestedDataActivity target;

	private View closePanelView;
	private View googleDriveView;
	private View galleryView;
	private View cameraView;

	public RequestedDataActivity_ViewBinding(RequestedDataActivity target) {
		// Uses the window's decor view as the root, so any id in the content layout can be found.
		this(target, target.getWindow().getDecorView());
	}

	public RequestedDataActivity_ViewBinding(final RequestedDataActivity target, View source) {
		this.target = target;

		View view;
		// Each required lookup fails with an exception when the id is missing from the layout or
		// the view has another type.
		target.bottomPanel = Utils.findRequiredViewAsType(source, R.id.bottom_panel, "field 'bottomPanel'", LinearLayout.class);
		target.additionalContainer = Utils.findRequiredViewAsType(source, R.id.additional_container, "field 'additionalContainer'", ViewGroup.class);
		target.doneButton = Utils.findRequiredViewAsType(source, R.id.done, "field 'doneButton'", Button.class);
		target.root = Utils.findRequiredView(source, R.id.fragment_content, "field 'root'");
		target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
		// The clicked view is kept so unbind can remove its listener later.
		view = Utils.findRequiredView(source, R.id.close_panel, "method 'closePanel'");
		closePanelView = view;
		// DebouncingOnClickListener ignores further clicks until the current one has been handled,
		// so one tap starts one action.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.closePanel();
			}
		});
		view = Utils.findRequiredView(source, R.id.google_drive, "method 'googleDrive'");
		googleDriveView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.googleDrive();
			}
		});
		view = Utils.findRequiredView(source, R.id.gallery, "method 'gallery'");
		galleryView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.gallery();
			}
		});
		view = Utils.findRequiredView(source, R.id.camera, "method 'camera'");
		cameraView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.camera();
			}
		});
	}

	@Override
	public void unbind() {
		RequestedDataActivity target = this.target;
		// A second call throws, because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Views are released first, and then each button loses its listener so it no longer points
		// at the activity.
		target.bottomPanel = null;
		target.additionalContainer = null;
		target.doneButton = null;
		target.root = null;
		target.scrollView = null;

		closePanelView.setOnClickListener(null);
		closePanelView = null;
		googleDriveView.setOnClickListener(null);
		googleDriveView = null;
		galleryView.setOnClickListener(null);
		galleryView = null;
		cameraView.setOnClickListener(null);
		cameraView = null;
	}
}
