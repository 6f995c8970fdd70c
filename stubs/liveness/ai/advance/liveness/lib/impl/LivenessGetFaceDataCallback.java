// Stand-in for the Advance AI liveness SDK (device-side SDK, not served by Maven Central): the result of
// fetching the face data after a successful detection.
package ai.advance.liveness.lib.impl;

public interface LivenessGetFaceDataCallback {
    void onGetFaceDataStart();

    void onGetFaceDataSuccess(String livenessId, String livenessBase64Str);

    void onGetFaceDataFailed(String errorMsg);
}
