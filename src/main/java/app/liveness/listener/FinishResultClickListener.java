/*
 * Click handler for the result screen that ends ResultActivity with RESULT_OK. Because
 * LivenessFragment starts ResultActivity with FLAG_ACTIVITY_FORWARD_RESULT, that result reaches
 * whoever started the liveness screen.
 */
package app.liveness.listener;

import android.app.Activity;
import android.view.View;

import com.garroto.cash.rupiah.pinjaman.liveness.activity.ResultActivity;

public class FinishResultClickListener
  implements View.OnClickListener
{
  public final ResultActivity activity;

  public FinishResultClickListener(ResultActivity paramResultActivity)
  {
    this.activity = paramResultActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    // RESULT_OK must be set before finish() to reach the caller.
    this.activity.setResult(Activity.RESULT_OK);
    this.activity.finish();
  }
}
