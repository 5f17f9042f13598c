package app.ui.dialog;

import android.content.Context;

import cn.renletix.wjhfzj.ui.dialog.AudioPlayerPopupView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.s_2;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.z_2;

import h2.a0_2;
import h2.x_2;
import log.LogKt;
import toast.ToastUtil;

import java.util.List;

/**
 * Player listener for the audio dialog. Most callbacks only pass through to the interface's
 * default helpers, and only progress, end and error are handled here.
 */
public final class AudioPlayerEventListener
  implements s_2.e_2
{
  public final AudioPlayerPopupView playerView;
  
  public AudioPlayerEventListener(AudioPlayerPopupView view) {
    playerView = view;
  }
  
  @Override
  public void B(List texts) {
    a0_2.a(this, texts);
  }
  
  @Override
  public void F(z_2 tracks, int reason) {
    h2.z_2.t(this, tracks, reason);
  }
  
  @Override
  public void c() {
    h2.z_2.q(this);
  }
  
  @Override
  public void Z(s_2 player, s_2.d_2 events) {
    // The result of this check is thrown away, so the call has no effect on what follows.
    events.b(new int[] { 5, 6 });
    // refresh the progress display on the matching player events
    if (events.b(new int[] {5, 6, 8})) {
      playerView.updateProgress();
    }
  }
  
  @Override
  public void U(boolean isLoading) {
    h2.z_2.r(this, isLoading);
  }
  
  @Override
  public void N(int state) {
    // State 4 is the ended state. It is only logged here, and the button text is not reset.
    if (state == 4)
      LogKt.log("播放完成", null, false, 6);
  }
  
  @Override
  public void O(boolean playWhenReady, int state) {
    h2.z_2.h(this, playWhenReady, state);
  }
  
  @Override
  public void t(int playbackSuppressionReason) {
    h2.z_2.p(this, playbackSuppressionReason);
  }
  
  @Override
  public void v(boolean isPlaying) {
    h2.z_2.c(this, isPlaying);
  }
  
  @Override
  public void j(int value) {
    h2.z_2.n(this, value);
  }
  
  @Override
  public void f(s_2.f_2 oldPosition, s_2.f_2 newPosition, int reason) {
    h2.z_2.o(this, oldPosition, newPosition, reason);
  }
  
  @Override
  public void s(z_2 timeline, Object obj, int reason) {
    h2.z_2.u(this, timeline, obj, reason);
  }
  
  @Override
  public void i0(boolean shuffleModeEnabled) {
    h2.z_2.d(this, shuffleModeEnabled);
  }
  
  @Override
  public void i(boolean shuffleModeEnabled) {
    h2.z_2.e(this, shuffleModeEnabled);
  }
  
  @Override
  public void x(com.google.android.exoplayer2.n_2 mediaItem, int reason) {
    h2.z_2.f(this, mediaItem, reason);
  }
  
  @Override
  public void y(s_2.b_2 playbackParameters) {
    h2.z_2.a(this, playbackParameters);
  }
  
  @Override
  public void g(int value) {
    h2.z_2.k(this, value);
  }
  
  @Override
  public void W(Metadata metadata) {
    a0_2.b(this, metadata);
  }
  
  @Override
  public void Q(com.google.android.exoplayer2.o_2 mediaMetadata) {
    h2.z_2.g(this, mediaMetadata);
  }
  
  @Override
  public void d(boolean loading) {
    j2.f_2.a(this, loading);
  }
  
  @Override
  public void h(boolean playWhenReady, int reason) {
    h2.z_2.m(this, playWhenReady, reason);
  }
  
  /**
   * A playback error shows a short toast and then closes the dialog, so a failed player is never
   * left on screen.
   */
  @Override
  public void u(ExoPlaybackException error) {
    Context context = playerView.getContext();
    ToastUtil.showToast(context, "播放失败", 0, 2);
    playerView.dismiss();
  }
  
  @Override
  public void n(List list) {
    h2.z_2.s(this, list);
  }
  
  @Override
  public void R(TrackGroupArray trackGroups, v3.f_2 trackSelections) {
    h2.z_2.v(this, trackGroups, trackSelections);
  }
  
  @Override
  public void P(x_2 parameters) {
    h2.z_2.i(this, parameters);
  }
  
  @Override
  public void g0(int volume, boolean muted) {
    l2.b_2.b(this, volume, muted);
  }
  
  @Override
  public void j0(l2.a_2 audioAttributes) {
    l2.b_2.a(this, audioAttributes);
  }
  
  @Override
  public void a(z3.m_2 videoSize) {
    z3.g_2.d(this, videoSize);
  }
  
  @Override
  public void b() {
    z3.g_2.a(this);
  }
  
  @Override
  public void V(int width, int height) {
    z3.g_2.b(this, width, height);
  }
  
  @Override
  public void l(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    z3.g_2.c(this, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
  }
}
