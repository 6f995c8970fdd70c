/*
 * Applies the voice checkbox to the LivenessView's sound setting; turning it on also replays the
 * current action's hint sound at once through updateActionHint, while turning it off only disables
 * sound.
 */
package app.liveness.ui;

import android.widget.CompoundButton;

public class SoundCheckedListener
  implements CompoundButton.OnCheckedChangeListener
{
  public final LivenessFragment fragment;

  public SoundCheckedListener(LivenessFragment paramLivenessFragment)
  {
    this.fragment = paramLivenessFragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton paramCompoundButton, boolean isChecked)
  {
    this.fragment.livenessView.setSoundPlayEnable(isChecked);
    if (isChecked)
      this.fragment.updateActionHint();
  }
}
