/*
 * Caches the user's entered information in public fields, one list or single item per category,
 * and moves it to and from YourInfoSource storage. Each synchronize method opens a source, reads
 * one category into its field, then closes the source; synchronizeAll runs them all. The save
 * methods write the caller's data to storage but never assign these fields, so a synchronize call
 * is needed before the fields reflect a save. On SQLException the stack trace is printed and the
 * field keeps its earlier value. Each negative is paired with a rank item that is stored under the
 * same itemId in a separate category.
 */
package no.garrotro.app.data;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import no.garrotro.app.translations.AppLanguageBase;

public class YourInfoManager {
//////////////////////support types
private static final String TYPE_HELP = "TYPE_HELP";
    /**
     * Category keys passed to YourInfoSource. Each key keeps one kind of item apart from the
     * others.
     */
    private static final String TYPE_SITUATIONS = "TYPE_SITUATIONS";
    private static final String TYPE_REACTIONS = "TYPE_REACTIONS";
    private static final String TYPE_NEGATIVES = "TYPE_NEGATIVES";
    private static final String TYPE_NEGATIVE_RANKS = "TYPE_NEGATIVE_RANKS";
    private static final String TYPE_CHARACTER = "TYPE_CHARACTER";
    private static final String TYPE_DESCRIPTION = "TYPE_DESCRIPTION";
    private static final String TYPE_SYMBOL = "TYPE_SYMBOL";
    private static final String TYPE_ADDING_YOUR_INFO_DONE = "TYPE_ADDING_YOUR_INFO_DONE";

    /**
     * Each synchronize method replaces these fields with the list the source returns, instead of
     * filling the existing list. A reference taken earlier can therefore point at an outdated
     * list.
     */
    public List<YourInfoSource.YourInfoSourceItem> helpWith = new ArrayList<YourInfoSource.YourInfoSourceItem>();
    public List<YourInfoSource.YourInfoSourceItem> situations = new ArrayList<YourInfoSource.YourInfoSourceItem>();
    public List<YourInfoSource.YourInfoSourceItem> reactions = new ArrayList<YourInfoSource.YourInfoSourceItem>();
    public List<YourInfoSource.YourInfoSourceItem> negatives = new ArrayList<YourInfoSource.YourInfoSourceItem>();
    //holds the rank of each negative, keyed by the negative's itemId
    public List<YourInfoSource.YourInfoSourceItem> negativesRank = new ArrayList<YourInfoSource.YourInfoSourceItem>();
    public List<YourInfoSource.YourInfoSourceItem> characters = new ArrayList<YourInfoSource.YourInfoSourceItem>();
    /**
     * These single-item categories stay null until their synchronize method has run.
     */
    public YourInfoSource.YourInfoSourceItem description = null;
    public YourInfoSource.YourInfoSourceItem symbol = null;

