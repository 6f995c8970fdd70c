/*
 * Drives the liveness check screen as both the detector init callback and the liveness callback of
 * a LivenessView. onActivityCreated looks up the views in the host activity and starts detection
 * with a configured or default action list. The view then reports back: init start and end drive a
 * progress dialog, frame warnings go to showTip, action changes go to updateActionHint and
 * showTipAnimation, and remaining time goes to the timer. On success, startDetection stops the
 * camera and fetches face data on a background thread, and success opens ResultActivity while
 * failures end through finishWithError. onDetach calls stopDetection to release the camera,
 * detector, handler and sensor.
 */
package app.liveness.ui;

import ai.advance.common.IMediaPlayer;
import ai.advance.common.utils.SensorUtil;
import ai.advance.liveness.lib.Detector;
import ai.advance.liveness.lib.GetFaceDataRunnable;
import ai.advance.liveness.lib.LivenessResult;
import ai.advance.liveness.lib.LivenessView;
import ai.advance.liveness.lib.impl.LivenessCallback;
import ai.advance.liveness.lib.impl.LivenessGetFaceDataCallback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garroto.cash.rupiah.kilat.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ai.advance.liveness.lib.GuardianLivenessDetectionSDK;

import androidx.appcompat.app.AlertDialog;

import com.garroto.cash.rupiah.pinjaman.liveness.activity.ResultActivity;

