/*
 * Shows the app's menu: each row gets a translated label chosen by its menu constant, in bold,
 * with alternating backgrounds. The constant comes from AppConstants.getListMenu() at the same
 * position, not from the items list given to the constructor. That list is only used for getView's
 * range check, so both lists must be in the same order and the items list must not be longer than
 * the menu list. Labels are set through AppLanguageBase.setText from the current translation.
 */
package no.garrotro.app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import no.garrotro.app.AppConstants;
import no.garrotro.app.R;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;

public class AdapterMenu extends ArrayAdapter<Integer> {
  private List<Integer> items;
  private Context context = null;
  private LayoutInflater vi = null;

  public AdapterMenu(Context context, int textViewResourceId, List<Integer> items) {
    super(context, textViewResourceId, items);
    this.items = items;
    this.context = context;
    vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  /**
   * Keeps the row's root view so updateView can recolour the whole row.
   */
  private static class ViewHolder {
    View view;
    TextView tvLabel;
  }

  private void updateView(int position, final ViewHolder viewHolder) {
    // Alternate row colours
    if (position % 2 == 0)
      viewHolder.view.setBackgroundColor(0xFF92CDC3);
    else
      viewHolder.view.setBackgroundColor(0xFFA5D9CF);
    AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase;
    // Looked up by position in the constants list; a position past its end throws.
    int menuElementType = AppConstants.getListMenu().get(position);
    // A constant with no case here leaves the label as it was, so a recycled row would keep its
    // previous text.
    switch (menuElementType) {
      case AppConstants.MENU_MY_GOOD_THING:
        AppLanguageBase.setText(viewHolder.tvLabel, appLanguageBase.MENU_MY_GOOD_THINGS, null);
        break;
      case AppConstants.MENU_ADD_SOMETHING_GOOD:
        AppLanguageBase.setText(viewHolder.tvLabel, appLanguageBase.MENU_ADD_SOMETHING_GOOD, null);
        break;
      case AppConstants.MENU_TECHNIQUES:
        AppLanguageBase.setText(viewHolder.tvLabel, appLanguageBase.MENU_HELP, null);
        break;
      case AppConstants.MENU_MY_SUCCESS:
        AppLanguageBase.setText(viewHolder.tvLabel, appLanguageBase.MY_SUCCESSES, null);
        break;
      case AppConstants.MENU_ADD_YOUR_INFO:
        AppLanguageBase.setText(viewHolder.tvLabel, appLanguageBase.MENU_ADD_YOUR_INFO, null);
        break;
      case AppConstants.MENU_MY_GOALS:
        AppLanguageBase.setText(viewHolder.tvLabel, appLanguageBase.MENU_MY_GOALS, null);
        break;
      case AppConstants.MENU_STATISTICS:
        AppLanguageBase.setText(viewHolder.tvLabel, appLanguageBase.MENU_STATISTICS, null);
        break;
      case AppConstants.MENU_ABOUT_GARROTRO:
        AppLanguageBase.setText(viewHolder.tvLabel, appLanguageBase.MENU_ABOUT_GARROTRO, null);
        break;
      case AppConstants.MENU_SETTINGS:
        AppLanguageBase.setText(viewHolder.tvLabel, appLanguageBase.MENU_SETTINGS, null);
        break;
      case AppConstants.MENU_PODCAST:
        AppLanguageBase.setText(viewHolder.tvLabel, appLanguageBase.MENU_PODCAST, null);
        break;
    }
  }

  @Override
  public View getView(int position, View v, ViewGroup parent) {
    final ViewHolder viewHolder;

    // Get the correct view
    if (v == null) {
      v = vi.inflate(R.layout.list_item_menu, null);

      // Find the elements to use
      Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Bold.ttf");
      viewHolder = new ViewHolder();
      viewHolder.view = v;
      viewHolder.tvLabel = (TextView) v.findViewById(R.id.tv_label);
      viewHolder.tvLabel.setTypeface(typeFace);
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
