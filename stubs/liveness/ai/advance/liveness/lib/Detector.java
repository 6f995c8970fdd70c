// Stand-in for the Advance AI liveness SDK (ai.advance.liveness.lib, device-side SDK, not served by Maven
// Central): the detector's enums and init callback that LivenessFragment and LivenessView use.
package ai.advance.liveness.lib;

import ai.advance.liveness.lib.impl.LivenessCallback;

public class Detector {

    /** The actions the user is asked to do; NONE means no action is running. */
    public enum DetectionType { NONE, BLINK, MOUTH, POS_YAW }

    /** Per-frame face warnings, in the SDK's order (LivenessFragment.showTip maps them by ordinal). */
    public enum WarnCode {
        FACEMISSING, FACELARGE, FACESMALL, FACENOTCENTER, FACENOTFRONTAL, FACENOTSTILL,
        WARN_MULTIPLEFACES, WARN_EYE_OCCLUSION, WARN_MOUTH_OCCLUSION, FACECAPTURE, FACEINACTION
    }

    /** Why a running detection stopped. */
    public enum DetectionFailedType { TIMEOUT, FACEMISSING, MULTIPLEFACE, MUCHMOTION, WEAKLIGHT, STRONGLIGHT }

    public interface DetectorInitCallback {
        void onDetectorInitStart();

        void onDetectorInitComplete(boolean isValid, String errorCode, String message);
    }

    /** Receives the detection events; cleared on release. */
    public LivenessCallback mDetectionListener;

    public Detector(LivenessCallback listener) {
        this.mDetectionListener = listener;
    }

    public void release() {
        this.mDetectionListener = null;
    }
}
