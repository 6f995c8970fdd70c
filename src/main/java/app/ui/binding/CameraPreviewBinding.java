package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

/**
 * Camera screen: a CameraX PreviewView and seven numbered ImageViews under a FrameLayout root.
 * getRoot returns the frame, so the preview is reached only through previewView.
 */
public final class CameraPreviewBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ImageView imageOne;

    public final ImageView imageTwo;

    public final ImageView imageThree;

    public final ImageView imageFour;

    public final ImageView imageFive;

    public final ImageView imageSix;

    public final ImageView imageSeven;

    public final PreviewView previewView;

    public CameraPreviewBinding(FrameLayout rootView, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, ImageView imageFive, ImageView imageSix, ImageView imageSeven, PreviewView previewView){
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.imageSeven = imageSeven;
        this.previewView = previewView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
