/*
 * Builds the Norwegian text set by assigning, in its constructor, string fields inherited from
 * AppLanguageBase. The base constructor runs first, and then each field is assigned in turn. A
 * base value for a field assigned here is replaced, while a field not assigned here keeps whatever
 * the base gives it. The values range from short labels and paired statements to %d format
 * templates, notification texts and HTML pages that carry their own inline CSS. The class has no
 * methods or fields of its own, so all of its behaviour lies in these assignments.
 */
package no.garrotro.app.translations;

/**
 * Every name written below is reached bare, with no declaration in this class, so each must be an
 * accessible, non-final field of AppLanguageBase or one of its supertypes. Renaming or removing
 * one there breaks compilation here.
 */
public class AppLanguageNb extends AppLanguageBase {

	/**
	 * Takes no arguments and does all its work by assignment. While it runs, fields not yet
	 * reached still hold whatever the base constructor left in them.
	 */
	public AppLanguageNb() {
		// Java requires this call to come first. Because it runs before the assignments below,
		// they override any value the base constructor writes to the same fields.
		super();
		// TAG holds the class's simple name as a plain literal, so renaming the class leaves this
		// text unchanged.
		TAG="AppLanguageNb";
		HELLO_WORLD="hi world norsk";
		
		GOALS_TITLE_MY_SUCCESSES ="MINE SUKSESSER";
		
		// TRANSLATED -----------------------------------------------------------------------------
		MENU_HOME_PAGE = "FORSIDEN";
		MENU_ABOUT_GARROTRO = "OM GARROTRO";
		MENU_ADD_YOUR_INFO = "KARTLEGGING";
		MENU_ADD_SOMETHING_GOOD = "REGISTRER NOE FINT";
		MENU_HELP = "TEKNIKKER";
		MENU_MY_GOOD_THINGS = "MINE FINE TING";
		
		MENU_MY_GOALS = "MINE MÅL";
		MENU_SETTINGS = "INSTILLINGER";
		MENU_PODCAST = "PODCAST";
		
        // MENU_STATISTICS_2 and MENU_ADD_YOUR_INFO_2 hold the same words as MENU_STATISTICS and
        // MENU_ADD_YOUR_INFO, but in sentence case rather than upper case. The two forms are
        // separate literals and must be edited together.
        MENU_STATISTICS = "STATISTIKK";
        MENU_STATISTICS_2 = "Statistikk";                    
        MENU_ADD_YOUR_INFO_2 = "Kartlegging";            
        MENU_ADD = "Legg til";
        MENU_TECHNIQUES  = "Teknikker";
        MENU_GOALS  = "Mål";   
	    
        // Each THOUGHTS_n pair puts a negative statement in MIN and its positive opposite in MAX,
        // for n from 1 to 11. Several MIN texts are the same words as fields in the MAPPING 6
        // block. For example, THOUGHTS_2_MIN matches IM_WORTHLESS and THOUGHTS_4_MIN matches
        // MY_FAULT. These are separate copies, so changing one leaves the other as it was.
        THOUGHTS_1_MIN = "Jeg er dum";
        THOUGHTS_1_MAX = "Jeg er god nok";
        THOUGHTS_2_MIN = "Jeg er ikke verdt noe";
        THOUGHTS_2_MAX = "Jeg er verdifull";
        THOUGHTS_3_MIN = "Jeg er ikke bra nok";
        THOUGHTS_3_MAX = "Jeg er bra nok";
        THOUGHTS_4_MIN = "Det er min feil"; 
    	THOUGHTS_4_MAX = "Jeg gjør så godt jeg kan"; 
        THOUGHTS_5_MIN = "Jeg er utrygg";
        THOUGHTS_5_MAX = "Jeg er trygg";
        THOUGHTS_6_MIN = "Jeg har ikke kontroll";
        THOUGHTS_6_MAX = "Jeg har kontroll";
        THOUGHTS_7_MIN = "Jeg får det ikke til";
        THOUGHTS_7_MAX = "Jeg får til noe";
        THOUGHTS_8_MIN = "Jeg er svak";
        THOUGHTS_8_MAX = "Jeg er sterk";
        THOUGHTS_9_MIN = "Mangler energi til å endre";
        THOUGHTS_9_MAX = "Jeg kan gjøre noe";
        THOUGHTS_10_MIN = "For travelt til å endre"; 
        THOUGHTS_10_MAX = "Jeg kan få til noe";
        // Pair 11 holds generic labels rather than statements. Its MIN text equals OTHER and its
        // MAX text equals POSITIVE_COUNTERPOINT, again as independent copies.
        THOUGHTS_11_MIN = "Annet"; 
        THOUGHTS_11_MAX = "Positiv motsats"; 
        
        // STATISTICS PAGE
        EDIT = "REDIGER";

        // ADD YOUR INFO PAGE
        TITLE_ADD_YOUR_INFO  = "KARTLEGGING";
        
        // ADD GOOD THINGS PAGE
        NICE_GOOD_EXPERIENCE = "Fin opplevelse" ;
        // These category labels are in sentence case, while ADD_A_PHOTO and ADD_TEXT below are all
        // upper case, in the same style as the other action labels in this class.
        I_HAVE_BEEN_PRAISED = "Jeg har fått ros" ;
        I_ACHIEVE_SOMETHING = "Jeg har fått til noe";
    	MADE_SOMEONE_HAPPY = "Jeg har gledet noen" ;
    	THINGS_I_LIKE = "Ting jeg liker";
    	I_AM_GRATEFUL = "Jeg er takknemlig" ;
    	ADD_A_PHOTO = "LEGG TIL BILDE" ;
    	ADD_TEXT = "LEGG TIL TEKST";
    	
    	// REVIEW GOOD THING
    	RECORD_POSITIVE_THOUGHTS = "REGISTRER POSITIV TANKER";
        // Go by the text, not the names. The singular-named ADD_TO_MY_SUCCESS holds the imperative
        // action wording, and the plural-named ADD_TO_MY_SUCCESSES holds the wording for an item
        // already added.
        ADD_TO_MY_SUCCESS  = "LEGG I MINE SUKSESSER" ;
        ADD_TO_MY_SUCCESSES = "LAGT I MINE SUKSESSER" ;
        CHANGE_PICTURE  = "ENDRE BILDE";
        EDIT_TEXT  = "REDIGER TEKST";
        EDIT_THOUGHTS  = "REDIGER TANKER";

        // MY GOALS PAGE
    	  WANT_MORE_ENERGY = "Ønsker mer energi";
    	  BETTER_STRESS_MANAGEMENT = "Stresshåndtering";
    	  LEARN_TO_SET_LIMITS = "Lær meg å sette grenser";
    	  HAVE_BETTER_SELFESTEEM = "Oppnå bedre selvfølelse";
    	  MORE_CONFIDENT_IN_MYSELF = "Mer trygg på meg selv";
    	  TAKE_BETTER_CARE_OF_MY_HEALTH = "Ta bedre vare på egen helse";
    	  MORE_JOYFUL = "Mer livsglad";
    	  WORRY_LESS = "Bekymre meg mindre" ;
    	  SPEAK_UP_MORE = "Ta ordet oftere";

    	  // CHOOSE USER PICTURE PAGE
          TAKE_PHOTO = "Ta bilde";
          PHOTO_GALLERY = "Bildegalleri";
   	
         // CREATE EXAMPLE POSITITIVE PHOTOS
          I_AM_GOOD_ENOUGH_PERSON  = "jeg er bra nok";
          I_HAVE_VALUE  = "jeg er verdifull";
          POSITIVE_I_MEAN_SOMETHING  = "jeg betyr noe";
    	  POSITIVE_I_AM_GOOD_ENOUGH = "jeg er god nok";
    	  POSITIVE_I_ACCOMPLISH_A_LOT = "jeg får til mye";
    	  POSITIVE_I_DO_THE_BEST_I_CAN = "jeg gjør så godt jeg kan";
    	  I_AM_TRUSTWORTHY = "jeg er til å stole på";
    	  I_AM_IN_CONTROL = "jeg har kontroll";
    	  I_AM_CONFIDENT = "jeg er trygg";
    	  POSITIVE_I_CAN_ACCOMPLISH_ANYTHING = "jeg kan få til noe" ;
    	  POSITIVE_I_CAN_DO_ANYTHING = "jeg kan gjøre noe";
    	  POSITIVE_I_AM_STRONG = "jeg er sterk";
    	  I_CAN_DO_THIS = "jeg klarer det";
    	  I_FEEL_HAPPY = "jeg føler meg glad";
    	  I_FEEL_ENERGIZED = "jeg får energi";
    	  I_FEEL_ENGAGED = "jeg føler meg engasjert";
    	  POSITIVE_OTHER = "annet" ;
          

    	// REVIEW INDEX FRAGMENT PAGE
          YOU_HAVE_NO_MORE_THINGS  = "Du har ingen flere ting";
          YOU_HAVE_NO_MORE_PHOTOS  = "Du har ingen flere bilder";
          SWIPE_TO_THE_LEFT_OR_RIGHT_TO_SEE_PREVIOUS = "Dra til venstre eller høyre for å se forrige eller neste" ;
          // The quoted button name is typed inline in upper case inside guillemets and is not
          // built from MENU_ADD. Changing that label leaves this sentence unchanged.
          TOUCH_ADD_TO_RECORD_POSITIVE = "Trykk på «LEGG TIL» for å registrere positive opplevelser og erfaringer";
          
        // MY GOOD THINGS PAGE
          DO_YOU_REMEMBER_THIS  = "Husker du dette?";
          YOU_HAD  = "Du hadde" ;
          // GOOD_EXPERIENCE, TIME and THINKGS each hold one java.util.Formatter %d placeholder, so
          // formatting them needs exactly one integer argument. For example, formatting TIME with
          // 3 gives "3 ganger". Formatting with no argument throws MissingFormatArgumentException.
          GOOD_EXPERIENCE  = "%d hyggelige opplevelser" ;
          TODAY  = "i dag.";
          YOU_HAVE_BEEN_PRAISED   = "Du har fått ros";
          TIME  = "%d ganger";
          YOU_GOT_SOMETHING_DONE  = "Du har fått til noe";
          YOU_LIKED  = "Du likte";
          THINKGS  = "%d ting" ;
          THIS_WEEK  = "denne uken.";
          THE_LAST_2_WEEKS  = "de siste 2 ukene.";
          THE_LAST_20_DAYS  = "de siste 20 dagene.";
          THIS_MONTH  = "denne måneden.";
          THE_LAST_2_MONTH  = "de siste 2 månedene.";
          THE_LAST_3_MONTH  = "de siste 3 månedene.";
          THE_LAST_3_DAYS  = "de siste 3 dagene.";
          YOU_HAVE  = "Du har";
          RECORDED_IN_THE_APP = "registrert i appen.";
    	  YOU_HAVE_RECORDED_PRAISE = "Du har registrert roset";
    	  YOU_HAVE_RECORDED = "Du har registrert";
    	  THAT_YOU_LIKE = "som du liker.";
    	  YOU_HAVE_MADE_SOMEONE_HAPPY = "Du har gledet noen";
    	  THINGS = "ting" ;
    	  // Both templates take one integer. The BOLD form wraps the number and the noun in <b>,
    	  // with a space just inside the opening tag. When rendered as HTML, that space collapses
    	  // with the space before it, so 5 shows as "Du har registrert 5 fine ting" with the last
    	  // two words bold. Shown as plain text, the tags appear literally.
    	  YOU_HAVE_RECORDED_GOOD_THINGS = "Du har registrert %d fine ting";
    	  YOU_HAVE_RECORDED_GOOD_THINGS_BOLD = "Du har registrert <b> %d fine ting</b>"; 
    	  GOOD_THINGS = "fine ting"; 
    	  // GOOD_THINGS and GOOD_THING are plain plural and singular nouns with no placeholder.
    	  // Choosing between them by count is left to whatever uses them.
    	  GOOD_THING = "fin ting";
    	  YOU_RECORDED  = "Du registrerte";    
    	  LAST_WEEK =  "forrige uke."; 
    	  LAST_MONTH =  "forrige måned.";
          
          // DELETE DIALOG
          YES  = "JA";
          NO  = "NEI";
           
    	  SAVE = "LAGRE";
          CANCEL = "AVBRYT";
          // Each delete target (good thing, picture, text, thought) has a title ending in "!" and
          // a matching question ending in "?". A new target needs both strings.
          DELETE_GOOD_THING = "Slett fin ting!";
    	  ARE_YOU_SURE_YOU_WANT_TO_DELETE_THIS = "Er du sikker på at du vil slette denne?";
    	  DELETE_THE_PICTURE = "Slett bildet!";
    	  ARE_YOU_SURE_YOU_WANT_TO_DELETE_THE_PICTURE = "Er du sikker på at du vil slette bildet?";
    	  DELETE_THE_TEXT = "Slett teksten!";
    	  ARE_YOU_SURE_YOU_WANT_TO_DELETE_THE_TEXT = "Er du sikker på at du vil slette teksten?";
    	  DELETE_THE_THOUGHT = "Slett tanken!";
    	  ARE_YOU_SURE_YOU_WANT_TO_DELETE_THE_THOUGHT = "Er du sikker på at du vil slette tanken?";
          YOU_ARE_SETTING_NEW_GOAL = "Kjempefint at du setter deg et nytt mål!";
          // The name of the old-goals page is typed out here and again in GOALS2 and
          // CHOOSE_GOAL_ACTION_TITLE_EXTRA, with different quote marks. Renaming that page means
          // editing all three strings.
          SHOULD_WE_SAVE_OLD_GOALS = "Skal vi lagre det gamle målet og dine fremskritt under «Mine Suksesser - See gamle mål»?";
          TRAINING_PROGRAM_HAS_BEEN_RESTARTED = "Treningsprogrammet startes på nytt";
          
          // TECHNIQUES PAGE
          TECHNIQUES = "TEKNIKKER";
          STATUS_QUO  = "STATUS QUO";
          MY_SYMBOL  = "MITT SYMBOL";
          HELP_MY_SUCCESSES  = "MINE SUKSESSER OG MÅL";
          BREATHING_EXERCISE  = "PUSTEØVELSE"; 
          HELP_QUESTIONS  = "HJELPESPØRSMÅL";
          HELP_PODCAST = "SPØR PSYKOLOGEN";   
          ACCEPT_YOUR_THOUGHTS = "AKSEPTER DINE TANKER";
          HELP_RELAXATION_EXERCISE  = "AVSPENNINGSØVELSE";
          HELP_ATTENTION_TRAINING  = "OPPMERKSOMHETSTRENING";
          
          // BREATH EXERCISE
          BREATHING_1  = "Trykk på Start-knappen og pust inn gjennom nesa i 4 sekunder";
          BREATHING_2 = "Hold pusten i 2 sekunder";
          BREATHING_3 = "Pust ut gjennom munnen i 4 sekunder";
          BREATHING_4 = "Gjør denne 3 ganger etter hverandre";
          READY  = "Klar?"; 
          BREATH_IN  = "Pust inn";
          HOLD_YOUR_BREATH  = "Hold pusten";
          BREATH_OUT  = "Pust ut";
          
          //STATUS QUO
          TEXT_MY_GOAL  = "Mine Mål:";
          MY_SUCCESSES  = "MINE SUKSESSER OG MÅL";
          NO_DATA_YET  = "Ingen data ennå";
          MY_GOALS  = "Mine mål";
          TOUCH_HERE_TO_SET_YOUR_GOALS =  "Trykk her for å sette dine mål";
          SEE_OLD_GOALS  = "Se gamle mål"; 
          
          // HELP QUESTIONS
          HELP_QUESTION_1  = "HJELPESPØRSMÅL FOR Å ENDRE TANKEGANGEN";
          HELP_QUESTION_2  = "Prøv å forestill deg at det ikke er du, men noen andre som står i situasjonen. Hva ville du tenkt da?";
          HELP_QUESTION_3  = "Hva ville du sagt til en venn for å hjelpe i samme situasjon?";
          HELP_QUESTION_4  = "Hva ville en venn sagt til deg?"; 
          HELP_QUESTION_5  = "Hva ville vært annerledes hvis du sto i samme situasjon, men ikke hadde tenkt som du gjør nå?";
          HELP_QUESTION_6  = "Speiler den negative tanken du har den faktiske situasjonen? Hvilke fakta taler mot det?";
          HELP_QUESTION_7 = "Hva kunne skje hvis du begynte å tenke annerledes?";
          HELP_QUESTION_8  = "Er det flere måter å se denne situasjonen på?";

          // RELAXATION EXERCISE
          RELAXATION_EXERCISE  = "AVSPENNINGSØVELSE"; 
          HOLD_RELEASE  = "Hold-slipp";
          // This is a single literal formed by concatenation, with a bullet character at the start
          // and a \n in the middle. In a plain text view it shows on two lines. RELAXATION_2 has
          // the bullet but no line break.
          RELAXATION_1 = "• Knytt nevene så hardt du kan.\n" +
        		  "Hold dem knyttet - tell til 10";
          RELAXATION_2  = "• Slapp av i hendene - tell til 10";
          // RELAXATION_3 is a yes-or-no question. RELAXATION_BRA and RELAXATION_4 are the two
          // replies that follow it: the first affirms progress and the second encourages another
          // try.
          RELAXATION_3  = "Fikk du hjelp til å takle situasjonen?";
          RELAXATION_BRA  = "Så bra - du er på rett vei.";
          RELAXATION_4  = "Ikke gi opp! Du må prøve flere ganger - øvelse gjør mester.";
          
          // ACCEPT YOUR THOUGHTS 
          ACCEPT_1 = "AKSEPTER DINE TANKER OG FØLELSER" ;   
          
          // ATTENTION TRAINING
          ATTENTION_TRAINING = "OPPMERKSOMHETSTRENING";
          
          // MAPPING 2 ---------------------------------------------------------------------------
          MAPPING_WHAT_1  = "Hva ønsker du hjelp til?";
          // MAPPING_WHAT_1 is the question and MAPPING_WHAT_2 is the free-entry label, with the
          // same text as FILL_IN_YOURSELF and DIALOG_CUSTOM_ITEM_TITLE. MAPPING_WHAT_3 to
          // MAPPING_WHAT_13 are the eleven fixed options.
          MAPPING_WHAT_2  = "Fyll inn selv";
          MAPPING_WHAT_3  = "Ønsker mer energi"; 
          MAPPING_WHAT_4  = "Stressmestring";
          MAPPING_WHAT_5  = "Lær meg å sette grenser";
          MAPPING_WHAT_6  = "Mestre en utfordring";
          MAPPING_WHAT_7  = "Bedre selvfølelse";
          MAPPING_WHAT_8  = "Bekymre meg mindre";
          MAPPING_WHAT_9  = "Mer trygg /mindre engstelig";
          MAPPING_WHAT_10  = "Ta bedre vare på egen helse";
          MAPPING_WHAT_11  = "Mer livsglad";
          MAPPING_WHAT_12  = "Bli mer synlig";
          MAPPING_WHAT_13  = "Bryte en vane"; 
          
          // The text points the reader to a button below it, so it only reads correctly where such
          // a button is placed underneath.
          MUST_REGISTER_FIRST  = "Du må gjennomgå kartleggingsdelen av appen før du kan benytte deg av denne siden. Klikk på knappen under for å komme i gang.";
          
          // MAPPING 3
          TELL_ABOUT_YOURSELF = "Kartlegging";
          TELL_ABOUT_YOURSELF_1  = "Fortell om deg selv";   
          // The limits 3 and 1 appear only in the wording. Whatever enforces how many items can be
          // selected is separate code, so changing a limit means changing both. Each limit message
          // is followed by its hint on how to free a slot.
          YOU_CAN_ONLY_SELECT_3_THINGS  = "Du kan kun velge 3 ting";
          REMOVE_SOMETHING_TO_SELECT_A_NEW_ONE = "Velg bort noe for å velge ny.";
          YOU_CAN_ONLY_CHOOSE_1_THING  = "Du kan kun velge 1 ting";
          REMOVE_SELECTED_CHARACTERISTIC  = "Velg bort den valgte egenskapen for å velge ny.";  
          
          // MAPPING 4
          IN_WHICH_SITUATION_DOES_THE_CHALLENGE   = "I hvilken situasjon oppstår utfordringen?";
          // OTHER holds the same word as THOUGHTS_11_MIN. The situation options after it are all
          // in sentence case, with no closing punctuation.
          OTHER  = "Annet"; 
          IN_FAMILY_SITUATIONS  = "I familiesituasjoner";
          IN_THE_CONTEXT_OF_WORK_SCHOOL  = "Jobb/skole-sammenheng";
          SITUATION_RELATIONSHIPS = "Parforhold";
          SITUATION_TRAVELING  = "På reise (transport)"; 
          SITUATION_LARGE_ASSEMBLIES  = "I store forsamlinger"; 
          WITH_FRIENDS  = "Sosialt / med venner";  
          ALONE  = "Alene"; 
          
          // MAPPING 5
          MAPPING_REACTION_1  = "Hvordan reagerer du når du står i situasjonen?"; 
          FILL_IN_YOURSELF  = "Fyll inn selv"; 
          AFRAID  = "Redd"; 
          ANGRY  = "Sint"; 
          SAD  = "Trist"; 
          DISHHEARTENED  = "Motløs"; 
          NUMB  = "Nummen"; 
          IRRITATED  = "Irritert";  
          ANXIOUS  = "Engstelig"; 
          UNEASY  = "Urolig"; 
          SORRY  = "Lei seg"; 
          PANICK  = "Panikk"; 
          ASHAMED  = "Skammer seg";
          GUILTY_FEELING  = "Skyldfølelse/dårlig samvittighet"; 
          NERVOUS  = "Nervøs";  

          
          // MAPPING 6
          WHICH_NEGATIVE_THOUGHTS_DO_YOU_HAVE_IN_THE_SITUATION  = "Hvilke negative tanker oppstår i situasjonen?";
          IM_MAKING_A_FOOL_OF_MYSELF  = "Jeg dummer meg ut";
          IM_WORTHLESS  = "Jeg er ikke verdt noe";
          IM_INSIGNIFICANT  = "Jeg er ubetydelig";
          IM_NOT_GOOD_ENOUGH  = "Jeg er ikke bra nok";
          IM_UGLY  = "Jeg er stygg";
          IM_MEAN  = "Jeg er slem";          
          IM_DISGRACE  = "Jeg er en skam";
          IM_INCOMPETENT  = "Jeg er udugelig";
          MY_FAULT  = "Det er min feil";
          UNRELIABLE  = "Jeg er upålitelig";
          NOT_IN_CONTROL  = "Jeg har ikke kontroll";
          INSECURE  = "Jeg er utrygg";
          LAZY  = "Jeg er lat";
          HELPLESS  = "Jeg er hjelpesløs";
          I_CANT_DO_IT  = "Jeg får det ikke til";
          I_WEAK  = "Jeg er svak";
          I_HAVE_NO_ENERGY  = "Jeg mangler energi";
          I_BUSY  = "Jeg har det for travelt";
          I_CANT_MANAGE  = "Jeg får det ikke til";
          I_AM_STUPID  = "Jeg er dum";
          // I_GOOD_ENOUGH_PERSON, I_GOOD_ENOUGH_PERSON_1 and I_GOOD_ENOUGH_PERSON_2 hold the same
          // text. I_GOOD_ENOUGH_PERSON_NORMAL and I_CAN_DO_ANYTHING_A_LOT add a slash alternative,
          // and I_CAN_ACCOMPLISH_ANYTHING and I_CAN_ACCOMPLISH_SOMETHING are identical. Code that
          // matches an item by text cannot tell identical fields apart.
          I_GOOD_ENOUGH_PERSON  = "Jeg er bra nok";
          I_VALUABLE  = "Jeg er verdifull";
          I_MEAN_SOMETHING  = "Jeg betyr noe";
          I_GOOD_ENOUGH_PERSON_1  = "Jeg er bra nok";
          I_GOOD_ENOUGH_PERSON_NORMAL  = "Jeg er bra nok/normal";
          I_GOOD_ENOUGH  = "Jeg er god nok"; 
          I_GOOD_ENOUGH_PERSON_2  = "Jeg er bra nok";
          I_ACCOMPLISH_A_LOT  = "Jeg får til mye";
          I_DO_THE_BEST_I_CAN  = "Jeg gjør så godt jeg kan";
          I_TRUSTWORTHY  = "Jeg er til å stole på";
          I_IN_CONTROL  = "Jeg har kontroll";
          I_CONFIDENT  = "Jeg er trygg";
          I_CAN_ACCOMPLISH_ANYTHING  = "Jeg kan få til noe";
          I_CAN_DO_ANYTHING  = "Jeg kan gjøre noe";
          I_CAN_DO_ANYTHING_A_LOT  = "Jeg kan gjøre noe/mye";
          I_AM_STRONG  = "Jeg er sterk";
          I_CAN_ACCOMPLISH_SOMETHING  = "Jeg kan få til noe";
          I_CAN_DO_IT  = "Jeg får det til"; 
          
          // MAPPING 7
          YOU_HAVE_SELECTED  = "Du har valgt:";
          STRENGTH  = "Styrke"; 
          DETERMINED  = "Bestemt"; 
          CONTROL  = "Kontroll";
          PERSEVERANCE  = "Utholdenhet"; 
          MASTERY  = "Mestring"; 
          BELIEF_IN_MYSELF  = "Tro på meg selv"; 
          TRANQUILITY  = "Ro"; 
          PREDENCE  = "Klokskap";  
          BELIEF_THAT_I_CAN_ACCOMPLISH  = "Tro på at jeg kan få det til"; 
          
          // MAPPING SYMBOL 
          MAPPING_SYMBOL_1  = "Se om du finner et dyr, et symbol eller et menneske som du forbinder med den egenskapen du trenger for å mestre din utfordring – eventuelt last opp bilde selv!";
          THE_CHARACTERISTIC_YOU_NEED_IS  = "Egenskapen du trenger er:"; 
          DESCRIBE_AN_EVENT_WHERE_YOU_ACHIEVED_SOMETHING  = "Fortell om en hendelse der du har fåt til noe"; 
          POSITIVE_SYMBOL_FOR  = "POSITIVT SYMBOL FOR" ;    
          CHOOSE_PICTURE  = "Velg bilde";
          DONE  = "Ferdig";
          CHANGE  = "Endre";    
          
          // GOAL 
          YOU_WOLD_LIKE_HELP_WITH  = "Du ønsker hjelp med:"; 
          YOUR_CHALLENGE_ARISES  = "Din utfordring oppstår:"; 
          THE_THOUGHTS_YOU_HAVE_IN_THIS_SITUATION  = "Tanker du får i situasjonen er:";  
          YOUR_REACTION  = "Din reaksjon:";  
          THE_CHARACTERISTIC_YOU_NEED  = "Den egenskap du trenger:";
          
          // RANK GOAL THOUGHTS
          RANK_YOUR_THOUGHTS  = "Plasser tankene dine på skalaen"; 
          SYMBOL  = "Symbol"; 
          POSITIVE_COUNTERPOINT  = "Positiv motsats"; 
          
          // NOTIFICATIONS
          HEY = "Hei!" ; 
          NOW_YOU_HEADED_IN_RIGHT_DIRECTION = "Nå er du på riktig vei!!";
          TIP = "Tips!";
          FLASHBACK_NOTIFICATION  = "Husker du denne fine tingen som du la inn den";
          FLASHBACK_NOTIFICATION_ALERT  = "Åpne Garrotro" ;   
          
          // GENERAL EXERCISES
          
          NOTIF_A_1 = 
            "Har du noe fint å registrere? Husk små ting teller også." +
            " " + "Gjør det før du glemmer det.";
          
          // NOTIF_A_1 to NOTIF_A_6 each join two sentences with an explicit " " because the
          // literals have no trailing space. NOTIF_A_7 and NOTIF_B_2 are identical, and NOTIF_A_20
          // differs from them only in its final punctuation mark.
          NOTIF_A_2 =
            "Har du kommet i gang med dine mål?" +
            " " + "Åpne Garrotro, gå til ”Mine mål” og registrer noe nå.";
          
          // The opening word here equals TIP but is typed inline rather than taken from that
          // field.
          NOTIF_A_3 = 
            "Tips!" +
            " " + "Gjør deg kjent med “Hjelpeteknikkene” i Garrotro nå, slik at det blir enklere for deg å benytte når du har behov for det.";
          
          NOTIF_A_4 = 
            "Visste du at du kan legge til hendelser i ”Mine suksesser” etter at du har registrert noe fint?" +
            " " + "Åpne Garrotro, velg aktuell hendelse - klikk på redigeringssymbolet - legg til i ”Mine suksesser”.";
          
          NOTIF_A_5 =
            "Visste du at det er lett å bli fastlåst i negative følelser og tanker?." +
            " " + "Tips, prøv hjelpeteknikken ”Oppmerksomhetstrening”, og se hvordan den fungerer for deg.";
          
          NOTIF_A_6 =
            "Har du lagt merke til hva som gjør det glad, og hva som gir deg energi i hverdagen?" +
            " " + "Husk små ting teller også!";
          
          NOTIF_A_7 =
            "Visste du at negative følelser og tanker blir svekket, bare i kraft av å registrere positiv hendelse. Legg til en fin ting nå?";
          
          NOTIF_A_8 =
            "Nå er du på riktig vei! Husk målet kommer ikke av seg selv. Du må forvente fremgang og tilbakegang. Øvelse gjør mester! Bruker du noen av hjelpeteknikker aktivt?";
          
          NOTIF_A_9 =
            "Husk å registrer dine framskritt i ”Mine suksesser” . Det er ikke bare resultatet som teller, men at du har prøvd – registrer også dette som framskritt. Øvelse gjør mester!";
          
          NOTIF_A_10 =
            "Visste du at det å gjennomføre en pusteøvelse kan ha en avslappende og beroligende effekt. Har du prøvd hjelpeteknikken ”Pusteøvelse”?";
          
          NOTIF_A_11 =
            "Har du opplevd noe utfordrende i det siste? Husk å ta frem din egenskap og symbol, og se for deg hvordan dette kan hjelpe deg.";
          
          NOTIF_A_12 = 
            "Gratulerer med å ha kommet så langt! Du har nå lagt grunnlaget for endring. Fortsett å registrere noe fint, og husk å bruke hjelpeteknikkene ved behov.";
          
          NOTIF_A_13 =
            "Gå tilbake til ”Status Quo” og se om dine utfordringer eller negative tanker har endret seg siden sist?";
          
          NOTIF_A_14 = 
            "Visste du at det å gjøre en avspenningsøvelse kan være til hjelp for uro eller bekymringer? Prøv selv!";
          
          NOTIF_A_15 =
            "Nå nærmer du deg slutten av dette treningsprogrammet. Vi anbefaler deg å fortsette å bruke Garrotro ved behov. Eller du kan legge til nye utfordringer og mål nå?";
          
          // The six weeks mentioned here, like the end of the program in NOTIF_A_15, exist only in
          // the text. Nothing in this class ties them to a schedule.
          NOTIF_A_16 = 
            "Det er snart gått 6 uker siden du begynte å bruke Garrotro. Hva med å gjøre en liten evaluering for deg selv. Synes du det har gitt resultater?";

          NOTIF_A_17 = 
            "Husk, du må forvente fremgang og tilbakegang. Vi anbefaler deg å fortsette og bruke Garrotro ved behov. Øvelse gjør mester.";
          
          NOTIF_A_18 =
            "Har du nye mål eller utfordringer du ønsker å jobbe med? Åpne Garrotro appen, gå til ”Mine mål”, og registrer noe nå.";
          
          NOTIF_A_19 = 
            "Har du noe fint å registrere? Husk små ting teller også.";
          
          NOTIF_A_20 =
            "Visste du at negative følelser og tanker blir svekket, bare i kraft av å registrere positiv hendelse. Legg til en fin ting nå.";
          
          NOTIF_A_21 = 
            "Hvordan har du det? Legger du merke til hva som gjør det glad, og hva som gir deg energi i hverdagen.";

          NOTIF_A_22 = 
            "Husker du å bruke noen av hjelpeteknikkene? De hjelper deg når du står i en utfordrende situasjon.";          

          NOTIF_B_1 =
            "Ta deg tid til å registrere noe fint. Det vil være verdt det på sikt.";
          
          NOTIF_B_2 = 
            "Visste du at negative følelser og tanker blir svekket, bare i kraft av å registrere positiv hendelse. Legg til en fin ting nå?";
          
          NOTIF_B_3 = 
            "Husk en måte å komme i gang på er å starte med å registrere hva du ønsker hjelp til i kartleggingen.";
          
          // NEW GOALS DIALOG
          
          GOALS2 = "Sett deg et nytt mål?\nDitt gamle mål og dine fremskritt vil bli lagret under ”Mine suksesser – se gamle mål” når du setter deg et nytt."; 
          // GOALS1 equals WRITE_DOWN_SUGGESTIONS_FOR_HOW_YOU_CAN_SOLVE_YOUR_CHALLENGE plus one
          // more clause. GOALS2 above uses a \n to put its explanation on a second line in plain
          // text.
          GOALS1 = "Skriv ned forslag til hvordan du skal løse din utfordring uten å vurdere om du klarer å gjennomføre det.";  
          
          // SET_NEW_GOAL and SET_NEW_GOALS hold the same text, as separate literals.
          SET_NEW_GOAL = "Sett nytt mål";
          WRITE_DOWN_SUGGESTIONS_FOR_HOW_YOU_CAN_SOLVE_YOUR_CHALLENGE= "Skriv ned forslag til hvordan du skal løse din utfordring";
          
          // EMPTY OLD GOALS FRAGMENT
          NOTHING_REGISTERED_HERE = "Ingen ting registrert her...";
          
          //  OLD GOALS FRAGMENT
          REMOVE_FROM_OLD_GOALS  = "Fjern fra gamle mål";
          // These are a confirmation title and message for removing an old goal. The message
          // states that the removal cannot be changed afterwards.
          ARE_YOU_SURE = "Er du sikker?"; 
          YOU_WILL_NOT_BE_ABLE_TO_UNDO_THIS_LATER = "Du kan ikke endre på dette senere";

          
          // These three feeling words are stored apart from the MAPPING 5 list. GUILTY holds only
          // one of the two alternatives that GUILTY_FEELING contains.
          FRUSTRATED = "Frustrert" ;
          JEALOUS = "Sjalu";
          GUILTY = "Dårlig samvittighet";
          
          // GOODTHINGS ADD CHARACTERISTICS
          CHOOSE_CHARACTER_TO_TRACK_YOUR_CHALLENGE  = "Velg en egenskap du trenger for å takle din utfordring"; 
          DESCRIBE_EVENT_WHERE_YOU_USED_CHARACTER  = "Fortell om en hendelse der du brukte egenskapen:";
        
          
          //  ADD YOUR INFO SYMBOL MAPPING PAGE
          TAKE_CHOOSE_PHOTO  = "Ta / Velg bilde";
          CHOOSE_PHOTO  = "Velg bilde";
          CHOOSE_AMONG_THE_EXAMPLE_PHOTOS  = "Velg blant eksempelbildene";
          
          
          // BACKUP has the same text as SAVE and DIALOG_CUSTOM_ITEM_SET. RESTART holds only the
          // verb, while RESTART_TRAINING holds the full phrase.
          RESTART_TRAINING = "Start treningsprogrammet";
          REMINDERS = "Påminnelser";
          REMINDER_TIME= "Velg tidspunkt til påminnelser";
          RESTART = "Start";
          SET_NEW_GOALS  = "Sett nytt mål";
          NEW_GOAL  = "Nytt mål";
          ON = "På" ;
          OFF =  "Av";
          CHOOSE_LANGUAGE  = "Velg språk";
          RATE  = "Ranger";
          BACKUP_DATA = "Ta sikkerhetskopi av Garrotro";
          BACKUP = "Lagre";
          RESTORE = "Gjenopprett";
          
          // CHOOSE_GOAL_ACTION_TITLE_EXTRA is word for word the part of GOALS2 after its \n. The
          // EDIT and NEW groups each have a longer label and a shorter button text.
          CHOOSE_GOAL_ACTION_TITLE = "Her kan du redigere målet ditt eller sette et nytt mål.";
          CHOOSE_GOAL_ACTION_TITLE_EXTRA = "Ditt gamle mål og dine fremskritt vil bli lagret under ”Mine suksesser – se gamle mål” når du setter deg et nytt.";
          CHOOSE_GOAL_ACTION_EDIT_TEXT_LABEL = "Rediger målet ditt";
          CHOOSE_GOAL_ACTION_EDIT_TEXT_BUTTON = "Rediger målet";
          CHOOSE_GOAL_ACTION_NEW_TEXT_LABEL = "Sett et nytt mål";
          CHOOSE_GOAL_ACTION_NEW_TEXT_BUTTON = "Nytt mål";
          
          
          // TUTORIALS
          HTML_ACCEPT_THOUGHTS  = "<style>img{display: inline;height: auto;max-width: 100%;}</style>" +       	 
          "<h3>Slik gjør du:</h3>\n" +
          "Sett av minimum 3 minutter til denne øvelsen:\n\n" +
          "<ul>\n" + 
          "    <li>Se for deg at tankene og følelsene dine er skyer som flyter over himmelen. Det ville vært unødvendig å forsøke å dytte skyene unna eller kontrollere bevegelsene deres. Behandle tankene og følelsene dine som skyer.</li>\n" + 
          "<br>" +
          "    <li>Se for deg de negative tankene og følelsene dine inne i skyene. Aksepter at de er der, men prøv samtidig å la dem være i fred, og forestill deg at de nå passerer forbi deg.</li>\n" + 
          "</ul>\n\n" + 
          "<img src=\"img_accept_your_thoughts.png\" />";
       
          // Unlike HTML_ACCEPT_THOUGHTS above, which sets an inline image rule for its picture,
          // this page has no style block and no image. The double <br> before the first counting
          // line leaves a blank line after the lead-in sentence. Each counting line ends in its
          // own <br />.
          HTML_ATTENTION_TRAINING  = 
          "<h3>Slik gjør du:</h3>\n" + 
           "<ul>\n" + 
           "    <li>Bruk et minutt eller to til å lande her og nå.</li>\n" + 
           "    <li>Plasser begge føttene godt på bakken, og føl at stolen du sitter i støtter deg</li>\n" +
           "    <li>Nå skal du telle tre ting i rommet: noe du kan se på, lyder du hører og gjenstander du kan ta på.</li>\n" + 
           "</ul>\n\n" + 
           "Når du gjør dette hjelper du deg selv å være her og nå:\n" +
           "<br><br>1 – 2 – 3: Jeg ser....... akkurat nå<br />\n" +
           "1 – 2 – 3: Jeg hører..... akkurat nå<br />\n" +
           "1 – 2 – 3: Jeg tar på.... akkurat nå<br />";   
          
          // ABOUT PAGE
          HTML_ABOUT_BOTTOM_BUTTONS = "<br><br><center><div class='wrap'>"
            + "   <a href=\"http://bt_tell\"><div class='element_left'><img src=\"img_bt_tell_nb.png\"/></a>"
            + "   <a href=\"http://bt_skip\"></div><div class='element_right'><img src=\"img_bt_skip_nb.png\"/></div></a>\n"
            + "</div>\u200b</center>";
          
          // HTML_ABOUT_BOTTOM_BUTTONS uses the .wrap, .element_left and .element_right classes
          // defined in this style block. The buttons only get this layout when that string is
          // rendered in the same document, after this block. Its image names end in _nb, matching
          // this class. The two button blocks are 120px and 60px wide, with a 4px margin on every
          // side: 128 + 68 = 196px inside a 180px wrapper. white-space:nowrap is what keeps them
          // on one row. HTML collapses whitespace, so the \n characters in this text have no
          // visible effect. Line and paragraph breaks come only from the <br> tags, and &#8226; is
          // the bullet character.
          HTML_ABOUT = ""
        	+ "<style>em { color: #68b4a9; font-style: normal; font-weight: bold; }"
			+ "img{display: inline;height: auto;max-width: 100%;}"
			+ ".wrap {\n" + 
        	"  white-space:nowrap;\n" + 
        	"  width:180px;\n" + 
        	"  height:100px;\n" + 
        	"}\n" + 
        	".element_left {\n" + 
        			" color:#cef; text-align:center;\n"+
        	"  display:inline-block;\n" + 
        	"  width:120px;\n" + 
        	"  margin:4px;\n" + 
        	"}\n"+
        	".element_right {\n" + 
        	" color:#cef; text-align:center;\n"+
        	"  display:inline-block;\n" + 
        	"  width:60px;\n" + 
        	"  margin:4px;"+
        	"} \n" +
        	"</style>"
        	+ "<h2>Velkommen til Garrotro!</h2>\n\n"
            + "<em>Garrotro</em> hjelper deg å få en bedre hverdag, og bli mer bevisst på de positive ting som skjer i livet ditt her og nå.\n" +
           "<br><br>Det er lett å bli fastlåst i negative tanker og følelser om seg selv når man møter motstand eller går gjennom en tøff periode – er stresset, mangler energi eller er deprimert.\n"
           + "<br><br>&#8226; Garrotro hjelper deg å flytte fokus fra negative tankemønster og lav selvfølelse, til større mestringsfølelse og positive tanker om deg selv.\n"
           + "<br><br>&#8226; Garrotro hjelper deg å bli bevisst ditt problemområde og få innsikt i hva som hindrer deg i å endre på dette.\n"
           +"<br><br>&#8226; Endring består av både oppturer og nedturer, og du får tilgang til ulike verktøy som kan hjelpe deg når utfordringen er der.\n" +
           "<br><br>Programmet passer til alle typer mennesker som i gitte situasjoner, eller visse perioder i livet føler seg stresset, trenger motivasjon eller er nedstemt og mangler energi.\n" +
           "<br><br>Endring tar tid og vil som regel bestå av både framgang og tilbakegang. <em>Garrotro</em> hjelper deg å se at du er på riktig vei!\n<br>"
           + "<h2>Slik virker appen</h2>" +
           "\nProgrammet i <em>Garrotro</em> er delt inn i tre områder:\n<br><br>"
           
           + "<h3>1. Fortell om deg selv</h3>\n" +
           "Her skal du kartlegge situasjoner, følelser og tanker - slik at du blir mer oppmerksom på hvordan du reagerer når du står ovenfor en utfordring. Hva som er dine hindringer, og hvordan du kan løse dine utfordringer på en annen måte.\n" +
           "<br><br><strong>Vi oppfordrer deg til å ta deg tid til å svare på spørsmålene (8 trinn) for å oppnå maks effekt av programmet.</strong>\n" +
           "<br><br><h3>2. Registrere noe fint</h3>\n" +
           "En viktig del av Garrotro er å registrere positive opplevelser og erfaringer. Det å flytte fokus over til det du mestrer vil hjelpe deg i løsning av dine utfordringer.\n" +
           "<br><br><h3>3. Teknikker</h3>\n" +
           "Her har vi samlet ulike teknikker du kan benytte når du står i en utfordrende situasjon. Alt fra pusteøvelser til oppmerksomhetstrening. Du kan også legge til egne opplevelser og erfaringer som vil kunne hjelpe deg til å nå dine mål.\n" +
           "<br><br><strong>Vi anbefaler at du bruker Garrotro aktivt i minimum 3 uker for å oppnå endring!</strong>\n" +
           "<br><h2>Konseptet og ideen</h2>\n" +
           "<em>Garrotro</em> er basert på egne erfaringer og brukerbehov. Den er kvalitetssikret i samarbeid med en erfaren psykologspesialist, og inspirert av kognitiv terapi og EMDR (Eye Movement Desensitization and Reprocessing), men også av den generelle kunnskap som finnes i psykologifeltet om kommunikasjon og terapiteknikker.\n" +
           "<br><br><h2>Garrotro er ment som hjelp til selvhjelp</h2>\n" +
           "Appen er et selvhjelpsverktøy som ikke erstatter behandling hos psykolog. Verktøyet er ment å være en guide og motivator, slik at du lettere klarer å gjennomføre endringene du har bestemt deg for å gjennomføre.\n" +
           "<br><br>Vi håper du vil ha stor glede av <em>Garrotro</em>! <br>\nLes mer på: <a href=\"http://www.product-site.example\">www.product-site.example</a>\n" +
           "<br><br><small><i>\n" +
           "    <b>Personvern: </b> Garrotro samler ikke inn personlig informasjon om deg som bruker av  denne appen. All informasjon du registrerer blir kun lagret på din mobiltelefon.\n" +
           "</i></small>";         
          
          //  DIALOG MAPPING CHOOSE ITEM
          DIALOG_CUSTOM_ITEM_TITLE = "Fyll inn selv";
          // DIALOG_CUSTOM_ITEM_SET has the same text as SAVE. DIALOG_CUSTOM_ITEM_UNSET uses the
          // delete verb, not CANCEL's text.
          DIALOG_CUSTOM_ITEM_SET = "Lagre";
          DIALOG_CUSTOM_ITEM_UNSET = "Slett";
          
          // RATE DIALOG
          DIALOG_RATE_MESSAGE  = "Liker du å bruke Garrotro? Vi ville satt stor pris på om du kunne gi oss en omtale. \n På forhånd takk for hjelpen!";
          // DIALOG_RATE_MESSAGE contains a \n followed by a space, so in plain text the second
          // line starts with a space. Go by the text, not the names: DIALOG_RATE_OK is the rating
          // action, and DIALOG_RATE_CANCEL holds the dismissal word "Ok".
          DIALOG_RATE_OK  = "Gi vurdering";
          DIALOG_RATE_CANCEL  = "Ok"; 
          
          
	}
}
