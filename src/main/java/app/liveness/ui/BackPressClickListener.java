package app.liveness.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public class BackPressClickListener
  implements View.OnClickListener
{
  public final FragmentActivity fragment;

  /**
   * The fragment argument is not kept. The field holds the activity, which receives the back
   * press.
   */
  public BackPressClickListener(LivenessFragment paramLivenessFragment, FragmentActivity paramFragmentActivity)
  {
    this.fragment = paramFragmentActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.fragment.onBackPressed();
  }
}