    /**
     * The field is assigned only after the read succeeds, so an exception leaves helpWith as it
     * was.
     */
    public void synchronizeHelp() {
        try {
            YourInfoSource yourInfoSource = new YourInfoSource().open();
            helpWith = yourInfoSource.getListOfItemsForType(TYPE_HELP);
            yourInfoSource.close();
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
    }

    public void synchronizeSituations() {
        try {
            YourInfoSource yourInfoSource = new YourInfoSource().open();
            situations = yourInfoSource.getListOfItemsForType(TYPE_SITUATIONS);
            yourInfoSource.close();
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
    }

    public void synchronizeReactions() {
        try {
            YourInfoSource yourInfoSource = new YourInfoSource().open();
            reactions = yourInfoSource.getListOfItemsForType(TYPE_REACTIONS);
            yourInfoSource.close();
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
    }



    /**
     * Reads the negatives, then looks up each one's rank by itemId. Negatives without a stored
     * rank are skipped, so indexes in negativesRank need not match negatives. For example,
     * negatives a, b and c where only a and c have ranks give two rank entries.
     */
    public void synchronizeNegatives() {
        try {
            YourInfoSource yourInfoSource = new YourInfoSource().open();
            negatives = yourInfoSource.getListOfItemsForType(TYPE_NEGATIVES);
            // Unlike the other lists, negativesRank is cleared and refilled in place, so ranks
            // from an earlier read do not linger.
            this.negativesRank.clear();
            // With a null result there is nothing to rank, and negativesRank stays empty.
            if(negatives!=null){
                for(YourInfoSource.YourInfoSourceItem yourInfoSourceItem : negatives){
                    YourInfoSource.YourInfoSourceItem rank = yourInfoSource.getYourInfoSourceItem(yourInfoSourceItem.itemId,TYPE_NEGATIVE_RANKS);
                    if(rank!=null)
                        this.negativesRank.add(rank);
                }
            }
            yourInfoSource.close();
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
    }

    public void synchronizeCharacter() {
        try {
            YourInfoSource yourInfoSource = new YourInfoSource().open();
            characters = yourInfoSource.getListOfItemsForType(TYPE_CHARACTER);
            yourInfoSource.close();
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
    }

    public void synchronizeDescription() {
        try {
            YourInfoSource yourInfoSource = new YourInfoSource().open();
            // The description is saved under an itemId equal to its type (see saveDescription), so
            // it is looked up with the type key for both arguments.
            description = yourInfoSource.getItemForType(TYPE_DESCRIPTION, TYPE_DESCRIPTION);
            yourInfoSource.close();
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
    }

    public void synchronizeSymbol() {
        try {
            YourInfoSource yourInfoSource = new YourInfoSource().open();
            symbol = yourInfoSource.getItemForType(TYPE_SYMBOL);
            yourInfoSource.close();
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
    }

    /**
     * Each step catches its own exception, so a failed category does not stop the ones after it.
     */
    public void synchronizeAll() {
        synchronizeHelp();
        synchronizeSituations();
        synchronizeReactions();
        synchronizeNegatives();
        synchronizeCharacter();
        synchronizeDescription();
        synchronizeSymbol();
    }

    public void saveHelp(List<YourInfoSource.YourInfoSourceItem> yourInfoSourceItemList) {
        // A null list is ignored and no source is opened.
        if (yourInfoSourceItemList != null) {
            try {
                YourInfoSource yourInfoSource = new YourInfoSource().open();
                yourInfoSource.setListOfItemsForType(yourInfoSourceItemList, TYPE_HELP);
                yourInfoSource.close();
            } catch (SQLException throwables) {
                throwables.printStackTrace();
            }
        }
    }

    public void saveSituations(List<YourInfoSource.YourInfoSourceItem> yourInfoSourceItemList) {
        if (yourInfoSourceItemList != null) {
            try {
                YourInfoSource yourInfoSource = new YourInfoSource().open();
                yourInfoSource.setListOfItemsForType(yourInfoSourceItemList, TYPE_SITUATIONS);
                yourInfoSource.close();
            } catch (SQLException throwables) {
                throwables.printStackTrace();
            }
        }
    }

    public void saveReactions(List<YourInfoSource.YourInfoSourceItem> yourInfoSourceItemList) {
        if (yourInfoSourceItemList != null) {
            try {
                YourInfoSource yourInfoSource = new YourInfoSource().open();
                yourInfoSource.setListOfItemsForType(yourInfoSourceItemList, TYPE_REACTIONS);
                yourInfoSource.close();
            } catch (SQLException throwables) {
                throwables.printStackTrace();
            }
        }
    }

    /**
     * Writes the negatives, then gives each one that has no rank yet a new rank item under the
     * same itemId. Existing ranks are left untouched, so saving the list again keeps the user's
     * values.
     */
    public void saveNegatives(List<YourInfoSource.YourInfoSourceItem> yourInfoSourceItemList) {
        if (yourInfoSourceItemList != null) {
            try {
                YourInfoSource yourInfoSource = new YourInfoSource().open();
                yourInfoSource.setListOfItemsForType(yourInfoSourceItemList, TYPE_NEGATIVES);
                YourInfoSource.YourInfoSourceItem rank;
                for(YourInfoSource.YourInfoSourceItem yourInfoSourceItem : yourInfoSourceItemList){
                    rank = yourInfoSource.getYourInfoSourceItem(yourInfoSourceItem.itemId, TYPE_NEGATIVE_RANKS);
                    if(rank == null){
                        YourInfoSource.YourInfoSourceItem newRank = new YourInfoSource.YourInfoSourceItem();
                        newRank.itemId = yourInfoSourceItem.itemId;
                        // New negatives start at a rank of 50.
                        newRank.intVal = 50;
                        newRank.type = TYPE_NEGATIVE_RANKS;
                        yourInfoSource.setYourInfoSourceItem(newRank,TYPE_NEGATIVE_RANKS);
                    }
                }
                yourInfoSource.close();
            } catch (SQLException throwables) {
                throwables.printStackTrace();
            }
        }
    }

    /**
     * Writes one rank item as given. Its itemId must equal a negative's itemId for
     * synchronizeNegatives to load it.
     */
    public void saveNegativeRank(YourInfoSource.YourInfoSourceItem yourInfoSourceItem) {
        if (yourInfoSourceItem != null) {
            try {
                YourInfoSource yourInfoSource = new YourInfoSource().open();
                yourInfoSource.setYourInfoSourceItem(yourInfoSourceItem, TYPE_NEGATIVE_RANKS);
                yourInfoSource.close();
            } catch (SQLException throwables) {
                throwables.printStackTrace();
            }
        }
    }

    public void saveNegativeRanks(List<YourInfoSource.YourInfoSourceItem> yourInfoSourceItemList) {
        if (yourInfoSourceItemList != null) {
            try {
                YourInfoSource yourInfoSource = new YourInfoSource().open();
                // Writes a batch of rank items through the source's update call, not the set call
                // used for the other lists.
                yourInfoSource.updateListOfItemsForType(yourInfoSourceItemList, TYPE_NEGATIVE_RANKS);
                yourInfoSource.close();
            } catch (SQLException throwables) {
                throwables.printStackTrace();
            }
        }
    }

    public void saveCharacters(List<YourInfoSource.YourInfoSourceItem> yourInfoSourceItemList) {
        if (yourInfoSourceItemList != null) {
            try {
                YourInfoSource yourInfoSource = new YourInfoSource().open();
                yourInfoSource.setListOfItemsForType(yourInfoSourceItemList, TYPE_CHARACTER);
                yourInfoSource.close();
            } catch (SQLException throwables) {
                throwables.printStackTrace();
            }
        }
    }

    public void saveDescription(YourInfoSource.YourInfoSourceItem yourInfoSourceItem) {
        if (yourInfoSourceItem != null) {
            try {
                YourInfoSource yourInfoSource = new YourInfoSource().open();
                // Forces the fixed itemId that synchronizeDescription looks up. This modifies the
                // caller's item object.
                yourInfoSourceItem.itemId = TYPE_DESCRIPTION;
                yourInfoSource.setYourInfoSourceItem(yourInfoSourceItem, TYPE_DESCRIPTION);
                yourInfoSource.close();
            } catch (SQLException throwables) {
                throwables.printStackTrace();
            }
        }
    }

    public void saveSymbol(YourInfoSource.YourInfoSourceItem yourInfoSourceItem) {
        if (yourInfoSourceItem != null) {
            try {
                YourInfoSource yourInfoSource = new YourInfoSource().open();
                // The symbol is written as given and read back by getItemForType with only its
                // type.
                yourInfoSource.setYourInfoSourceItem(yourInfoSourceItem, TYPE_SYMBOL);
                yourInfoSource.close();
            } catch (SQLException throwables) {
                throwables.printStackTrace();
            }
        }
    }

    /**
     * Turns the first character item into a localized label. An intVal from 0 to 8 picks a fixed
     * string from appLanguageBase, and any other value falls back to the item's own strVal. For
     * example, intVal 3 gives PERSEVERANCE, while intVal 12 returns strVal. Returns null when
     * characters is null or empty.
     */
    public static String getCharacterString(YourInfoManager yourInfoManager, AppLanguageBase appLanguageBase) {
        String result = null;
        //represents a list where only top element is relevant
        if(yourInfoManager.characters!=null && yourInfoManager.characters.size()>0){
            YourInfoSource.YourInfoSourceItem yourInfoSourceItem = yourInfoManager.characters.get(0);
            int characterId = yourInfoSourceItem.intVal;
            switch (characterId){
                case 0:
                    result = appLanguageBase.STRENGTH;
                    break;
                case 1:
                    result = appLanguageBase.DETERMINED;
                    break;
                case 2:
                    result = appLanguageBase.CONTROL;
                    break;
                case 3:
                    result = appLanguageBase.PERSEVERANCE;
                    break;
                case 4:
                    result = appLanguageBase.MASTERY;
                    break;
                case 5:
                    result = appLanguageBase.BELIEF_IN_MYSELF;
                    break;
                case 6:
                    result = appLanguageBase.TRANQUILITY;
                    break;
                case 7:
                    result = appLanguageBase.PREDENCE;
                    break;
                case 8:
                    result = appLanguageBase.BELIEF_THAT_I_CAN_ACCOMPLISH;
                    break;
                default:
                    // Values outside 0 to 8 are treated as free text the user supplied in strVal.
                    result = yourInfoSourceItem.strVal;
                    break;
            }
        }

        return result;
    }
}
