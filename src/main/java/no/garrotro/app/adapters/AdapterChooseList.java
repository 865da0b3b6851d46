/*
 * Shows a list of strings as a column of bold buttons, one per item, and reports a tap to a
 * listener by its position. getView inflates a new row or reuses a recycled one, keeping the row's
 * views in a ViewHolder stored on the row's tag, and updateView then puts the item text on the
 * button in the passive style and wires its click. A tap switches only the tapped button to the
 * active style and calls the listener if one is set. The adapter keeps no record of the choice, so
 * the next rebind of that row sets it back to passive.
 */
package no.garrotro.app.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import java.util.List;

import no.garrotro.app.R;

public class AdapterChooseList extends ArrayAdapter<String> {
  private List<String> items;
  private LayoutInflater vi = null;
  private int lastFocusedPosition = -1;
  private Handler handler = new Handler();

  private Activity activity;

  public AdapterChooseList(Activity activity, List<String> items) {
    super(activity, 0, items);
    this.items = items;
    this.activity = activity;
    vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  // OnItem listener
  private OnItemListener onItemListener;

  /**
   * Callback for a tapped row; position indexes the list passed to the constructor.
   */
  public static interface OnItemListener {
    public void onItem(int position);
  }

  public void setOnItemListener(OnItemListener onItemListener) {
    this.onItemListener = onItemListener;
  }

  private static class ViewHolder {
    EditText etText;
    Button btText;
  }

  /**
   * Every bind resets the button to the passive background and colour, so a recycled row never
   * keeps the active look of an item it showed before.
   */
  private void updateView(final int position, final ViewHolder viewHolder) {
    final String item = items.get(position);
    viewHolder.btText.setText(item);
    viewHolder.btText.setBackgroundResource(R.drawable.bg_choose_passive);
    viewHolder.btText.setTextColor(activity.getResources().getColor(R.color.garrotro_blue_main_tone));
    viewHolder.btText.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        viewHolder.btText.setBackgroundResource(R.drawable.bg_choose_active);
        viewHolder.btText.setTextColor(activity.getResources().getColor(R.color.choose_text_active));
        // With no listener set, a tap only restyles the button.
        if (onItemListener != null) {
          try {
            onItemListener.onItem(position);
          } catch (Exception e) {
          }
        }
      }
    });
  }

  @Override
  public View getView(final int position, View v, ViewGroup parent) {
    final ViewHolder viewHolder;

    // Get the correct view
    if (v == null) {
      // Each new row hides its EditText, since this list only ever uses the button.
      v = vi.inflate(R.layout.list_item_choose, null);
      Typeface typeFaceBold = Typeface.createFromAsset(activity.getAssets(), "fonts/OpenSans-Bold.ttf");

      // Find the elements to use
      viewHolder = new ViewHolder();
      viewHolder.btText = (Button) v.findViewById(R.id.item_choose_bt);
      viewHolder.btText.setTypeface(typeFaceBold);
      viewHolder.etText = (EditText) v.findViewById(R.id.item_choose_et);
      viewHolder.etText.setTypeface(typeFaceBold);
      viewHolder.etText.setVisibility(Button.GONE);
      viewHolder.btText.setVisibility(Button.VISIBLE);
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
