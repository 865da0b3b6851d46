/*
 * Single-choice list of strings whose last entry holds free text typed into a dialog.
 * chosenPosition and chosenText are public state for the host: a tap on an ordinary row sets both
 * to that row, while the last row opens DialogUtil's custom-text dialog and sets both to the
 * entered text on action 1, or clears them otherwise. Each change calls notifyDataSetChanged, so
 * every visible row rebinds and updateView gives the active style to exactly the row at
 * chosenPosition. customText keeps the last row's text across rebinds.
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
import no.garrotro.app.dialog.DialogUtil;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;
import no.garrotro.app.view_tool.OnActionListener;

public class AdapterChooseListWithCustom extends ArrayAdapter<String> {
  private List<String> items;
  private LayoutInflater vi = null;
  /**
   * Index of the chosen row, or -1 for none.
   */
  public int chosenPosition = -1;
  private int lastFocusedPosition = -1;
  private Handler handler = new Handler();
  /**
   * Text of the last row; null until that row is first bound, afterwards changed only by a
   * confirmed dialog, so later edits to the list's last string are not shown.
   */
  private String customText = null;
  public String chosenText;
  private Activity activity;

  public AdapterChooseListWithCustom(Activity activity, List<String> items, int chosenPosition) {
    super(activity, 0, items);
    this.chosenPosition = chosenPosition;
    // chosenText starts as null unless chosenPosition is within the list; -1 means none.
    if (chosenPosition >= 0 && chosenPosition < items.size())
      chosenText = items.get(chosenPosition);
    this.items = items;
    this.activity = activity;
    vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  private static class ViewHolder {
    EditText etText;
    Button btText;
  }

  private void updateView(final int position, final ViewHolder viewHolder) {
    final String item = items.get(position);
    // The last position always gets the custom-text behaviour; with an empty list getView's range
    // check means updateView is never reached.
    if (position == items.size() - 1) {
      // The last item holds the custom text
      if (customText == null) {
        // Seeded from the list's last string on first bind only; from then on the dialog's text
        // wins.
        customText = item;
      }
      viewHolder.btText.setText(customText);
      // A null or empty custom text shows the translated placeholder instead of a blank button,
      // e.g. a list ending in "" shows it until the user enters text.
      if (customText == null || customText.isEmpty()) {
        final AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase;
        viewHolder.btText.setText(appLanguageBase.FILL_IN_YOURSELF);
      }
      viewHolder.btText.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {
          DialogUtil dialogUtil = new DialogUtil();
          dialogUtil.createNotificationDialogForCustomText(activity, customText, new OnActionListener() {
            @Override
            public void onAction(int intAction, String stringAction) {
              // Action 1 confirms: the entered text becomes both the chosen and the custom text.
              // Any other action clears the selection to -1 and null, even when an ordinary row
              // was chosen before the dialog opened.
              if (intAction == 1) {
                chosenPosition = position;
                chosenText = customText = stringAction;
              } else {
                chosenPosition = -1;
                chosenText = null;
              }
              notifyDataSetChanged();
            }
          });
        }
      });
      // Styled from chosenPosition on every bind, so a reused row shows the current choice rather
      // than its old look.
      if (position == chosenPosition) {
        viewHolder.btText.setBackgroundResource(R.drawable.bg_choose_active);
        viewHolder.btText.setTextColor(activity.getResources().getColor(R.color.choose_text_active));
      } else {
        viewHolder.btText.setBackgroundResource(R.drawable.bg_choose_passive);
        viewHolder.btText.setTextColor(activity.getResources().getColor(R.color.choose_text_passive));
      }

    } else {
      // Ordinary rows set visibility again so a recycled view always shows the button and hides
      // the EditText.
      viewHolder.btText.setVisibility(Button.VISIBLE);
      viewHolder.etText.setVisibility(EditText.GONE);
      // Passive style is set first and overridden only for the chosen row, so exactly one row
      // looks active.
      viewHolder.btText.setBackgroundResource(R.drawable.bg_choose_passive);
      viewHolder.btText.setTextColor(activity.getResources().getColor(R.color.choose_text_passive));
      if (position == chosenPosition) {
        viewHolder.btText.setBackgroundResource(R.drawable.bg_choose_active);
        viewHolder.btText.setTextColor(activity.getResources().getColor(R.color.choose_text_active));
      }
      viewHolder.btText.setText(item);
      viewHolder.btText.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          // Selecting an ordinary row replaces any earlier choice, including custom text, because
          // chosenPosition holds one index.
          chosenPosition = position;
          chosenText = item;
          viewHolder.etText.requestFocus();
          notifyDataSetChanged();
        }
      });
    }
  }

  @Override
  public View getView(final int position, View v, ViewGroup parent) {
    final ViewHolder viewHolder;

    // Get the correct view
    if (v == null) {
      v = vi.inflate(R.layout.list_item_choose, null);

      // Create the holder
      viewHolder = new ViewHolder();
      // The bold font is loaded from the assets each time a new row is inflated; recycled rows
      // keep it.
      Typeface typeFaceBold = Typeface.createFromAsset(activity.getAssets(), "fonts/OpenSans-Bold.ttf");
      viewHolder.btText = (Button) v.findViewById(R.id.item_choose_bt);
      viewHolder.btText.setTypeface(typeFaceBold);
      viewHolder.etText = (EditText) v.findViewById(R.id.item_choose_et);
      viewHolder.etText.setTypeface(typeFaceBold);
      viewHolder.etText.setVisibility(EditText.GONE);
      final AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase;
      viewHolder.etText.setHint(appLanguageBase.FILL_IN_YOURSELF);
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
