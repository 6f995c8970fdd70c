/*
 * Dialog button handler that closes the liveness activity without setting a result itself, so its
 * caller gets any result set earlier, or RESULT_CANCELED if none was set.
 */
package app.liveness.listener;

import android.content.DialogInterface;

import com.garroto.cash.rupiah.pinjaman.liveness.activity.LivenessActivity;

public class FinishOnClickListener
  implements DialogInterface.OnClickListener
{
  public final LivenessActivity activity;

  public FinishOnClickListener(LivenessActivity paramLivenessActivity)
  {
    this.activity = paramLivenessActivity;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.finish();
  }
}