public class LivenessFragment extends Fragment
        implements Detector.DetectorInitCallback, LivenessCallback {
    public static final int INITIAL_STATE = 0;
    /**
     * Null until the first onDetectorInitStart, which creates it; it is dismissed in
     * onDetectorInitComplete and stopDetection.
     */
    public ProgressDialog progressDialog;
    public CheckBox voiceCheckBox;
    public TextView timerTextView;
    public View progressLayout;
    public TextView tipTextView;
    public ImageView tipImageView;
    public LivenessView livenessView;
    public ImageView maskView;
    /**
     * Frame animations keyed by drawable resource id, filled lazily by showTipAnimation so each
     * animation is inflated only once; created in onActivityCreated.
     */
    public SparseArray<AnimationDrawable> tipAnimations;

    /**
     * Shows the voice checkbox and plays the sound for the current action: ordinal 1 picks
     * action_blink, 2 action_open_mouth and 3 action_turn_head. A null type or any other ordinal
     * leaves rawId at -1, which is passed to doPlay unchanged.
     */
    public final void updateActionHint() {
        if (this.voiceCheckBox.getVisibility() != View.VISIBLE) {
            this.voiceCheckBox.setVisibility(View.VISIBLE);
        }
        int rawId = -1;
        Detector.DetectionType detectionType = this.livenessView.getCurrentDetectionType();
        if (detectionType != null) {
            int ordinal = detectionType.ordinal();
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        rawId = R.raw.action_turn_head;
                    }
                } else {
                    rawId = R.raw.action_open_mouth;
                }
            } else {
                rawId = R.raw.action_blink;
            }
        }
        IMediaPlayer player = this.livenessView.mIMediaPlayer;
        if (player != null) {
            player.doPlay(rawId, true, 1500L);
        }
    }

    /**
     * Called from onDetectionSuccess: closes the sound player and stops the camera, then starts
     * the face data fetch. The success callback stores the id and base64 string in LivenessResult
     * before opening ResultActivity, and the failure callback goes to finishWithError.
     */
    public void startDetection() {
        LivenessView livenessView = this.livenessView;
        LivenessGetFaceDataCallback callback = new LivenessGetFaceDataCallback() {
            // Hides every detection view and shows only the progress layout; invoked directly
            // below before the worker thread starts.
            public void onGetFaceDataStart() {
                LivenessFragment.this.progressLayout.setVisibility(View.VISIBLE);
                LivenessFragment.this.timerTextView.setVisibility(View.GONE);
                LivenessFragment.this.livenessView.setVisibility(View.GONE);
                LivenessFragment.this.voiceCheckBox.setVisibility(View.GONE);
                LivenessFragment.this.tipImageView.setVisibility(View.GONE);
                LivenessFragment.this.tipTextView.setVisibility(View.GONE);
                LivenessFragment.this.maskView.setVisibility(View.GONE);
            }

            public void onGetFaceDataSuccess(String livenessId, String livenessBase64Str) {
                LivenessResult.setResult(livenessId, livenessBase64Str);
                // getActivity can be null if the fragment has been detached in the meantime; then
                // the result is stored but no screen opens.
                Activity activity = LivenessFragment.this.getActivity();
                if (activity != null) {
                    // The result page answers the caller of the liveness screen.
                    Intent intent = new Intent(activity, ResultActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }

            public void onGetFaceDataFailed(String errorMsg) {
                LivenessFragment.this.finishWithError(errorMsg);
            }
        };
        // Both blocks lock the same monitor, and Java monitors are reentrant, so the inner block
        // does not wait. stopDetection locks the same object, so the two cannot tear down the view
        // at the same time.
        synchronized (livenessView) {
            synchronized (livenessView) {
                IMediaPlayer player = livenessView.mIMediaPlayer;
                if (player != null) {
                    player.close();
                }
                livenessView.stopCamera();
            }
            // Only when isLivenessDataReady() returns true does the screen switch to progress and
            // GetFaceDataRunnable run on its own thread.
            if (livenessView.isLivenessDataReady()) {
                callback.onGetFaceDataStart();
                new Thread(new GetFaceDataRunnable(livenessView, callback)).start();
            }
        }
    }


    @Override
    public void onDetectorInitComplete(boolean result, String failedStep, String failedReason) {
        // The init dialog is dismissed whatever the outcome; on success showTip(0) returns at
        // once, so the dismissal is the only visible change.
        ProgressDialog pd = this.progressDialog;
        if (pd != null) {
            pd.dismiss();
        }
        if (result) {
            this.showTip(0);
        } else {
            // A NO_RESPONSE step replaces the detector's reason with the localized auth-failed
            // text; any other step shows failedReason as given.
            if ("NO_RESPONSE".equals(failedStep)) {
                failedReason = this.getString(R.string.liveness_failed_reason_auth_failed);
            }
            FragmentActivity hostActivity = this.getActivity();
            if (hostActivity != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
                builder.setMessage(failedReason);
                // failedReason is reassigned above, so it is not effectively final; this copy lets
                // the anonymous listener capture it.
                String reason = failedReason;
                // The button records the reason with LivenessResult.setErrorMsg and returns RESULT_OK
                // (-1) on failure too.
                builder.setPositiveButton(R.string.liveness_perform, new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        LivenessResult.setErrorMsg(reason);
                        Activity activity = LivenessFragment.this.getActivity();
                        dialog.dismiss();
                        if (activity != null) {
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        }
                    }
                });
                builder.create().show();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstance) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_liveness, viewGroup, false);
    }

    @Override
    public void onDetach() {
        // Teardown runs before super.onDetach so the camera and sensors are released while the
        // view fields are still set.
        this.stopDetection();
        super.onDetach();
    }

    @Override
    public void onActivityCreated(Bundle savedInstance) {
        super.onActivityCreated(savedInstance);
        // The views are looked up through the activity because the fragment's own view is already
        // attached to it at this point.
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            this.maskView = activity.findViewById(R.id.mask_view);
            this.livenessView = activity.findViewById(R.id.liveness_view);
            this.tipImageView = activity.findViewById(R.id.tip_image_view);
            this.tipTextView = activity.findViewById(R.id.tip_text_view);
            this.timerTextView = activity.findViewById(R.id.timer_text_view_camera_activity);
            this.progressLayout = activity.findViewById(R.id.progress_layout);
            this.voiceCheckBox = activity.findViewById(R.id.voice_check_box);
            activity.findViewById(R.id.back_view_camera_activity).setOnClickListener(new BackPressClickListener(this, activity));
            // The checkbox starts from the static flag IMediaPlayer.playEnable.
            this.voiceCheckBox.setChecked(IMediaPlayer.playEnable);
            this.voiceCheckBox.setOnCheckedChangeListener(new SoundCheckedListener(this));
        }
        this.tipAnimations = new SparseArray<>();
        LivenessView livenessView = this.livenessView;

        Detector.DetectionType turnHead = Detector.DetectionType.POS_YAW;
        Detector.DetectionType openMouth = Detector.DetectionType.MOUTH;
        Detector.DetectionType blink = Detector.DetectionType.BLINK;
        synchronized (livenessView) {
            List<Detector.DetectionType> list = GuardianLivenessDetectionSDK.actionSequence;
            // A null or empty actionSequence falls back to the three-action default below.
            if (list == null || list.size() <= 0) {
                // No configured action list: random order of mouth and blink, head turn last
                if (new Random().nextBoolean()) {
                    livenessView.startDetection(this, false, openMouth, blink, turnHead);
                } else {
                    livenessView.startDetection(this, false, blink, openMouth, turnHead);
                }
            } else {
                // The list is copied into an array for the varargs startDetection; for example,
                // [BLINK, POS_YAW] runs just those two actions in that order.
                Detector.DetectionType[] detectionTypes = new Detector.DetectionType[GuardianLivenessDetectionSDK.actionSequence.size()];
                for (int i = 0; i < GuardianLivenessDetectionSDK.actionSequence.size(); i++) {
                    detectionTypes[i] = GuardianLivenessDetectionSDK.actionSequence.get(i);
                }
                livenessView.startDetection(this, false, detectionTypes);
            }
        }
    }

    @Override
    public void onDetectorInitStart() {
        // Any earlier dialog is dismissed before a new one is made, so repeated init starts don't
        // stack dialogs.
        ProgressDialog pd = this.progressDialog;
        if (pd != null) {
            pd.dismiss();
        }
        this.progressDialog = new ProgressDialog(this.getContext());
        this.progressDialog.setMessage(this.getString(R.string.liveness_auth_check));
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.show();
    }

    /**
     * Sets the instruction text and frame animation for the current action using the same ordinal
     * mapping as updateActionHint, and does nothing when the type is null.
     */
    public final void showTipAnimation() {
        int animationId = -1;
        Detector.DetectionType detectionType = this.livenessView.getCurrentDetectionType();
        if (detectionType != null) {
            int tipTextId = 0;
            int ordinal = detectionType.ordinal();
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        tipTextId = R.string.liveness_pos_raw;
                    }
                } else {
                    tipTextId = R.string.liveness_mouse;
                }
            } else {
                tipTextId = R.string.liveness_blink;
            }
            // Expects ordinal 1, 2 or 3. Otherwise tipTextId stays 0 and animationId stays -1, and
            // neither matches a resource.
            this.tipTextView.setText(tipTextId);
            ordinal = detectionType.ordinal();
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        animationId = R.drawable.anim_frame_turn_head;
                    }
                } else {
                    animationId = R.drawable.anim_frame_open_mouse;
                }
            } else {
                animationId = R.drawable.anim_frame_blink;
            }
            // On a repeated action, for example a second blink, the cached drawable is reused and
            // restarted instead of being inflated again.
            AnimationDrawable drawable = this.tipAnimations.get(animationId);
            if (drawable == null) {
                drawable = (AnimationDrawable) this.getResources().getDrawable(animationId);
                this.tipAnimations.put(animationId, drawable);
            }
            this.tipImageView.setImageDrawable(drawable);
            drawable.start();
        }
    }

    /**
     * Tears down the LivenessView under its monitor: it closes sound and camera, detaches and
     * releases the detector, drops the handler, unregisters the sensor listener and empties the
     * action list.
     */
    public void stopDetection() {
        ProgressDialog pd = this.progressDialog;
        if (pd != null) {
            pd.dismiss();
        }
        LivenessView livenessView = this.livenessView;
        synchronized (livenessView) {
            // The callback is cleared before the rest of the teardown, so nothing raised during it
            // reaches this fragment.
            livenessView.mLivenessCallback = null;
            synchronized (livenessView) {
                IMediaPlayer player = livenessView.mIMediaPlayer;
                if (player != null) {
                    player.close();
                }
                livenessView.stopCamera();
            }
            Detector detector = livenessView.mDetector;
            if (detector != null) {
                detector.mDetectionListener = null;
                detector.release();
            }
            Handler handler = livenessView.mHandler;
            if (handler != null) {
                // A null token removes every pending callback and message, not just one kind.
                handler.removeCallbacksAndMessages(null);
                livenessView.mHandler = null;
            }
            SensorUtil sensorHelper = livenessView.mSensorUtil;
            // Unregisters only when sensorHelper.mSensor is non-null and a SensorManager is present.
            if (sensorHelper != null && sensorHelper.mSensor != null) {
                SensorManager sensorManager = sensorHelper.mSensorManager;
                if (sensorManager != null) {
                    sensorManager.unregisterListener(sensorHelper);
                }
            }
            ArrayList<Detector.DetectionType> list = livenessView.mDetectionTypes;
            if (list != null) {
                list.clear();
            }
        }
    }

    /**
     * 0 means no tip. Other values are the WarnCode ordinal plus 1: ordinals 0–5 and 9 set a text, and 10
     * starts the action animation. Every other code leaves the text unchanged.
     */
    public final void showTip(int n) {
        if (n == 0) {
            return;
        }
        // n - 1 recovers the WarnCode ordinal; for example, ordinal 3 arrives as 4 and shows the
        // move-face-center text.
        switch (n - 1) {
            case -1:
            case 6:
            case 7:
            case 8:
            default:
                return;
            case 0: {
                this.tipTextView.setText(R.string.liveness_no_people_face);
                return;
            }
            case 3: {
                this.tipTextView.setText(R.string.liveness_move_face_center);
                return;
            }
            case 1: {
                this.tipTextView.setText(R.string.liveness_tip_move_furthre);
                return;
            }
            case 2: {
                this.tipTextView.setText(R.string.liveness_tip_move_closer);
                return;
            }
            case 4: {
                this.tipTextView.setText(R.string.liveness_frontal);
                return;
            }
            case 5:
            case 9: {
                this.tipTextView.setText(R.string.liveness_still);
                return;
            }
            // Ordinal 10 shows the action animation instead of a fixed text.
            case 10: {
                this.showTipAnimation();
            }
        }
    }

    @Override
    public void onDetectionSuccess() {
        // The detection actions have all passed; startDetection moves on to fetching the face
        // data.
        this.startDetection();
    }

    @Override
    public void onDetectionFrameStateChanged(Detector.WarnCode warnCode) {
        // A null warning maps to 0, the value showTip ignores, and shifting by one keeps 0 free
        // for that case.
        this.showTip(warnCode == null ? 0 : warnCode.ordinal() + 1);
    }

    @Override
    public void onActionRemainingTimeChanged(long remainingTimeMillis) {
        // Integer division truncates, so 2999 ms shows as "2s" and anything under 1000 ms shows as
        // "0s".
        this.timerTextView.setText(remainingTimeMillis / 1000 + "s");
    }

    @Override
    public void onDetectionFailed(Detector.DetectionFailedType failedType, Detector.DetectionType detectionType) {
        // The failure enum's constant name becomes the stored error text.
        this.finishWithError(failedType.name());
    }

    @Override
    public void onDetectionActionChanged() {
        // The sound hint plays first, then the text and animation update for the new action.
        this.updateActionHint();
        this.showTipAnimation();
    }

    /**
     * Records the reason and closes the screen with RESULT_OK, like the init failure dialog does.
     */
    public void finishWithError(String reason) {
        LivenessResult.setErrorMsg(reason);
        // If the fragment is detached, the reason is still stored but no activity is closed.
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
