package app.liveness.listener;

import android.app.Activity;
import android.content.DialogInterface;

import com.garroto.cash.rupiah.pinjaman.liveness.activity.LivenessActivity;

public class ResultDismissListener
  implements DialogInterface.OnClickListener
{
  public final LivenessActivity activity;
  public final String errorTrace;

  public ResultDismissListener(LivenessActivity paramLivenessActivity, String paramString)
  {
    this.activity = paramLivenessActivity;
    this.errorTrace = paramString;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Passes the stored trace to LivenessResult.setErrorMsg before closing. The caller then gets
    // RESULT_OK (-1), even on this error path.
    ai.advance.liveness.lib.LivenessResult.setErrorMsg(this.errorTrace);
    this.activity.setResult(Activity.RESULT_OK);
    this.activity.finish();
  }
}
