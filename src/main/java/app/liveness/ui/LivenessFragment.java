package app.liveness.ui;

import ai.advance.liveness.lib.LivenessView;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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

import r.a.d.a.f;
import r.a.d.a.h;

import t.b.c.g;

/**
 * Runs the liveness check. It finds its views in the host activity, starts detection with an
 * action order, and shows tips, voice prompts and the result.
 */
public class LivenessFragment extends Fragment
        implements r.a.d.a.e.c_2, r.a.d.a.q.a {
    public static final int INITIAL_STATE = 0;
    public ProgressDialog progressDialog;
    public CheckBox voiceCheckBox;
    public TextView timerTextView;
    public View progressLayout;
    public TextView tipTextView;
    public ImageView tipImageView;
    public LivenessView livenessView;
    public ImageView maskView;
    public SparseArray<AnimationDrawable> tipAnimations;

    /**
     * Shows the sound checkbox and plays the prompt for the current action. Ordinals 1, 2 and 3
     * pick blink, open mouth and turn head. Any other type, or null, leaves rawId at -1.
     */
    public final void updateActionHint() {
        if (this.voiceCheckBox.getVisibility() != 0) {
            this.voiceCheckBox.setVisibility(0);
        }
        int rawId = -1;
        r.a.d.a.e.b detectionType = this.livenessView.getCurrentDetectionType();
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
        r.a.a.a player = this.livenessView.y;
        if (player != null) {
            player.b(rawId, true, 1500L);
        }
    }

    public void startDetection() {
        LivenessView livenessView = this.livenessView;
        r.a.d.a.q.b views = new r.a.d.a.q.b() {
            public void a() {
                LivenessFragment.this.progressLayout.setVisibility(View.VISIBLE);
                LivenessFragment.this.timerTextView.setVisibility(View.GONE);
                LivenessFragment.this.livenessView.setVisibility(View.GONE);
                LivenessFragment.this.voiceCheckBox.setVisibility(View.GONE);
                LivenessFragment.this.tipImageView.setVisibility(View.GONE);
                LivenessFragment.this.tipTextView.setVisibility(View.GONE);
                LivenessFragment.this.maskView.setVisibility(View.GONE);
            }
        };
        // Java locks are reentrant, so the inner lock on the same view never blocks.
        synchronized (livenessView) {
            synchronized (livenessView) {
                r.a.a.a player = livenessView.y;
                if (player != null) {
                    player.a();
                }
                livenessView.g();
            }
            // Only when u() returns true does the screen switch to progress and h run on its own
            // thread.
            if (livenessView.u()) {
                views.a();
                new Thread(new h(livenessView, views)).start();
            }
        }
    }


    @Override
    public void e(boolean result, String failedStep, String failedReason) {
        ProgressDialog pd = this.progressDialog;
        if (pd != null) {
            pd.dismiss();
        }
        if (result) {
            this.showTip(0);
        } else {
            // NO_RESPONSE swaps the reason for the localized auth-failed message.
            if ("NO_RESPONSE".equals(failedStep)) {
                failedReason = this.getString(R.string.liveness_failed_reason_auth_failed);
            }
            FragmentActivity hostActivity = this.getActivity();
            // With no host activity, the failure is not shown and no result is set.
            if (hostActivity != null) {
                g.a builder = new g.a(hostActivity);
                builder.a.f = failedReason;
                // Copy that is never reassigned, so the anonymous listener can capture it.
                String reason = failedReason;
                // The button records the reason with k and returns RESULT_OK (-1) on failure too.
                builder.b(R.string.liveness_perform, new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        r.a.a.d.b.k(reason);
                        Activity activity = LivenessFragment.this.getActivity();
                        dialog.dismiss();
                        if (activity != null) {
                            activity.setResult(-1);
                            activity.finish();
                        }
                    }
                });
                builder.a().show();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstance) {
        return inflater.inflate(R.layout.fragment_liveness, viewGroup, false);
    }

    @Override
    public void onDetach() {
        // Stops detection first, so the handler, detector and sensor listener are released before
        // the fragment leaves.
        this.stopDetection();
        super.onDetach();
    }

    @Override
    public void onActivityCreated(Bundle savedInstance) {
        super.onActivityCreated(savedInstance);
        // Views come from the host activity, not this fragment's view. If the activity is null
        // they stay null, and the synchronized block below throws NullPointerException.
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            this.maskView = (ImageView) activity.findViewById(R.id.mask_view);
            this.livenessView = (LivenessView) activity.findViewById(R.id.liveness_view);
            this.tipImageView = (ImageView) activity.findViewById(R.id.tip_image_view);
            this.tipTextView = (TextView) activity.findViewById(R.id.tip_text_view);
            this.timerTextView = (TextView) activity.findViewById(R.id.timer_text_view_camera_activity);
            this.progressLayout = activity.findViewById(R.id.progress_layout);
            this.voiceCheckBox = (CheckBox) activity.findViewById(R.id.voice_check_box);
            activity.findViewById(R.id.back_view_camera_activity).setOnClickListener(new BackPressClickListener(this, activity));
            // The checkbox starts from the static flag r.a.a.a.a.
            this.voiceCheckBox.setChecked(r.a.a.a.a);
            this.voiceCheckBox.setOnCheckedChangeListener(new SoundCheckedListener(this));
        }
        this.tipAnimations = new SparseArray<>();
        LivenessView livenessView = this.livenessView;

        r.a.d.a.e.b turnHead = r.a.d.a.e.b.POS_YAW;
        r.a.d.a.e.b openMouth = r.a.d.a.e.b.MOUTH;
        r.a.d.a.e.b blink = r.a.d.a.e.b.BLINK;
        synchronized (livenessView) {
            List<r.a.d.a.e.b> list = f.b_3;
            if (list == null || list.size() <= 0) {
                // No configured action list: random order of mouth and blink, head turn last
                if (new Random().nextBoolean()) {
                    livenessView.w(this, false, openMouth, blink, turnHead);
                } else {
                    livenessView.w(this, false, blink, openMouth, turnHead);
                }
            } else {
                // Copies the configured list in its own order.
                r.a.d.a.e.b[] detectionTypes = new r.a.d.a.e.b[f.b_3.size()];
                for (int i = 0; i < f.b_3.size(); i++) {
                    detectionTypes[i] = f.b_3.get(i);
                }
                boolean isDebug = f.a;
                livenessView.w(this, false, detectionTypes);
            }
        }
    }

    /**
     * Replaces any open progress dialog with a new one, so only one shows. Touches outside it do
     * not dismiss it.
     */
    @Override
    public void a() {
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
     * Sets the tip text and starts the frame animation for the current action. Drawables are
     * cached by resource id in tipAnimations, so each is loaded once.
     */
    public final void showTipAnimation() {
        int array = -1;
        r.a.d.a.e.b detectionType = this.livenessView.getCurrentDetectionType();
        if (detectionType != null) {
            int string = 0;
            int ordinal = detectionType.ordinal();
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        string = R.string.liveness_pos_raw;
                    }
                } else {
                    string = R.string.liveness_mouse;
                }
            } else {
                string = R.string.liveness_blink;
            }
            // Expects ordinal 1, 2 or 3. Otherwise string stays 0 and array stays -1, and neither
            // matches a resource.
            this.tipTextView.setText(string);
            ordinal = detectionType.ordinal();
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        array = R.drawable.anim_frame_turn_head;
                    }
                } else {
                    array = R.drawable.anim_frame_open_mouse;
                }
            } else {
                array = R.drawable.anim_frame_blink;
            }
            AnimationDrawable drawable = this.tipAnimations.get(array);
            if (drawable == null) {
                drawable = (AnimationDrawable) this.getResources().getDrawable(array);
                this.tipAnimations.put(array, drawable);
            }
            this.tipImageView.setImageDrawable(drawable);
            drawable.start();
        }
    }

    /**
     * Tears down the dialog, voice, detector, handler, sensor listener and action list in that
     * order. Each part is null-checked, so it runs even when a part was never created.
     */
    public void stopDetection() {
        ProgressDialog pd = this.progressDialog;
        if (pd != null) {
            pd.dismiss();
        }
        LivenessView livenessView = this.livenessView;
        synchronized (livenessView) {
            livenessView.F = null;
            synchronized (livenessView) {
                r.a.a.a player = livenessView.y;
                if (player != null) {
                    player.a();
                }
                livenessView.g();
            }
            r.a.d.a.e detector = livenessView.B;
            if (detector != null) {
                detector.e_3 = null;
                detector.h();
            }
            Handler handler = livenessView.G;
            if (handler != null) {
                // Drops every pending callback and message, then clears the field so a second call
                // skips this step.
                handler.removeCallbacksAndMessages(null);
                livenessView.G = null;
            }
            r.a.a.d.e sensorHelper = livenessView.z;
            // Unregisters only when sensorHelper.b is non-null and a SensorManager is present.
            if (sensorHelper != null && sensorHelper.b != null) {
                SensorManager sensorManager = sensorHelper.a;
                if (sensorManager != null) {
                    sensorManager.unregisterListener(sensorHelper);
                }
            }
            ArrayList<r.a.d.a.e.b> list = livenessView.H;
            if (list != null) {
                list.clear();
            }
        }
    }

    /**
     * 0 means no tip. Other values map through r.a.d.a.d.e: codes 0–5 and 9 set a text, and 10
     * starts the action animation. Every other code leaves the text unchanged.
     */
    public final void showTip(int n) {
        if (n == 0) {
            return;
        }
        switch (r.a.d.a.d.e(n)) {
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
            case 10: {
                this.showTipAnimation();
            }
        }
    }
}
