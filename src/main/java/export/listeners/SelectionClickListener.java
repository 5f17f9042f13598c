/*
 * Runs one click handler over four unrelated selection targets, chosen by the constructor used.
 * Kind 0 forwards an audio node to the smart audio group adapter, kind 1 hands a select-all
 * checkbox to the smart scan fragment, kind 2 switches a video player's source among the entries
 * of an options layout, and kind 3 applies a track choice through a track selector. Each
 * constructor stores its two arguments as owner and target, and onClick casts them back according
 * to kind.
 */
package export.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.renletix.wjhfzj.adapter.SmartAudioGroupAdapter;
import cn.renletix.wjhfzj.ui.fragment.SmartScanFragment;
import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import functions.UnaryFunction;
import node.AudioNode;
import provider.NodeItemProvider;

public final class SelectionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // Kind is fixed at construction, so the casts below match the objects that constructor
        // stored; the default branch serves kind 3.
        switch (kind) {
            case 0: {
                NodeItemProvider provider = (AudioChildProvider) owner;
                AudioNode item = (AudioNode) target;
                BaseNodeAdapter adapter = provider.getNodeAdapter();
                // The provider's adapter may be of another type; then, as when no item callback is
                // set, the tap does nothing.
                SmartAudioGroupAdapter groupAdapter = adapter instanceof SmartAudioGroupAdapter ? (SmartAudioGroupAdapter) adapter : null;
                if (groupAdapter != null) {
                    UnaryFunction onItemClick = groupAdapter.onItemClick;
                    if (onItemClick != null) {
                        onItemClick.invoke(item);
                    }
                }

                return;
            }

            case 1:
                SmartScanFragment.onSelectAllClicked((SmartScanFragment) this.owner, (CheckBox) this.target, view);
                return;

            case 2: {
                JzvdStd player = (JzvdStd) this.owner;
                LinearLayout optionsLayout = (LinearLayout) this.target;
                // Switch the source to the tapped option, keep the playback position and highlight the choice.
                int index = (Integer) view.getTag();
                JZDataSource source = player.jzDataSource;
                source.currentUrlIndex = index;
                // The position is read before the source switches and stored as the seek target,
                // so the new URL resumes where the old one was playing.
                long position = player.getCurrentPositionWhenPlaying();
                player.jzDataSource = source;
                player.seekToInAdvance = position;
                player.onStatePreparingChangeUrl();
                player.titleTextView.setText(source.title);
                player.clarity.setText(player.jzDataSource.getCurrentKey().toString());
                // Every child of the options layout is cast to TextView; only the child whose
                // index equals the new URL index gets the highlight color, and the rest turn
                // white.
                for (int i = 0; i < optionsLayout.getChildCount(); i++) {
                    TextView child;
                    String color;
                    if (i == player.jzDataSource.currentUrlIndex) {
                        child = (TextView) optionsLayout.getChildAt(i);
                        color = "#fff85959";
                    } else {
                        child = (TextView) optionsLayout.getChildAt(i);
                        color = "#ffffff";
                    }
                    child.setTextColor(Color.parseColor(color));
                }
                // The clarity popup may be absent, so it is dismissed only when set.
                PopupWindow popup = player.clarityPopWindow;
                if (popup != null) {
                    popup.dismiss();
                }
                return;
            }

            default: {
                StyledPlayerControlView.l_2 trackAdapter = (StyledPlayerControlView.l_2) this.owner;
                StyledPlayerControlView.k_2 track = (StyledPlayerControlView.k_2) this.target;
                // If either null check fails, no parameters change and nothing is dismissed.
                if (trackAdapter.c != null) {
                    DefaultTrackSelector trackSelector = trackAdapter.this$0.y0;
                    if (trackSelector != null) {
                        // Parameters are edited on a builder copy of the selector's current ones
                        // and take effect only when set back below.
                        DefaultTrackSelector.ParametersBuilder builder = trackSelector.getParameters().buildUpon();
                        // Override the chosen track's renderer and clear the overrides of the others.
                        for (int i = 0; i < trackAdapter.a.size(); i++) {
                            int rendererIndex = trackAdapter.a.get(i).intValue();
                            // Each listed value is used as a renderer index; besides the
                            // overrides, the matching renderer is enabled and every other listed
                            // renderer is disabled.
                            if (rendererIndex == track.a) {
                                com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackAdapter.c;
                                Objects.requireNonNull(mappedTrackInfo);
                                TrackGroupArray trackGroups = mappedTrackInfo.rendererTrackGroups[rendererIndex];
                                // The override is built from two of the tapped track's values and
                                // keyed by that renderer's track group array.
                                DefaultTrackSelector.SelectionOverride override = new DefaultTrackSelector.SelectionOverride(track.b, track.c);
                                // A renderer with no override map yet gets a fresh one, stored in
                                // the builder before it is filled.
                                Map<TrackGroupArray, DefaultTrackSelector.SelectionOverride> overrides = builder.selectionOverrides.get(rendererIndex);
                                if (overrides == null) {
                                    overrides = new HashMap<>();
                                    builder.selectionOverrides.put(rendererIndex, overrides);
                                }

                                // The entry is written only when missing or different, and
                                // Util.areEqual treats two nulls as equal.
                                if (!overrides.containsKey(trackGroups)
                                        || !com.google.android.exoplayer2.util.Util.areEqual(overrides.get(trackGroups), override)) {
                                    overrides.put(trackGroups, override);
                                }

                                builder.setRendererDisabled(rendererIndex, false);
                            } else {
                                builder.clearSelectionOverrides(rendererIndex);
                                builder.setRendererDisabled(rendererIndex, true);
                            }
                        }

                        // The selector is read again and required to be non-null before the new
                        // parameters are applied.
                        DefaultTrackSelector selector = trackAdapter.this$0.y0;
                        Objects.requireNonNull(selector);

                        selector.setParameters(builder);
                        trackAdapter.d(track.d);
                        trackAdapter.this$0.v0.dismiss();
                    }
                }
                return;
            }
        }
    }

    public final Object target;
    public final Object owner;
    public final int kind;

    /**
     * Kind 0: a tap on an audio child forwards its node to the group adapter's item callback.
     */
    public SelectionClickListener(AudioChildProvider provider, AudioNode item) {
        this.kind = 0;
        this.owner = provider;
        this.target = item;
    }

    /**
     * Kind 1: the fragment's select-all handler receives this checkbox together with the tapped
     * view.
     */
    public SelectionClickListener(SmartScanFragment fragment, CheckBox cbAll) {
        this.kind = 1;
        this.owner = fragment;
        this.target = cbAll;
    }

    /**
     * Kind 2: the layout's children are the source options, and each needs an Integer tag holding
     * its URL index.
     */
    public SelectionClickListener(JzvdStd player, LinearLayout optionsLayout) {
        this.kind = 2;
        this.owner = player;
        this.target = optionsLayout;
    }

    /**
     * Kind 3, handled by the default branch, applies this track's override through the track
     * selector.
     */
    public SelectionClickListener(StyledPlayerControlView.l_2 trackAdapter, StyledPlayerControlView.k_2 track) {
        this.kind = 3;
        this.owner = trackAdapter;
        this.target = track;
    }
}
