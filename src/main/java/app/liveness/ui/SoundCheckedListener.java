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
  public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    this.fragment.livenessView.setSoundPlayEnable(paramBoolean);
    // Replays the current action's voice prompt only when sound is switched on, so it is heard at
    // once.
    if (paramBoolean)
      this.fragment.updateActionHint();
  }
}
