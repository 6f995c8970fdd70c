// Stand-in for the Advance AI liveness SDK's LivenessView (device-side SDK, not served by Maven Central).
// The real view runs the camera and a face model; this one keeps the detection state, the sound switch and
// the helpers LivenessFragment releases, and runs the SDK's authorisation step, which always refuses here.
package ai.advance.liveness.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import ai.advance.common.IMediaPlayer;
import ai.advance.common.utils.SensorUtil;
import ai.advance.liveness.lib.impl.LivenessCallback;

public class LivenessView extends FrameLayout {
    public IMediaPlayer mIMediaPlayer;
    public SensorUtil mSensorUtil;
    public Detector mDetector;
    public LivenessCallback mLivenessCallback;
    public Handler mHandler;
    public ArrayList<Detector.DetectionType> mDetectionTypes;
    /** Index of the running action in mDetectionTypes, -1 before detection starts. */
    int mActionIndex = -1;
    /** Set once every action passed; the face data can then be fetched. */
    boolean mDetectionSuccess;
    String mLivenessId;
    String mLivenessBase64Str;

    public LivenessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Detector.DetectionType getCurrentDetectionType() {
        if (mDetectionTypes == null || mActionIndex < 0 || mActionIndex >= mDetectionTypes.size()) {
            return null;
        }
        return mDetectionTypes.get(mActionIndex);
    }

    public void setSoundPlayEnable(boolean enable) {
        IMediaPlayer.playEnable = enable;
    }

    /**
     * Starts a detection with the given action order (shuffled when asked). The callback gets the
     * init events first if it is also a Detector.DetectorInitCallback.
     */
    public synchronized void startDetection(LivenessCallback callback, boolean shuffle, Detector.DetectionType... types) {
        mLivenessCallback = callback;
        mDetectionTypes = new ArrayList<>(Arrays.asList(types));
        if (shuffle) {
            Collections.shuffle(mDetectionTypes);
        }
        mHandler = new Handler(Looper.getMainLooper());
        mIMediaPlayer = new IMediaPlayer(getContext());
        mSensorUtil = new SensorUtil(getContext());
        mDetector = new Detector(callback);
        if (callback instanceof Detector.DetectorInitCallback) {
            final Detector.DetectorInitCallback initCallback = (Detector.DetectorInitCallback) callback;
            initCallback.onDetectorInitStart();
            final String failed = GuardianLivenessDetectionSDK.checkAuth();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    initCallback.onDetectorInitComplete(failed == null, failed, failed);
                }
            });
        }
    }

    /** The stand-in opens no camera, so there is nothing to stop; the running action ends. */
    public synchronized void stopCamera() {
        mActionIndex = -1;
    }

    public synchronized boolean isLivenessDataReady() {
        return mDetectionSuccess;
    }
}
