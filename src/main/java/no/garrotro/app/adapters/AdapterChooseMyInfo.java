/*
 * Binds each item's text and isChosen flag to a bold button, and checks the selection limit before
 * any item becomes chosen. A tap on an item that is already chosen always goes through; otherwise
 * canChooseAnother counts the chosen items and, at the limit, shows a translated alert and
 * refuses. With a limit of 1 it clears every flag instead, so the tap replaces the earlier choice.
 * The last row opens DialogUtil's custom-text dialog and sets the item's text and flag from the
 * result. After each change the adapter refreshes its views and calls the OnActionListener, if
 * set, with action 0 and an empty string.
 */
package no.garrotro.app.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import no.garrotro.app.fragments.yourInfo.FragmentChoose;
import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;
import no.garrotro.app.view_tool.OnActionListener;

/**
 * Multi-choice list of ChooseItem that allows at most limitToChoose chosen items. The last item is
 * a free-text entry. Selection lives in each item's isChosen flag, so it survives view recycling.
 */
public class AdapterChooseMyInfo extends ArrayAdapter<FragmentChoose.ChooseItem> {
  private List<FragmentChoose.ChooseItem> items;
  private LayoutInflater vi = null;
  private int lastFocusedPosition = -1;
  private Handler handler = new Handler();
  /**
   * Default of 3, replaced by the constructor's argument.
   */
  private int limitToChoose = 3;

  private Activity activity;

