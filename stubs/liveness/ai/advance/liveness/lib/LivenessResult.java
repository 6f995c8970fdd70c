// Stand-in for the Advance AI liveness SDK (device-side SDK, not served by Maven Central): the outcome of the
// last liveness check, read by the screen that started it.
package ai.advance.liveness.lib;

public class LivenessResult {
    private static String errorMsg;
    private static String livenessId;
    private static String livenessBase64Str;

    public static void setErrorMsg(String msg) {
        errorMsg = msg;
        livenessId = null;
        livenessBase64Str = null;
    }

    /** A passed check: its id and the face image (JPEG, Base64). */
    public static void setResult(String id, String base64Image) {
        livenessId = id;
        livenessBase64Str = base64Image;
        errorMsg = null;
    }

    public static String getErrorMsg() {
        return errorMsg;
    }

    public static String getLivenessId() {
        return livenessId;
    }

    public static String getLivenessBase64Str() {
        return livenessBase64Str;
    }

    public static boolean isSuccess() {
        return livenessId != null;
    }
}
