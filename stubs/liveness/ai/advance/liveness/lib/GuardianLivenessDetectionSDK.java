// Stand-in for the Advance AI liveness SDK (device-side SDK, not served by Maven Central): the SDK's global
// settings (keys, action sequence) and its authorisation check.
package ai.advance.liveness.lib;

import android.app.Application;

import java.util.List;

public class GuardianLivenessDetectionSDK {
    /** Action order set by the app; empty means LivenessFragment picks its own order. */
    public static List<Detector.DetectionType> actionSequence;
    public static boolean isDebug;
    public static Application application;
    public static String accessKey;
    public static String secretKey;

    public static void init(Application app, String accessKey, String secretKey) {
        GuardianLivenessDetectionSDK.application = app;
        GuardianLivenessDetectionSDK.accessKey = accessKey;
        GuardianLivenessDetectionSDK.secretKey = secretKey;
    }

    /**
     * The real SDK checks the keys with the Advance AI servers. This stand-in has no such server, so
     * the check always refuses with "NO_RESPONSE" (the code the app treats as "auth failed").
     */
    static String checkAuth() {
        return "NO_RESPONSE";
    }
}
