/*
 * Sends a click on the on-screen back view to the host activity's onBackPressed, so it is handled
 * the same way as the system back key.
 */
package app.liveness.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public class BackPressClickListener
  implements View.OnClickListener
{
  public final FragmentActivity activity;

  public BackPressClickListener(LivenessFragment fragment, FragmentActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.onBackPressed();
  }
}
