package no.garrotro.app.data;

import java.util.Calendar;

import no.garrotro.app.translations.AppLanguageBase;
import no.garrotro.app.translations.AppTranslations;

/**
 * Counts the recorded good things, in total, per type and per week and month, for the statistic
 * screen, and writes the statistic text of the home list.
 */
public class StatisticCalculator {

    public int amountOfGoodStuff;
    public int amountOfGoodExperience;
    public int amountOfAchieved;
    public int amountOfPraised;
    public int amountOfHappy;
    public int amountOfLike;
    public int amountOfGrateful;
    /**
     * The largest of the six counts per type, which the statistic bars are scaled against.
     */
    public int biggestNumber;
    public int amountThisWeek;
    public int amountLastWeek;
    public int amountThisMonth;
    public int amountLastMonth;

    /**
     * Both bounds are inclusive UTC times in GoalAndGoodStuffSource.TIME_FORMAT_UTC.
     */
    public static class DatePeriod {
        public String start;
        public String end;
    }

    /**
     * Fills every count from the database. Weeks and months are those of the user's calendar and
     * time zone. On a database error the counts keep their earlier values.
     */
    public void calculate() {
        GoalAndGoodStuffSource source = null;
        try {
            source = new GoalAndGoodStuffSource().open();
            amountOfGoodStuff = source.amountOfGoodStuff();
            amountOfGoodExperience = source.amountOfGoodStuffForType(GoalAndGoodStuffSource.GOOD_STUFF_GOOD_EXPERIENCE);
            amountOfAchieved = source.amountOfGoodStuffForType(GoalAndGoodStuffSource.GOOD_STUFF_ACHIEVED_SOMETHING);
            amountOfPraised = source.amountOfGoodStuffForType(GoalAndGoodStuffSource.GOOD_STUFF_PRAISED);
            amountOfHappy = source.amountOfGoodStuffForType(GoalAndGoodStuffSource.GOOD_STUFF_HAPPY);
            amountOfLike = source.amountOfGoodStuffForType(GoalAndGoodStuffSource.GOOD_STUFF_LIKE);
            amountOfGrateful = source.amountOfGoodStuffForType(GoalAndGoodStuffSource.GOOD_STUFF_GRATEFUL);
            biggestNumber = Math.max(Math.max(Math.max(amountOfGoodExperience, amountOfAchieved),
                    Math.max(amountOfPraised, amountOfHappy)), Math.max(amountOfLike, amountOfGrateful));

            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);

            // This week begins on the first day of week of the user's locale.
            Calendar weekStart = (Calendar) today.clone();
            weekStart.add(Calendar.DAY_OF_MONTH, -((today.get(Calendar.DAY_OF_WEEK) - today.getFirstDayOfWeek() + 7) % 7));

            Calendar monthStart = (Calendar) today.clone();
            monthStart.set(Calendar.DAY_OF_MONTH, 1);

            amountThisWeek = source.amountOfGoodStuffForPeriod(createPeriod(source, weekStart, Calendar.WEEK_OF_YEAR, 0));
            amountLastWeek = source.amountOfGoodStuffForPeriod(createPeriod(source, weekStart, Calendar.WEEK_OF_YEAR, -1));
            amountThisMonth = source.amountOfGoodStuffForPeriod(createPeriod(source, monthStart, Calendar.MONTH, 0));
            amountLastMonth = source.amountOfGoodStuffForPeriod(createPeriod(source, monthStart, Calendar.MONTH, -1));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (source != null) {
                source.close();
            }
        }
    }

    /**
     * The period of one field unit (a week or a month) that starts offset units after start. Its
     * end is one second before the next period starts, as the stored times have whole seconds.
     */
    private DatePeriod createPeriod(GoalAndGoodStuffSource source, Calendar start, int field, int offset) {
        Calendar time = (Calendar) start.clone();
        time.add(field, offset);
        DatePeriod datePeriod = new DatePeriod();
        datePeriod.start = source.generateUTCTimeFromDate(time.getTime());
        time.add(field, 1);
        time.add(Calendar.SECOND, -1);
        datePeriod.end = source.generateUTCTimeFromDate(time.getTime());
        return datePeriod;
    }

    /**
     * The statistic text at the top of the home list, as HTML with the count in bold.
     */
    public String calculateForGoodStuff(int amount) {
        AppLanguageBase appLanguageBase = AppTranslations.getInstance().appLanguageBase;
        return String.format(appLanguageBase.YOU_HAVE_RECORDED_GOOD_THINGS_BOLD, amount);
    }
}