  public AdapterChooseMyInfo(Activity activity, int textViewResourceId, List<FragmentChoose.ChooseItem> items, int limitToChoose) {
    super(activity, textViewResourceId, items);
    this.limitToChoose = limitToChoose;
    this.items = items;
    this.activity = activity;
    vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  private OnActionListener onActionListener;

  public void setOnActionListener(OnActionListener onActionListener) {
    this.onActionListener = onActionListener;
  }

  /**
   * Remembers whether the button or the EditText is the shown view, so setText and setActive act
   * on that one.
   */
  private static class ViewHolder {
    String tempText = "";
    EditText etText;
    Button btText;
    boolean isButton;
    Activity activity;

    public ViewHolder(Activity activity) {
      this.activity = activity;
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden view's layout space, so switching between the
     * two views does not change the row's size.
     */
    public void activateButton() {
      isButton = true;
      btText.setVisibility(Button.VISIBLE);
      etText.setVisibility(EditText.INVISIBLE);
    }

    public void activateEditText() {
      isButton = false;
      btText.setVisibility(Button.INVISIBLE);
      etText.setVisibility(EditText.VISIBLE);
    }

    public void setText(String text) {
      if (isButton) {
        btText.setText(text);
      } else {
        etText.setText(text);
      }
    }

    public void setActive(boolean isActive) {
      if (isActive) {
        if (isButton) {
          btText.setBackgroundResource(R.drawable.bg_choose_active);
          btText.setTextColor(activity.getResources().getColor(R.color.choose_text_active));
        } else {
          etText.setBackgroundResource(R.drawable.bg_choose_active);
          etText.setTextColor(activity.getResources().getColor(R.color.choose_text_active));
        }
      } else {
        if (isButton) {
          btText.setBackgroundResource(R.drawable.bg_choose_passive);
          btText.setTextColor(activity.getResources().getColor(R.color.choose_text_passive));
        } else {
          etText.setBackgroundResource(R.drawable.bg_choose_passive);
          etText.setTextColor(activity.getResources().getColor(R.color.choose_text_passive));
        }
      }
    }
  }

  /**
   * The title depends only on whether the limit is 1; any other limit gets the three-items title.
   * Exceptions while building or showing the dialog are printed and not rethrown.
   */
  private void generateAlert() {
    try {
      AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase;
      AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
      if(limitToChoose == 1) {
        alertDialog.setTitle(appLanguageBase.YOU_CAN_ONLY_CHOOSE_1_THING);
      } else {
        alertDialog.setTitle(appLanguageBase.YOU_CAN_ONLY_SELECT_3_THINGS);
      }
      alertDialog.setMessage(appLanguageBase.REMOVE_SOMETHING_TO_SELECT_A_NEW_ONE);
      alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, appLanguageBase.DONE, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
        }
      });
      alertDialog.show();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Decides whether an item not yet chosen may become chosen. Example with limit 3: two chosen
   * items count to 2, which never reaches 3, so it returns true; with three chosen, the third one
   * reaches 3, so it shows the alert and returns false. With no chosen items it returns true for
   * any limit other than 1.
   */
  private boolean canChooseAnother() {
    if (limitToChoose != 1) {
      // if several options may be chosen

      int amountOfOptionsChosen = 0;
      for (FragmentChoose.ChooseItem chooseItem : items) {
        if (chooseItem.isChosen) {
          amountOfOptionsChosen++;
          if (amountOfOptionsChosen >= limitToChoose) {
            generateAlert();
            return false;
          }
        }
      }

    } else {
      // if only 1 may be chosen every choice is free anyways as the new one erases the previous choices
      for (FragmentChoose.ChooseItem chooseItem : items) {
        chooseItem.isChosen = false;
      }
    }

    return true;
  }

  private void updateView(final int position, final ViewHolder viewHolder) {
    // The button must be active before setText, because setText writes to whichever view isButton
    // names.
    viewHolder.activateButton();
    final FragmentChoose.ChooseItem chooseItem = items.get(position);
    viewHolder.setText(chooseItem.text);

    if (position == items.size() - 1) {
      viewHolder.activateButton();
      viewHolder.tempText = "";
      // An empty or null last item shows the translated placeholder on the button.
      if (chooseItem.text == null || chooseItem.text.isEmpty()) {
        final AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase;
        viewHolder.btText.setText(appLanguageBase.FILL_IN_YOURSELF);
      }
      viewHolder.btText.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {
          // An already chosen custom item skips the limit check, so the user can always reopen and
          // edit or clear it.
          if(chooseItem.isChosen == true || canChooseAnother()) {

            DialogUtil dialogUtil = new DialogUtil();
            dialogUtil.createNotificationDialogForCustomText(activity, chooseItem.text, new OnActionListener() {
              @Override
              public void onAction(int intAction, String stringAction) {
                // A confirmed non-empty text chooses the item, while a confirmed empty text or any
                // other action unchooses it. For example, with limit 3 and two others chosen,
                // entering "" leaves the last item unchosen.
                if (intAction == 1) {
                  chooseItem.text = stringAction;
                  if (chooseItem.text.length() > 0) {
                    chooseItem.isChosen = true;
                  } else {
                    chooseItem.isChosen = false;
                  }
                } else {
                  chooseItem.isChosen = false;
                }
                notifyDataSetChanged();
                if(onActionListener != null) {
                  try{
                    onActionListener.onAction(0, "");
                  } catch(Exception e) {
                    e.printStackTrace();
                  }
                }
              }
            });
          }
        }
      });
    } else {
      viewHolder.btText.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          // For a chosen item the check is skipped and the toggle unchooses it; for an unchosen
          // item canChooseAnother runs first and the toggle then chooses it.
          if(chooseItem.isChosen == true || canChooseAnother()) {
            chooseItem.isChosen = chooseItem.isChosen ? false : true;
            if(onActionListener != null) {
              try{
                onActionListener.onAction(0, "");
              } catch(Exception e) {}
            }
            notifyDataSetChanged();
          }
        }
      });
    }

    // Applied after both branches so the style always follows the item's flag, whatever the
    // recycled row showed before.
    viewHolder.setActive(chooseItem.isChosen);
  }

  @Override
  public View getView(final int position, View v, ViewGroup parent) {
    final ViewHolder viewHolder;

    // Get the correct view
    if (v == null) {
      v = vi.inflate(R.layout.list_item_choose, null);

      // Create the holder
      viewHolder = new ViewHolder(activity);
      Typeface typeFaceBold = Typeface.createFromAsset(activity.getAssets(), "fonts/OpenSans-Bold.ttf");
      viewHolder.btText = (Button) v.findViewById(R.id.item_choose_bt);
      viewHolder.btText.setTypeface(typeFaceBold);
      viewHolder.etText = (EditText) v.findViewById(R.id.item_choose_et);
      viewHolder.etText.setTypeface(typeFaceBold);
      final AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase;
      // The hint is set once per inflated row, from the translation current at that moment.
      viewHolder.etText.setHint(appLanguageBase.FILL_IN_YOURSELF);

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
