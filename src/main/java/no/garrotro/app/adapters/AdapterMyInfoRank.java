/*
 * Shows each rank item as a seek bar between a low and a high label, and writes slider moves back
 * into the item's value. updateView clamps the stored value to 0..100 for display, picks a thumb
 * icon by which third of the bar's range the value lies in, and attaches a listener that keeps the
 * item's value and the icon in step as the bar moves. Rows are recycled through a ViewHolder on
 * the row's tag.
 */
package no.garrotro.app.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.List;

import no.garrotro.app.R;
import no.garrotro.app.fragments.yourInfo.FragmentYourInfoRank;

public class AdapterMyInfoRank extends ArrayAdapter<FragmentYourInfoRank.RankItem> {
  private List<FragmentYourInfoRank.RankItem> items;
  private LayoutInflater vi = null;

  private Activity activity;

  public AdapterMyInfoRank(Activity activity, int textViewResourceId, List<FragmentYourInfoRank.RankItem> items) {
    super(activity, textViewResourceId, items);
    this.items = items;
    this.activity = activity;
    vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  /**
   * Holds the activity so setThumb can load drawables.
   */
  private static class ViewHolder {
    TextView tvLowLabel;
    TextView tvHighLabel;
    SeekBar sbVal;
    Activity activity;

    public ViewHolder(Activity activity) {
      this.activity = activity;
    }

    /**
     * Uses integer division: with max 100, max/3 is 33 and max/3*2 is 66, so 0–32 gets the low
     * icon, 33–65 the normal one and 66 and up the high one.
     */
    public void setThumb(int value) {
      // Set the thumb icon
      int max = sbVal.getMax();
      if(value < max / 3) {
        sbVal.setThumb(activity.getResources().getDrawable(R.drawable.slider_icon_low));
      } else if(value < max / 3 * 2){
        sbVal.setThumb(activity.getResources().getDrawable(R.drawable.slider_icon_normal));
      } else {
        sbVal.setThumb(activity.getResources().getDrawable(R.drawable.slider_icon_high));
      }
    }
  }

  private void updateView(final int position, final ViewHolder viewHolder) {
    final FragmentYourInfoRank.RankItem rankItem = items.get(position);
    viewHolder.tvLowLabel.setText(rankItem.lowLabel);
    viewHolder.tvHighLabel.setText(rankItem.highLabel);
    int progress = rankItem.value;
    // Only the shown progress is clamped, e.g. a stored 120 shows as 100 and -5 as 0; the item
    // keeps its stored value until the bar moves.
    if(progress > 100) {
      progress = 100;
    }
    if(progress < 0) {
      progress = 0;
    }
    // A reused row still holds the listener of the item it showed before: it must not get this value.
    viewHolder.sbVal.setOnSeekBarChangeListener(null);
    viewHolder.sbVal.setProgress(progress);
    viewHolder.setThumb(progress);

    viewHolder.sbVal.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        viewHolder.setThumb(progress);
        // fromUser is not checked, so every progress change after binding is stored in the item
        // bound at that time.
        rankItem.value = progress;
      }
    });
  }

  @Override
  public View getView(final int position, View v, ViewGroup parent) {
    final ViewHolder viewHolder;

    // Get the correct view
    if (v == null) {
      v = vi.inflate(R.layout.list_item_your_info_rank, null);

      // Find GUI elements
      viewHolder = new ViewHolder(activity);
      viewHolder.tvLowLabel = (TextView) v.findViewById(R.id.tv_low_label);
      viewHolder.tvHighLabel = (TextView) v.findViewById(R.id.tv_high_label);
      viewHolder.sbVal = (SeekBar) v.findViewById(R.id.sb_status);

      v.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) v.getTag();
    }

    // Update the view
    if (position >= 0 && position < items.size()) {
      updateView(position, viewHolder);
    }

    return v;
  }
}
