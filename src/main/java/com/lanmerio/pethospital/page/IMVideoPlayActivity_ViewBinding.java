/*
 * Fills the activity's video view and frame fields from the view tree and clears them again on
 * unbind, failing at once if either view id is missing.
 */
package com.lanmerio.pethospital.page;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity_ViewBinding;
import com.lanmerio.pethospital.widget.FullScreenVideoView;

public class IMVideoPlayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IMVideoPlayActivity target;

  public IMVideoPlayActivity_ViewBinding(IMVideoPlayActivity target) {
    // With no explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public IMVideoPlayActivity_ViewBinding(IMVideoPlayActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mFlVideo = Utils.findRequiredViewAsType(source, R.id.fl_video_view, "field 'mFlVideo'", FrameLayout.class);
    target.imvideo_play_vv = Utils.findRequiredViewAsType(source, R.id.imvideo_play_vv, "field 'imvideo_play_vv'", FullScreenVideoView.class);
  }

  @Override
  public void unbind() {
    IMVideoPlayActivity target = this.target;
    // A second unbind throws, because the first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlVideo = null;
    target.imvideo_play_vv = null;

    super.unbind();
  }
}
