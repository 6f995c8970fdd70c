package app.liveness.listener;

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
    // -1 is RESULT_OK. It must be set before finish() to reach the caller.
    this.activity.setResult(-1);
    this.activity.finish();
  }
}
