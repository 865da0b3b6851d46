/*
 * Builds the English text table for the app by filling inherited string fields in one constructor.
 * Each field is a plain assignment, so creating an instance is the only step needed before reading
 * any text. Most values are labels, menu entries, list options and notification bodies. Some are
 * printf-style templates with a %d slot, and a few are whole HTML pages with inline CSS that need
 * a component able to render markup. Several texts recur word for word under different field
 * names, so a wording change has to be repeated in each field that holds it.
 */
package no.garrotro.app.translations;

/**
 * None of the assigned fields are declared in this class, so all of them come from
 * AppLanguageBase. A new text therefore needs a field there before it can be set here, and any
 * base field not assigned below keeps the value the base class gives it.
 */
public class AppLanguageEn extends AppLanguageBase {

    /**
     * The whole table is set up in this constructor, with no branching or lookups. Each field is
     * assigned at most once, so the order of the lines has no effect on the result. Reading a
     * field straight after construction gives the English value.
     */
    public AppLanguageEn() {


        // General
        TAG = "AppLanguageEn";
        // TAG repeats the class name as a literal string, so it does not follow a rename of the
        // class.
        HELLO_WORLD = "hello world english";
        GOALS_TITLE_MY_SUCCESSES = "MY SUCCESSES";

        // Menu
        MENU_HOME_PAGE = "HOME PAGE";
        // The top-level menu labels are written in capitals in the string itself rather than being
        // upper-cased later, so any case change has to be made here.
        MENU_ABOUT_GARROTRO = "ABOUT GARROTRO";
        MENU_ADD_YOUR_INFO = "YOUR INFO";
        MENU_ADD_SOMETHING_GOOD = "ADD SOMETHING GOOD";
        // MENU_HELP displays the word used by TECHNIQUES, not "help". MENU_TECHNIQUES carries the
        // same word in title case for places that want mixed case.
        MENU_HELP = "TECHNIQUES";
        MENU_MY_GOOD_THINGS = "MY GOOD THINGS";
        MENU_MY_GOALS = "MY GOALS";
        MENU_SETTINGS = "SETTINGS";
        MENU_PODCAST = "PODCAST";

        // MENU_STATISTICS and MENU_STATISTICS_2 hold one word in capitals and in title case.
        // MENU_ADD_YOUR_INFO and MENU_ADD_YOUR_INFO_2 follow the same pattern, so a rewording
        // should update both members of each pair.
        MENU_STATISTICS = "STATISTICS";
        MENU_STATISTICS_2 = "Statistics";

        MENU_ADD_YOUR_INFO_2 = "Your info";
        MENU_ADD = "Add";

        MENU_TECHNIQUES = "Techniques";

        MENU_GOALS = "Goals";
        // Addition Questions
        THOUGHTS_1_MIN  = "I am stupid";
        THOUGHTS_1_MAX  = "I am good enough";

        // These pairs use the typographic apostrophe (U+2019), while the matching negative-thought
        // options further down, such as IM_WORTHLESS, use a straight apostrophe. The strings
        // therefore differ character by character even where they read the same.
        THOUGHTS_2_MIN  = "I’m worthless";
        THOUGHTS_2_MAX  = "I am valuable";

        THOUGHTS_3_MIN  = "I’m not good enough";
        THOUGHTS_3_MAX  = "I am a good enough person";

        THOUGHTS_4_MIN  = "It’s my fault";
        THOUGHTS_4_MAX  = "I do the best I can";

        THOUGHTS_5_MIN  = "I am insecure";
        THOUGHTS_5_MAX  = "I am confident";

        THOUGHTS_6_MIN  = "I’m not in control";
        THOUGHTS_6_MAX  = "I am in control";

        THOUGHTS_7_MIN  = "I can’t manage";
        THOUGHTS_7_MAX  = "I can do it";

        THOUGHTS_8_MIN  = "I am week";
        THOUGHTS_8_MAX  = "I am strong";

        THOUGHTS_9_MIN  = "I have no energy";
        THOUGHTS_9_MAX  = "I can do anything";

        THOUGHTS_10_MIN  = "I am too busy";
        THOUGHTS_10_MAX  = "I can accomplish something";

        // The eleventh pair holds prompts instead of statements. They match FILL_IN_YOURSELF and
        // POSITIVE_COUNTERPOINT, which covers the case where the user supplies both ends of the
        // scale.
        THOUGHTS_11_MIN  = "Fill in yourself";
        THOUGHTS_11_MAX  = "Positive counterpoint";

        EDIT = "EDIT";






        // Add my good things

        TITLE_ADD_YOUR_INFO = "ADD YOUR INFO";
        // These six categories of good things, from NICE_GOOD_EXPERIENCE to I_AM_GRATEFUL, are
        // followed by the action labels for attaching a photo, text or thoughts to an entry.
        NICE_GOOD_EXPERIENCE = "Good experience";
        I_HAVE_BEEN_PRAISED = "I have been praised";
        I_ACHIEVE_SOMETHING = "I've achieved something";
        MADE_SOMEONE_HAPPY = "Made someone happy";
        THINGS_I_LIKE = "Things I like";
        I_AM_GRATEFUL = "I am grateful";
        ADD_A_PHOTO = "ADD A PHOTO";
        ADD_TEXT = "ADD TEXT";
        RECORD_POSITIVE_THOUGHTS = "RECORD POSITIVE THOUGHTS";
        // ADD_TO_MY_SUCCESS is the action label, while ADD_TO_MY_SUCCESSES at the end of this
        // group holds the past-tense confirmation "ADDED ...". The names differ by one letter but
        // the meanings are opposite in tense, so check which one a screen needs.
        ADD_TO_MY_SUCCESS = "ADD TO MY SUCCESSES";

        CHANGE_PICTURE = "CHANGE PICTURE";
        EDIT_TEXT = "EDIT TEXT";
        EDIT_THOUGHTS = "EDIT THOUGHTS";
        // The CHANGE_PICTURE, EDIT_TEXT and EDIT_THOUGHTS labels are the edit-time counterparts of
        // ADD_A_PHOTO, ADD_TEXT and RECORD_POSITIVE_THOUGHTS above.
        ADD_TO_MY_SUCCESSES = "ADDED TO MY SUCCESSES";


        // My successes and goals
        WANT_MORE_ENERGY = "Want more energy";
        // The goal options here repeat several MAPPING_WHAT_n texts word for word, for example
        // "Learn to set limits". Keep them aligned if either list is reworded.
        BETTER_STRESS_MANAGEMENT = "Better stress management";
        LEARN_TO_SET_LIMITS = "Learn to set limits";
        HAVE_BETTER_SELFESTEEM = "Have better self-esteem";
        MORE_CONFIDENT_IN_MYSELF = "More confident in myself";
        TAKE_BETTER_CARE_OF_MY_HEALTH = "Take better care of my health";
        MORE_JOYFUL = "More joyful";
        WORRY_LESS = "Worry less";
        SPEAK_UP_MORE = "Speak up more";
        TAKE_PHOTO = "Take photo";
        PHOTO_GALLERY = "Photo gallery";

        // Many positive statements in this block also appear under I_-prefixed names further down,
        // for example I_AM_GOOD_ENOUGH_PERSON and I_GOOD_ENOUGH_PERSON. They are separate fields
        // with equal text, so editing one leaves the other unchanged.
        I_AM_GOOD_ENOUGH_PERSON = "I am a good enough person";
        I_HAVE_VALUE = "I have value";
        POSITIVE_I_MEAN_SOMETHING = "I mean something";

        POSITIVE_I_AM_GOOD_ENOUGH = "I am good enough";
        POSITIVE_I_ACCOMPLISH_A_LOT = "I accomplish a lot";
        POSITIVE_I_DO_THE_BEST_I_CAN = "I do the best I can";

        I_AM_TRUSTWORTHY = "I am trustworthy";

        I_AM_IN_CONTROL = "I am in control";
        I_AM_CONFIDENT = "I am confident";

        POSITIVE_I_CAN_ACCOMPLISH_ANYTHING = "I can accomplish anything";
        POSITIVE_I_CAN_DO_ANYTHING = "I can do anything";

        POSITIVE_I_AM_STRONG = "I am strong";

        I_CAN_DO_THIS = "I can do this";

        I_FEEL_HAPPY = "I feel happy";
        I_FEEL_ENERGIZED = "I feel energized";
        I_FEEL_ENGAGED = "I feel engaged";

        POSITIVE_OTHER = "other";


        YOU_HAVE_NO_MORE_THINGS = "You have no more things";
        YOU_HAVE_NO_MORE_PHOTOS = "You have no more photos";
        SWIPE_TO_THE_LEFT_OR_RIGHT_TO_SEE_PREVIOUS = "Swipe to the left or right to see the previous or next";
        // The guillemets around «ADD» quote a button label. Its wording should stay in step with
        // the MENU_ADD value "Add" if either changes.
        TOUCH_ADD_TO_RECORD_POSITIVE = "Touch «ADD» to record positive experiences and events";

        DO_YOU_REMEMBER_THIS = "Do you remember this?";


        // In this group only the time-span phrases end with a full stop, from "today." to "the
        // last 3 months.". Any sentence built from these fragments gets its final period from the
        // span, not from the opening phrase.
        YOU_HAD = "You had";
        // %d is a printf-style integer slot. With String.format and the value 3 it becomes "3 good
        // experiences". The noun is fixed in the plural, and String.format would throw
        // IllegalFormatConversionException if handed a non-integer such as a Double.
        GOOD_EXPERIENCE = "%d good experiences";



        TODAY = "today.";

        YOU_HAVE_BEEN_PRAISED = "You have been praised";

        // TIME and THINKGS are also %d templates, so formatting them with 4 yields "4 times" and
        // "4 things". THINGS further down holds the bare noun with no slot.
        TIME = "%d times";
        YOU_GOT_SOMETHING_DONE = "You got something done";
        YOU_LIKED = "You liked";
        THINKGS = "%d things";
        THIS_WEEK = "this week.";
        THE_LAST_2_WEEKS = "the last 2 weeks.";
        THE_LAST_20_DAYS = "the last 20 days.";
        THIS_MONTH = "this month.";
        THE_LAST_2_MONTH = "the last 2 months.";
        THE_LAST_3_MONTH = "the last 3 months.";
        THE_LAST_3_DAYS = "the last 3 days.";
        YOU_HAVE = "You have";
        RECORDED_IN_THE_APP = "recorded in the app.";

        YOU_HAVE_RECORDED_PRAISE = "You have recorded praise";
        YOU_HAVE_RECORDED = "You have recorded";
        THAT_YOU_LIKE = "that you like.";
        YOU_HAVE_MADE_SOMEONE_HAPPY = "You have made someone happy";

        THINGS = "things";


        // The number sits inside the sentence here. Formatting with 7 gives "You have recorded 7
        // good things", with the plural again fixed in the text.
        YOU_HAVE_RECORDED_GOOD_THINGS = "You have recorded %d good things";
        // This variant wraps the count in <b> tags, and the space after the opening tag stays
        // inside the bold run. With 7 it gives "You have recorded <b> 7 good things</b>". The tags
        // appear literally unless the text is shown by something that renders HTML.
        YOU_HAVE_RECORDED_GOOD_THINGS_BOLD = "You have recorded <b> %d good things</b>";

        GOOD_THINGS = "good things";
        // GOOD_THING and GOOD_THINGS give singular and plural nouns without a number slot, so the
        // caller has to choose between them from the count.
        GOOD_THING = "good thing";

        YOU_RECORDED = "You recorded";
        LAST_WEEK = "last week.";
        LAST_MONTH = "last month.";


        // The dialog buttons are capitalised in the string itself, in the same way as the menu
        // labels.
        YES = "YES";
        NO = "NO";
        SAVE = "SAVE";
        CANCEL = "CANCEL";


        // Each delete confirmation comes as a pair: a title ending in "!" and a question asking
        // "Are you sure ...?". The pairs cover a whole good thing, its picture, its text and its
        // thought.
        DELETE_GOOD_THING = "Delete good thing!";
        ARE_YOU_SURE_YOU_WANT_TO_DELETE_THIS = "Are you sure you want to delete this?";

        DELETE_THE_PICTURE = "Delete the picture!";
        ARE_YOU_SURE_YOU_WANT_TO_DELETE_THE_PICTURE = "Are you sure you want to delete the picture?";

        DELETE_THE_TEXT = "Delete the text!";
        ARE_YOU_SURE_YOU_WANT_TO_DELETE_THE_TEXT = "Are you sure you want to delete the text?";


        DELETE_THE_THOUGHT = "Delete the thought!";
        ARE_YOU_SURE_YOU_WANT_TO_DELETE_THE_THOUGHT = "Are you sure you want to delete the thought?";


        YOU_ARE_SETTING_NEW_GOAL = "You are setting new goals. Great!";
        // The place named in the guillemets combines the MY_SUCCESSES wording with SEE_OLD_GOALS.
        // Renaming either of those labels makes this sentence point to a place that no longer
        // exists under that name.
        SHOULD_WE_SAVE_OLD_GOALS = "Should we save old goals and your progress under «My Successes  - See old goals»?";
        TRAINING_PROGRAM_HAS_BEEN_RESTARTED = "Training program has been restarted";


        // Help

        TECHNIQUES = "TECHNIQUES";
        STATUS_QUO = "STATUS QUO";

        MY_SYMBOL = "MY SYMBOL";
        HELP_MY_SUCCESSES = "MY SUCCESSES AND GOALS";
        BREATHING_EXERCISE = "BREATHING EXERCISE";
        HELP_QUESTIONS = "HELP QUESTIONS";
        HELP_PODCAST = "";
        ACCEPT_YOUR_THOUGHTS = "ACCEPT YOUR THOUGHTS";
        HELP_RELAXATION_EXERCISE = "RELAXATION EXERCISE";
        HELP_ATTENTION_TRAINING = "ATTENTION TRAINING";
        // Read together, the breathing steps count 4 seconds in, 2 held and 4 out, which is 10
        // seconds per round. BREATHING_4 asks for three rounds, about 30 seconds in all. These
        // counts exist only in the text, so changing the timing means rewording these lines.
        BREATHING_1 = "Touch the Start button and breathe in through your nose for a count of 4 seconds";
        BREATHING_2 = "Hold your breath for a count of 2 seconds";
        BREATHING_3 = "Breathe out through your mouth for a count of  4 seconds";
        BREATHING_4 = "Do this three times in a row";
        READY = "Ready?";
        BREATH_IN = "Breathe in";
        HOLD_YOUR_BREATH = "Hold your breath";
        BREATH_OUT = "Breathe out";
        TEXT_MY_GOAL = "My Goal:";
        MY_SUCCESSES = "MY SUCCESSES AND GOALS";
        NO_DATA_YET = "No data yet";
        MY_GOALS = "My goals";
        TOUCH_HERE_TO_SET_YOUR_GOALS = "Touch here to set your goals";
        SEE_OLD_GOALS = "See old goals";
        HELP_QUESTION_1 = "HELP QUESTIONS TO CHANGE YOUR WAY OF THINKING";
        HELP_QUESTION_2 = "Try to pretend that someone else, not you, is in this situation. What would you think then?";
        HELP_QUESTION_3 = "What would you say to a friend in the same situation?";
        HELP_QUESTION_4 = "What would a friend say to you?";
        HELP_QUESTION_5 = "What would be different if you found yourself in the same situation but weren\u2019t thinking like you do now?";
        HELP_QUESTION_6 = "What facts contradict the negative thoughts you have in this situation?";
        HELP_QUESTION_7 = "What could happen if you began to think differently?";
        HELP_QUESTION_8 = "Are there other ways to look at this situation?";

        RELAXATION_EXERCISE = "RELAXATION EXERCISE";
        HOLD_RELEASE = "Hold-release";
        // A single string holds two lines through the embedded \n and starts with a literal bullet
        // character. How it breaks on screen therefore depends on the view keeping newlines.
        RELAXATION_1 = "• Clench your fists as hard as you can.\nHold them clenched - count to 10";
        RELAXATION_2 = "• Relax your hands - count to 10";
        RELAXATION_3 = "Did this help you to tackle the situation?";
        // RELAXATION_BRA and RELAXATION_4 read as a positive reply and an encouraging reply to the
        // question in RELAXATION_3.
        RELAXATION_BRA = "Excellent - you're headed in the right direction.";
        RELAXATION_4 = "Don't give up! You have to keep trying - practice makes perfect.";
        ACCEPT_1 = "ACCEPT YOUR THOUGHTS AND FEELINGS";

        ATTENTION_TRAINING = "ATTENTION TRAINING";

        // Mapping Info
        MAPPING_WHAT_1 = "What do you want help with?";
        // MAPPING_WHAT_1 is the question, and MAPPING_WHAT_2 through MAPPING_WHAT_13 are its
        // twelve options. The first option is the same fill-in prompt as FILL_IN_YOURSELF.
        MAPPING_WHAT_2 = "Fill in yourself";
        MAPPING_WHAT_3 = "Want more energy";
        MAPPING_WHAT_4 = "Better stress management";
        MAPPING_WHAT_5 = "Learn to set limits";
        MAPPING_WHAT_6 = "Master a challenge";
        MAPPING_WHAT_7 = "Better self-esteem";
        MAPPING_WHAT_8 = "Worry less";
        MAPPING_WHAT_9 = "More confident /less anxious";
        MAPPING_WHAT_10 = "Take better care of my health";
        MAPPING_WHAT_11 = "More joy";
        MAPPING_WHAT_12 = "Be more visible";
        MAPPING_WHAT_13 = "Break a habit";


        MUST_REGISTER_FIRST = "You have to go through the section of the app where you provide information about yourself before you can use these pages. Touch the button below to get started.";
        TELL_ABOUT_YOURSELF = "Provide information about yourself.";
        TELL_ABOUT_YOURSELF_1 = "Provide information about yourself";


        // The limits of three selections and one selection are written into these sentences. A
        // different limit means editing the wording here as well.
        YOU_CAN_ONLY_SELECT_3_THINGS = "You can only select 3 things.";
        REMOVE_SOMETHING_TO_SELECT_A_NEW_ONE = "Remove something to select a new one.";
        YOU_CAN_ONLY_CHOOSE_1_THING = "You can only choose one thing.";
        REMOVE_SELECTED_CHARACTERISTIC = "Remove the selected characteristic to select a new one.";

        IN_WHICH_SITUATION_DOES_THE_CHALLENGE = "In which situation does the challenge crop up?";

        OTHER = "Other";

        // The situation options start with OTHER, declared just above, and end with ALONE. The
        // wording "Traveling (transportation)" keeps its clarification in brackets in the text
        // itself.
        IN_FAMILY_SITUATIONS = "In family situations";
        IN_THE_CONTEXT_OF_WORK_SCHOOL = "In the context of work/school";
        SITUATION_RELATIONSHIPS = "Relationships";
        SITUATION_TRAVELING = "Traveling (transportation)";
        SITUATION_LARGE_ASSEMBLIES = "Large assemblies";
        WITH_FRIENDS = "Social situations / with friends";
        ALONE = "Alone";

        MAPPING_REACTION_1 = "How do you react when you are in this situation?";

        FILL_IN_YOURSELF = "Fill in yourself";
        AFRAID = "Afraid";


        // These feelings, together with FRUSTRATED, JEALOUS and GUILTY declared later under Goals,
        // make up the English reaction options. Only their text is set here, so any grouping into
        // one list happens elsewhere.
        ANGRY = "Angry";
        SAD = "Sad";
        DISHHEARTENED = "Disheartened";
        NUMB = "Numb";
        IRRITATED = "Irritated";
        ANXIOUS = "Anxious";
        UNEASY = "Uneasy";
        SORRY = "Sorry";
        PANICK = "Panicked";
        ASHAMED = "Ashamed";
        GUILTY_FEELING = "Guilty feelings/guilty conscience";
        NERVOUS = "Nervous";




        // The twenty negative thoughts from IM_MAKING_A_FOOL_OF_MYSELF to I_AM_STUPID are answers
        // to this question. Several of them match THOUGHTS_n_MIN texts except for the apostrophe
        // style.
        WHICH_NEGATIVE_THOUGHTS_DO_YOU_HAVE_IN_THE_SITUATION = "Which negative thoughts do you have in the situation?";

        IM_MAKING_A_FOOL_OF_MYSELF = "I'm making a fool of myself";
        IM_WORTHLESS = "I'm worthless";
        IM_INSIGNIFICANT = "I'm insignificant";
        IM_NOT_GOOD_ENOUGH = "I'm not good enough";
        IM_UGLY = "I am ugly";
        IM_MEAN = "I am mean";
        IM_DISGRACE = "I am a disgrace";
        IM_INCOMPETENT = "I am incompetent";
        MY_FAULT = "It's my fault";
        UNRELIABLE = "I am unreliable";
        NOT_IN_CONTROL = "I'm not in control";
        INSECURE = "I am insecure";
        LAZY = "I am lazy";
        HELPLESS = "I am helpless";
        I_CANT_DO_IT = "I can't do it";
        I_WEAK = "I am weak";
        I_HAVE_NO_ENERGY = "I have no energy";
        I_BUSY = "I am too busy";
        I_CANT_MANAGE = "I can't manage";
        I_AM_STUPID = "I am stupid";

        // I_GOOD_ENOUGH_PERSON, _1 and _2 hold identical text, and I_GOOD_ENOUGH_PERSON_NORMAL and
        // I_CAN_DO_ANYTHING_A_LOT extend two statements with a slash variant. Each is its own
        // field, so every copy needs the same edit.
        I_GOOD_ENOUGH_PERSON = "I am a good enough person";
        I_VALUABLE = "I am valuable";
        I_MEAN_SOMETHING = "I mean something";
        I_GOOD_ENOUGH_PERSON_1 = "I am a good enough person";
        I_GOOD_ENOUGH_PERSON_NORMAL = "I am a good enough person/normal";
        I_GOOD_ENOUGH = "I am good enough";
        I_GOOD_ENOUGH_PERSON_2 = "I am a good enough person";
        I_ACCOMPLISH_A_LOT = "I accomplish a lot";
        I_DO_THE_BEST_I_CAN = "I do the best I can";

        I_TRUSTWORTHY = "I am trustworthy";

        I_IN_CONTROL = "I am in control";
        I_CONFIDENT = "I am confident";

        I_CAN_ACCOMPLISH_ANYTHING = "I can accomplish anything";
        I_CAN_DO_ANYTHING = "I can do anything";

        I_CAN_DO_ANYTHING_A_LOT = "I can do anything/a lot";

        I_AM_STRONG = "I am strong";

        I_CAN_ACCOMPLISH_SOMETHING = "I can accomplish something";
        I_CAN_DO_IT = "I can do it";


        // The labels in this block end with a colon so that a chosen value can follow them.
        // STRENGTH through BELIEF_IN_MYSELF_... are the characteristic options.
        YOU_HAVE_SELECTED = "You have selected:";
        STRENGTH = "Strength";
        DETERMINED = "Determined";
        CONTROL = "Control";
        PERSEVERANCE = "Perseverance";
        MASTERY = "Mastery";
        BELIEF_IN_MYSELF = "Belief in myself";
        TRANQUILITY = "Tranquility";
        PREDENCE = "Prudence";
        BELIEF_THAT_I_CAN_ACCOMPLISH = "Belief that I can accomplish this";

        // The en dash is written as a literal character. The sentence mentions an animal, a
        // symbol, a person or a photo, which matches the photo choices defined under Goals.
        MAPPING_SYMBOL_1 = "See if you can find an animal, a symbol or a person that you associate with the characteristic you need to master your challenge  – or upload a photo of yourself!";
        THE_CHARACTERISTIC_YOU_NEED_IS = "The characteristic you need is:";

        DESCRIBE_AN_EVENT_WHERE_YOU_ACHIEVED_SOMETHING = "Describe an event where you achieved something";

        POSITIVE_SYMBOL_FOR = "POSITIVE SYMBOL FOR";





        CHOOSE_PICTURE = "Choose picture";

        DONE = "Done";


        CHANGE = "Change";

        // These labels summarise the answers given during mapping, and each ends with a colon for
        // the answer that follows. The order of the mapping questions is reflected in them: help
        // wanted, situation, thoughts, reaction, characteristic.
        YOU_WOLD_LIKE_HELP_WITH = "You would like help with:";
        YOUR_CHALLENGE_ARISES = "Your challenge arises:";
        THE_THOUGHTS_YOU_HAVE_IN_THIS_SITUATION = "The thoughts you have in this situation are:";
        YOUR_REACTION = "Your reaction:";
        THE_CHARACTERISTIC_YOU_NEED = "The characteristic you need:";
        // RANK_YOUR_THOUGHTS introduces the THOUGHTS_n scales. SYMBOL and POSITIVE_COUNTERPOINT
        // label the symbol and the MAX end of a scale.
        RANK_YOUR_THOUGHTS = "Rank your thoughts on the scale";
        SYMBOL = "Symbol";
        POSITIVE_COUNTERPOINT = "Positive counterpoint";

        HEY = "Hey!";
        NOW_YOU_HEADED_IN_RIGHT_DIRECTION = "Now you're headed in the right direction!";

        // Notifications
        TIP = "Tip!";
        // The sentence ends at "entered on" without a date or final stop. It only reads as
        // complete once text such as a date is appended.
        FLASHBACK_NOTIFICATION = "Do you remember this good thing that you have entered on";
        FLASHBACK_NOTIFICATION_ALERT = "Open Garrotro";

        // NOTIF_A_1 to NOTIF_A_22 are independent reminder bodies. Some mention elapsed time, such
        // as "almost 6 weeks" in NOTIF_A_16, so changing the program length means checking these
        // texts too.
        NOTIF_A_1 = "Do you have something good to record? Remember that small things count, too. Do it before you forget it.";
        NOTIF_A_2 = "Have you gotten started with your goals? Open the Garrotro, go to \"My goals\" and record something now.";
        NOTIF_A_3 = "A tip! Familiarize yourself with the \u201cSelf-help techniques\u201d in Garrotro now, so that it is easier for you to use them when you need them.";
        NOTIF_A_4 = "Did you know that you can add events to \"My successes\" after you have recorded something good? Find the relevant event an add to \"My successes.";
        NOTIF_A_5 = "Did you know that it is easy to get stuck in negative feelings and thoughts? A tip - try the self-help technique \"Attention training,\" and see how that works for you.";
        NOTIF_A_6 = "Have you noticed what makes you happy, and what gives you energy in your everyday life? Remember that small things count, too!";
        NOTIF_A_7 = "Did you know that negative feelings and thoughts are weakened, simply by virtue of recording a positive happening?";
        NOTIF_A_8 = "Remember that your goal won't achieve itself. You have to expect progress and setbacks. Practice makes perfect! Are you actively using any of the self-help techniques?";
        NOTIF_A_9 = "Remember to record your progress in \"My successes.\" It's not just the results that count, but that you have tried. You should also record that as progress. Practice makes perfect!";
        NOTIF_A_10 = "Did you know that doing a breathing exercise can have a relaxing and calming effect?";
        NOTIF_A_11 = "Have you had any challenging experiences recently? Remember to think about your characteristic and symbol and see if this approach can help you.";
        NOTIF_A_12 = "Congratulations for having come so far! You have laid the foundation for change. Continue to record something good, and remember to use the self-help techniques as needed.";
        NOTIF_A_13 = "Return to \"Status Quo\" and see if your challenges or negative thoughts have changes since the last time?";
        NOTIF_A_14 = "Did you know that doing a relaxation exercise may help you with your anxiety or worries? Try it!";
        NOTIF_A_15 = "You are now approaching the end of this training program. We recommend that you continue to use Garrotro as you need it. Or you can add new challenges and goals now?";
        NOTIF_A_16 = "It's been almost 6 weeks since you started using Garrotro. What about doing a little evaluation of where you are now? Do you think you have gotten some results?";
        NOTIF_A_17 = "Remember, you have to expect progress and setbacks. We recommend that you continue to use Garrotro as you need it. Practice makes perfect.";
        NOTIF_A_18 = "Do you have new goals or challenges that you want to work with? Open Garrotro, go to \u201cMy goals,\u201d and record something now.";
        NOTIF_A_19 = "Do you have something nice to register? Remember that small things also count.";
        NOTIF_A_20 = "Did you know that negative emotions and thoughts are weakened simply by virtue of recording a positive happening? Add a nice thing now.";
        NOTIF_A_21 = "How are you? Have you noticed what makes you happy and what gives you energy in your everyday life?";
        NOTIF_A_22 = "Are you remembering to use some of the self-help techniques? They can help you when you are in a challenging situation.";

        // Notifications B

        NOTIF_B_1 = "Take time to record something nice. It will be worth it in the long run.";
        // The B set reuses ideas from the A set. NOTIF_B_2 is a rephrasing of NOTIF_A_20 with
        // "event" in place of "happening".
        NOTIF_B_2 = "Did you know that negative emotions and thoughts are weakened simply by virtue of recording a positive event? Would you like to add a nice thing now?";
        NOTIF_B_3 = "Remember that a way to get started is to record what you want help with in the section where you map out your goals.";

        // Goals

        GOALS2 = "Set new goals?\nThe old goal and your progress will be saved under \u201dMy Successes \u2013 See old goals\u201d when you set a new.";
        // GOALS2, declared just above, carries its own \n to split the question from the
        // explanation. Its second sentence is repeated word for word in
        // CHOOSE_GOAL_ACTION_TITLE_EXTRA.
        GOALS1 = "Write down suggestions for how you can solve your challenge, without worrying about whether or not you can actually go through with your plan.";

        SET_NEW_GOAL = "Set new goal";

        WRITE_DOWN_SUGGESTIONS_FOR_HOW_YOU_CAN_SOLVE_YOUR_CHALLENGE = "Write down suggestions for how you can solve your challenge.";

        // ARE_YOU_SURE and YOU_WILL_NOT_BE_ABLE_TO_UNDO_THIS_LATER read as the title and message
        // for the removal action in REMOVE_FROM_OLD_GOALS.
        NOTHING_REGISTERED_HERE ="Nothing registered here...";
        REMOVE_FROM_OLD_GOALS = "Remove from old goals";
        ARE_YOU_SURE = "Are you sure?";
        YOU_WILL_NOT_BE_ABLE_TO_UNDO_THIS_LATER = "You will not be able to undo this later";

        // These three feelings extend the reaction list from the mapping section. GUILTY is a
        // shorter form of GUILTY_FEELING.
        FRUSTRATED = "Frustrated";
        JEALOUS = "Jealous";
        GUILTY = "Guilty";
        CHOOSE_CHARACTER_TO_TRACK_YOUR_CHALLENGE = "Choose a characteristic you need to tackle your challenge";
        DESCRIBE_EVENT_WHERE_YOU_USED_CHARACTER = "Describe an event where you used the characteristic: ";
        TAKE_CHOOSE_PHOTO = "Take/choose photo";
        CHOOSE_PHOTO = "Choose photo";
        CHOOSE_AMONG_THE_EXAMPLE_PHOTOS = "Choose among the example photos";
        // RESTART_TRAINING and RESTART label the restart action, and
        // TRAINING_PROGRAM_HAS_BEEN_RESTARTED holds the matching confirmation. ON and OFF are the
        // two state labels used for settings such as reminders.
        RESTART_TRAINING = "Restart training program";
        REMINDERS = "Reminders";
        REMINDER_TIME = "Choose time for reminders";
        RESTART = "Restart";
        ON = "On";
        OFF = "Off";

        SET_NEW_GOALS = "Set new goals";
        NEW_GOAL = "New goals";
        CHOOSE_LANGUAGE = "Choose language";
        RATE = "Rate";
        BACKUP_DATA = "Backup data";
        BACKUP = "Backup";
        RESTORE = "Restore";

        // The edit and new-goal choices each have a long LABEL and a short BUTTON text. The
        // new-goal button repeats NEW_GOAL's "New goals".
        CHOOSE_GOAL_ACTION_TITLE = "Here you can edit your goal or set a new goal.";
        CHOOSE_GOAL_ACTION_TITLE_EXTRA = "The old goal and your progress will be saved under \u201dMy Successes \u2013 See old goals\u201d when you set a new.";
        CHOOSE_GOAL_ACTION_EDIT_TEXT_LABEL = "Edit my goal";
        CHOOSE_GOAL_ACTION_EDIT_TEXT_BUTTON = "Edit goal";
        CHOOSE_GOAL_ACTION_NEW_TEXT_LABEL = "Set myself a new goal";
        CHOOSE_GOAL_ACTION_NEW_TEXT_BUTTON = "New goals";

        // The inline style caps every image at the container width, and height:auto keeps its
        // aspect ratio. The image source is a bare file name, so it resolves against whatever base
        // location the rendering view uses. Plain \n characters collapse to spaces in HTML, which
        // is why the visible breaks come from <br> and the list items.
        HTML_ACCEPT_THOUGHTS = "<style>img{display: inline;height: auto;max-width: 100%;}</style>" +
                "<h3>Here's how:</h3>\n" +
                "Allow at least 3 minutes for this exercise:\n\n" +
                "<ul>\n" +
                "    <li>Pretend that your thoughts and feelings are clouds floating across the sky. There's no reason to try to push the clouds away or control their movements. Treat your thoughts and feelings as if they are clouds.</li>\n" +
                "<br>    <li>Imagine that your negative thoughts and feelings are inside the clouds. Accept that they are there, but at the same time try to leave them alone, and just imagine that they are simply passing you by.</li>\n" +
                "</ul>\n\n" +
                "<img src=\"img_accept_your_thoughts.png\"/>";

        // This page has no <style> block, so it relies on the renderer's default list and heading
        // styling. The three "1 – 2 – 3" lines are separated only by <br /> because their \n
        // characters would collapse.
        HTML_ATTENTION_TRAINING = "<h3>Here's how:</h3>\n" +
        "<ul>\n" +
        "    <li>Take a minute or two to bring yourself to the here and now.</li>\n" +
        "    <li>Put both of your feet firmly on the ground, and feel that the chair that you are sitting in is supportive.</li>\n" +
        "    <li>You should now count three things in the room: something you can see, a sound you hear, and a thing that you can touch.</li>\n" +
        "</ul>\n\n" +
                "When you do this, you help bring yourself to the here and now:\n" +
        "<br><br>1 – 2 – 3: I see....... right now<br />\n" +
        "1 – 2 – 3: I hear...... right now<br />\n" +
        "1 – 2 – 3: I am touching.... right now<br />";

    HTML_ABOUT_BOTTOM_BUTTONS= "<br><br><center><div class='wrap'>" +
                "   <a href=\"http://bt_tell\"><div class='element_left'><img src=\"img_bt_tell_eng.png\"/></a>" +
                "   <a href=\"http://bt_skip\"></div><div class='element_right'><img src=\"img_bt_skip_eng.png\"/></div></a>\n" +
                "</div>\u200b</center>";

        // em is restyled as bold, upright and coloured, so <em> marks highlighted words here
        // rather than italics. &#8226; is the HTML entity for a bullet. The wrap box is 180px
        // wide, while the two elements need 120 + 60 plus 4px margins on each side, i.e. 196px.
        // white-space:nowrap still keeps them on one line. The img rule repeats the 100% width cap
        // from HTML_ACCEPT_THOUGHTS, so images never exceed the page width.
        HTML_ABOUT = "<style>em { color: #68b4a9; font-style: normal; font-weight: bold; }" +
                "img{display: inline;height: auto;max-width: 100%;}" +
                ".wrap {\n" +
                "  white-space:nowrap;\n" +
                "  width:180px;\n" +
                "  height:100px;\n" +
                "}\n" +
                ".element_left {\n" +
                " color:#cef; text-align:center;\n" +
                "  display:inline-block;\n" +
                "  width:120px;\n" +
                "  margin:4px;\n" +
                "}\n" +
                ".element_right {\n" +
                " color:#cef; text-align:center;\n" +
                "  display:inline-block;\n" +
                "  width:60px;\n" +
                "  margin:4px;" +
                "} \n" +
                "</style>" +
                "<h2>Welcome to Garrotro!</h2>\n" +
                "\n" +
                "<em>Garrotro</em> helps you have a better day every day, and to be more aware " +
                "of the positive things happening in your life right now.\n<br><br>" +
                "It’s easy to get stuck in negative thoughts and feelings about yourself when " +
                "you go trough a tough time like stress, lack of energy or depression.\n<br><br>" +
                "&#8226; Garrotro helps you change your thought pattern and stop negative " +
                "thoughts by being more aware of the positive things happening in your life.\n<br><br>" +
                "&#8226; It helps you to be aware of your problem areas, and gain insight into " +
                "what prevents you from changing, in part by becoming aware of " +
                "negative thoughts and feelings.\n<br><br>&#8226; Change takes time, and can involve " +
                "both progress and setbacks. <em>Garrotro</em> helps you see that you are on the " +
                "right track!\n<br><br>" +
                "The program is suitable for people who find themselves in a situation or in " +
                "a period of their life where they feel stressed, lack motivation or are depressed and fatigued.\n<br><br>" +
                "<h2>Here's how the app works</h2>\n" +
                "The <em>Garrotro</em> program is divided into three areas:\n" +
                "\n" +
                "<h3>1. Tell us about yourself </h3>" +
                "\nHere, you'll identify and describe situations, feeling and thoughts, " +
                "to make you more aware of how you react when facing a challenge. " +
                "You'll also get started with some simple techniques you can use when you find yourself in a " +
                "challenging situation. \n<br><br><strong>We encourage you to take your time when you answer " +
                "the questions (8 levels) so you get the maximum benefit from the program.</strong>" +
                "\n\n<h3>2. Record the positive</h3>" +
                "\nAn important part of  Garrotro is that it allows you to keep track of " +
                "positive experiences and happenings. Shifting your focus to your ability " +
                "to master a situation will also help you learn to deal with challenges." +
                "\n\n<h3>3. Techniques</h3>" +
                "\nHere we've collected different techniques you can use when you find " +
                "yourself in a challenging situation. You can also add your own experiences, " +
                "which will help you achieve your goals." +
                "\n<br><br><strong>We recommend that you use Garrotro actively for a minimum " +
                "of 3 weeks to see some change!</strong>" +
                "\n\n<h2>The concept and idea</h2>" +
                "\n<em>Garrotro</em> is based on personal experience and user needs. It has been " +
                "quality assured by an experienced psychologist and is inspired by cognitive " +
                "therapy and EMDR (Eye Movement Desensitization and Reprocessing)." +
                "\n\n<h2>Garrotro is intended as a way to help you to help yourself.</h2>" +
                "\nWhile the app is a self-help tool, it isn\u2019t a substitute for treatment " +
                "by a psychologist. The tool is meant to be a guide and a motivator, so that " +
                "you can more easily follow through on the changes that you have decided to make." +
                "\n<br><br>We hope you will enjoy <em>Garrotro</em>! <br>\n" +
                "Read more at: <a href=\"http://www.selfhelp-app.example\">www.selfhelp-app.example</a>" +
                "\n<br><br><small><i>\n    <b>Privacy: </b> Garrotro does not collect personal information about you as a user of this app. All the information that you record is stored only on your mobile phone.\n</i></small>";

        // The custom-item dialog has its own Save and Delete labels in mixed case, separate from
        // the capitalised SAVE, CANCEL, YES and NO above.
        DIALOG_CUSTOM_ITEM_TITLE = "Fill in yourself";
        DIALOG_CUSTOM_ITEM_SET = "Save";
        DIALOG_CUSTOM_ITEM_UNSET = "Delete";
        // The message contains a \n, so it breaks onto two lines wherever newlines are kept. The
        // space before the \n remains at the end of the first line.
        DIALOG_RATE_MESSAGE = "If you enjoy using Garrotro, would you mind taking a moment to rate it? \n It won\u2019t take more than a minute. Thanks for your support!";
        DIALOG_RATE_OK = "Rate Garrotro";
        // DIALOG_RATE_OK holds the rate action and DIALOG_RATE_CANCEL holds the text "Ok" for
        // dismissing. The field names and their texts do not line up, so wire buttons by field,
        // not by the visible wording.
        DIALOG_RATE_CANCEL = "Ok";

    }
}
