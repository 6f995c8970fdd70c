/*
 * Binds activity_camera. inflate creates the layout without a parent, fetches seven ImageViews and
 * a CameraX PreviewView, and throws through missing as soon as one is absent. The constructor only
 * stores the views, and getRoot returns the FrameLayout root for the activity to attach. A binding
 * returned by inflate therefore always has all eight views.
 */
package com.garroto.cash.rupiah.pinjaman.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garroto.cash.rupiah.kilat.R;

/**
 * Binding for layout activity_camera: holds its root and every view with an id.
 */
public final class ActivityCameraBinding implements ViewBinding {
    public final android.widget.FrameLayout rootView;

    public final android.widget.ImageView back;

    public final android.widget.ImageView flOff;

    public final android.widget.ImageView flOn;

    public final android.widget.ImageView image;

    public final android.widget.ImageView take;

    public final android.widget.ImageView takeCan;

    public final android.widget.ImageView takeOk;

    /**
     * The CameraX preview surface; every other child field here is an ImageView.
     */
    public final androidx.camera.view.PreviewView viewFinder;

    /**
     * Seven arguments share the ImageView type, so a swap compiles and binds the wrong view. Keep
     * the order that inflate passes.
     */
    public ActivityCameraBinding(android.widget.FrameLayout rootView, android.widget.ImageView back, android.widget.ImageView flOff, android.widget.ImageView flOn, android.widget.ImageView image, android.widget.ImageView take, android.widget.ImageView takeCan, android.widget.ImageView takeOk, androidx.camera.view.PreviewView viewFinder) {
        this.rootView = rootView;
        this.back = back;
        this.flOff = flOff;
        this.flOn = flOn;
        this.image = image;
        this.take = take;
        this.takeCan = takeCan;
        this.takeOk = takeOk;
        this.viewFinder = viewFinder;
    }

    /**
     * Inflates activity_camera with no parent; a missing view fails at once with its resource name.
     */
    public static ActivityCameraBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_camera, null, false);
        // Lookups run one by one, and the first null throws at once. Later ids are never searched,
        // and only the failing one is named.
        android.widget.ImageView back = view.findViewById(R.id.back);
        if (back == null) throw missing(view, R.id.back);
        android.widget.ImageView flOff = view.findViewById(R.id.fl_off);
        if (flOff == null) throw missing(view, R.id.fl_off);
        android.widget.ImageView flOn = view.findViewById(R.id.fl_on);
        if (flOn == null) throw missing(view, R.id.fl_on);
        android.widget.ImageView image = view.findViewById(R.id.image);
        if (image == null) throw missing(view, R.id.image);
        android.widget.ImageView take = view.findViewById(R.id.take);
        if (take == null) throw missing(view, R.id.take);
        android.widget.ImageView takeCan = view.findViewById(R.id.take_can);
        if (takeCan == null) throw missing(view, R.id.take_can);
        android.widget.ImageView takeOk = view.findViewById(R.id.take_ok);
        if (takeOk == null) throw missing(view, R.id.take_ok);
        androidx.camera.view.PreviewView viewFinder = view.findViewById(R.id.view_finder);
        if (viewFinder == null) throw missing(view, R.id.view_finder);
        // The cast throws ClassCastException if the layout's root is not a FrameLayout.
        return new ActivityCameraBinding((android.widget.FrameLayout) view, back, flOff, flOn, image, take, takeCan, takeOk, viewFinder);
    }

    /**
     * Returned rather than thrown, so each call site reads throw missing(...) and the compiler
     * treats that path as ending. The message carries the id's full resource name.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
