// Stand-in for the Advance AI liveness SDK (device-side SDK, not served by Maven Central): the events of a
// running liveness detection.
package ai.advance.liveness.lib.impl;

import ai.advance.liveness.lib.Detector;

public interface LivenessCallback {
    void onDetectionSuccess();

    void onDetectionFrameStateChanged(Detector.WarnCode warnCode);

    void onActionRemainingTimeChanged(long remainingTimeMillis);

    void onDetectionFailed(Detector.DetectionFailedType failedType, Detector.DetectionType detectionType);

    void onDetectionActionChanged();
}
