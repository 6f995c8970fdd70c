// Stand-in for the Advance AI liveness SDK (device-side SDK, not served by Maven Central): fetches the face
// data of a finished detection on its own thread and reports to the callback on the main thread.
package ai.advance.liveness.lib;

import android.os.Handler;
import android.os.Looper;

import ai.advance.liveness.lib.impl.LivenessGetFaceDataCallback;

public class GetFaceDataRunnable implements Runnable {
    private final LivenessView view;
    private final LivenessGetFaceDataCallback callback;

    public GetFaceDataRunnable(LivenessView view, LivenessGetFaceDataCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void run() {
        final String livenessId;
        final String base64Image;
        synchronized (view) {
            livenessId = view.mDetectionSuccess ? view.mLivenessId : null;
            base64Image = view.mLivenessBase64Str;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (livenessId != null) {
                    callback.onGetFaceDataSuccess(livenessId, base64Image);
                } else {
                    callback.onGetFaceDataFailed("NO_RESPONSE");
                }
            }
        });
    }
}
