/*
 * Fills a help screen's views with fixed Norwegian help texts chosen by a numeric help id.
 * fillView compares the id against constants from TextHelper and picks one of the private static
 * HTML strings below. It parses that string with Html.fromHtml and puts the result into the
 * ViewHolder's tv1; two ids also set img1, and one of those also fills tv2. For the two texts that
 * contain a [text_here] marker, the caller's extra string is HTML-escaped, wrapped in bold tags
 * and spliced in before parsing. All text lives in static constants shared by every instance, so
 * the object carries no per-call state.
 */
package no.garrotro.app.text_helper;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import no.garrotro.app.R;

public class TextHelperNb {
    private Context context;

    /**
     * Sets at most one branch's views per call and returns nothing. viewHolder and its tv1 must be
     * non-null for every listed id, img1 must be non-null for ADD_YOUR_INFO_1 and ADD_YOUR_INFO_3,
     * and tv2 must be non-null for ADD_YOUR_INFO_1. extra is read only for ADD_YOUR_INFO_7 and
     * ADD_YOUR_INFO_8 and may be null. An id matching none of the constants leaves every view
     * exactly as it was.
     */
    public void fillView(TextHelper.ViewHolder viewHolder, int help_id, String extra) {
        // The ids are tested top to bottom with ==, so if two TextHelper constants ever held the
        // same value, only the earlier branch would run for it. Most branches set only tv1 and
        // leave img1 and tv2 untouched, so whatever the caller or an earlier call put there stays
        // visible.
        if (help_id == TextHelper.MY_GOOD_THINGS) {
            viewHolder.tv1.setText(Html.fromHtml(txt_good_thing));
        } else if (help_id == TextHelper.ADD_SOMETHING_GOOD) {
            viewHolder.tv1.setText(Html.fromHtml(txt_add_something_good));
        } else if (help_id == TextHelper.ADD_SOMETHING_GOOD_EDITING) {
            viewHolder.tv1.setText(Html.fromHtml(txt_add_something_good_editing));
        } else if (help_id == TextHelper.ADD_SOMETHING_GOOD_FEELING) {
            viewHolder.tv1.setText(Html.fromHtml(txt_add_something_good_feeling));
        } else if (help_id == TextHelper.TECHNIQUES) {
            viewHolder.tv1.setText(Html.fromHtml(txt_techniques));
        } else if (help_id == TextHelper.STATUS_QUO) {
            viewHolder.tv1.setText(Html.fromHtml(txt_status_quo));
        } else if (help_id == TextHelper.MY_SYMBOL) {
            viewHolder.tv1.setText(Html.fromHtml(txt_my_symbol));
        } else if (help_id == TextHelper.BREATHING_EXERCISE) {
            viewHolder.tv1.setText(Html.fromHtml(txt_breathing_exercise));
        } else if (help_id == TextHelper.ACCEPT_YOUR_THOUGHTS) {
            viewHolder.tv1.setText(Html.fromHtml(txt_accept_your_thoughts));
        } else if (help_id == TextHelper.ATTENTION_TRAINING) {
            viewHolder.tv1.setText(Html.fromHtml(txt_attention_training));
        } else if (help_id == TextHelper.RELAXATION_EXERCISE) {
            viewHolder.tv1.setText(Html.fromHtml(txt_relaxation));
        } else if (help_id == TextHelper.MY_SUCCESS) {
            viewHolder.tv1.setText(Html.fromHtml(txt_my_success));
        } else if (help_id == TextHelper.ADD_EDITING_GOAL) {
            viewHolder.tv1.setText(Html.fromHtml(txt_add_editing_goal));
        } else if (help_id == TextHelper.ADD_YOUR_INFO_1) {
            viewHolder.tv1.setText(Html.fromHtml(txt_your_info_1));
            // ADD_YOUR_INFO_1 and ADD_YOUR_INFO_3 both load this same drawable. No other branch
            // sets an image.
            viewHolder.img1.setImageResource(R.drawable.img_help_nb);
            // The tips for step 1 are kept in their own constant, so they can sit under the image
            // instead of in the same view as the introduction.
            viewHolder.tv2.setText(Html.fromHtml(txt_your_info_1_2));
        } else if (help_id == TextHelper.ADD_YOUR_INFO_2) {
            viewHolder.tv1.setText(Html.fromHtml(txt_your_info_2));
        } else if (help_id == TextHelper.ADD_YOUR_INFO_3) {
            viewHolder.tv1.setText(Html.fromHtml(txt_your_info_3));
            // Only tv1 and img1 are set here. The closing sentence of txt_your_info_3 refers to an
            // illustration below the text, which this image provides.
            viewHolder.img1.setImageResource(R.drawable.img_help_nb);
        } else if (help_id == TextHelper.ADD_YOUR_INFO_4) {
            viewHolder.tv1.setText(Html.fromHtml(txt_your_info_4));
        } else if (help_id == TextHelper.ADD_YOUR_INFO_5) {
            viewHolder.tv1.setText(Html.fromHtml(txt_your_info_5));
        } else if (help_id == TextHelper.ADD_YOUR_INFO_6) {
            viewHolder.tv1.setText(Html.fromHtml(txt_your_info_6));
        } else if (help_id == TextHelper.ADD_YOUR_INFO_7) {
            // String.replace returns a new String, so the static constant keeps its [text_here]
            // marker for the next call and for other instances.
            String textToShow = txt_your_info_7;
            // With a null extra, the replace is skipped and the literal marker "[text_here]" is
            // rendered as plain text in the paragraph.
            if (extra != null) {
                // htmlEncode escapes markup characters before the bold tags are added, so the
                // user's text shows as typed rather than as HTML. For example, extra "A & B"
                // becomes "<b>A &amp; B</b>", displayed as bold A & B, and "<i>x</i>" becomes
                // "&lt;i&gt;x&lt;/i&gt;", shown literally with no italics. Any other occurrence of
                // the marker would be replaced too, but the step 7 text contains one.
                textToShow = textToShow.replace("[text_here]", "<b>" + TextUtils.htmlEncode(extra) + "</b>");
            }
            // The escaped user text is parsed together with the help text in one Html.fromHtml
            // call, so the bold span lands inside the first paragraph after the h2 heading.
            viewHolder.tv1.setText(Html.fromHtml(textToShow));
        } else if (help_id == TextHelper.ADD_YOUR_INFO_8) {
            // This is the same substitution as step 7, but here the marker sits in the last
            // bullet, just before a question mark. With extra "Mot", the bullet ends in
            // "<b>Mot</b>?", so the question mark follows the bold text directly.
            String textToShow = txt_your_info_8;
            if (extra != null) {
                textToShow = textToShow.replace("[text_here]", "<b>" + TextUtils.htmlEncode(extra) + "</b>");
            }
            viewHolder.tv1.setText(Html.fromHtml(textToShow));
        } else if (help_id == TextHelper.SETTINGS) {
            viewHolder.tv1.setText(Html.fromHtml(txt_settings));
        }
    }

    /**
     * This only keeps the given Context. No text is loaded here, because every help string is a
     * compile-time static constant.
     */
    public TextHelperNb(Context context) {
        this.context = context;
    }

    /**
     * Every string here goes through Html.fromHtml, which treats the embedded \n as ordinary
     * whitespace. Visible line breaks come only from <br>, <p> and the heading tags, so adding a
     * \n on its own will not start a new line. &#8226; is the HTML numeric reference for a bullet
     * character.
     */
    private static final String txt_add_editing_goal =
            "<h2>Mine m\u00e5l</h2>\n\n" +
                    "I kartleggingsfasen (Status Quo) satte du opp hva du \u00f8nsker \u00e5 jobbe med, og hvilke reaksjonsm\u00f8nstre du f\u00e5r n\u00e5r du st\u00e5r i en utfordrende situasjon.\n\n" +
                    "<h3>N\u00e5 skal du tenke gjennom, og komme med forslag til hvordan du skal l\u00f8se dine utfordringer.</h3>\n" +
                    "Sett deg konkrete og realistiske m\u00e5l underveis. Tenk p\u00e5 endring som \u00e5 g\u00e5 opp en trapp, der hvert trappetrinn er ensbetydende med et skritt, eller delm\u00e5l p\u00e5 veien.\n\n" +

                    "<h3>Tips til hvordan du kan jobbe med dine utfordringer:</h3>\n" +
                    "Endring handler ikke bare om \u00e5 sette seg m\u00e5l, men hva du kan gj\u00f8re for \u00e5 bli motivert til \u00e5 g\u00e5 videre.\n\n" +

                    "<h3>Ta ordet!</h3>\n" +
                    "Er du redd for \u00e5 snakke i store forsamlinger, s\u00e5 skal du begynne \u00e5 \u00f8ve p\u00e5 dette i mindre fora. F\u00f8rste skritt (m\u00e5l) kan v\u00e6re \u00e5 gi en kommentar eller stille et sp\u00f8rsm\u00e5l i et felles m\u00f8te med flere.\n\n" +

                    "<h3>Sette grenser</h3>\n" +
                    "Er din utfordring \u00e5 sette grenser kan en hindring v\u00e6re frykt for hvordan andre skal reagere p\u00e5 at du sier nei. F\u00f8rste skritt kan v\u00e6re \u00e5 \u00f8ve seg p\u00e5 dette i situasjoner du vet du kan mestre. Ikke velg den personen du gruer deg mest for \u00e5 si ifra til f\u00f8rst. \u00d8v deg i det sm\u00e5!\n\n" +

                    "<h3>Husk \u00e5 registrer dine framskritt i \u201dMine suksesser\u201d.</h3>\n" +
                    "Det er ikke bare resultatet som teller, men at du har pr\u00f8vd \u2013 registrer ogs\u00e5 dette som framskritt.\n\n" +

                    "<h2>P\u00e5 neste side skal du sette opp dine m\u00e5l</h2>" +

                    "\n\n1) Skriv ned forslag til hvordan du skal l\u00f8se din utfordring, uten \u00e5 vurdere om du klarer \u00e5 gjennomf\u00f8re det.\n" +
                    "<h4>Hjelp til \u00e5 finne forslag:</h4>\n" +
                    "Se for deg at det er en venn som gir deg r\u00e5d. Hva ville du foresl\u00e5tt \u00e5 gj\u00f8re da?\n<br><br>" +

                    "2) Etterp\u00e5 skal du velge det forslaget som er lettest \u00e5 gjennomf\u00f8re f\u00f8rst, samt planlegge hvordan du best utf\u00f8rer det.\n" +
                    "<h4>Tips til gjennomf\u00f8ring:</h4>\n" +
                    "Se for deg en hendelse der du gjennomf\u00f8rer det enkleste forslaget \u2013 hvordan g\u00e5r du frem?\n<br><br>" +
                    "Her kan du bruke hjelpeteknikken \u201dMitt symbol\u201d, samtidig som du visualiserer at du faktisk gj\u00f8r det.\n<br>";

    /**
     * Shown for ACCEPT_YOUR_THOUGHTS: an h2 heading, an introductory sentence, an h3 sub-heading,
     * a paragraph and two bullets. The opening "\n" after the heading is plain whitespace, so the
     * gap under the heading comes from the h2 element itself, and each later gap comes from an
     * explicit <br><br>.
     */
    private static final String txt_accept_your_thoughts =
            "<h2>Aksepter dine tanker og f\u00f8lelser</h2>\n" +
                    "\nNoen ganger fors\u00f8ker man for hardt \u00e5 kontrollere tanker og f\u00f8lelser." +
                    "\n<br><br><h3>Du kan \u00f8ve p\u00e5 \u00e5 la tanker og f\u00f8lelser vandre fritt.</h3>" +
                    "\nDin oppgave er \u00e5 observere det som dukker opp og la dem v\u00e6re der en stund. " +
                    "Dette gjelder b\u00e5de positive og negative tanker og f\u00f8lelser.\n<br><br>&#8226; N\u00e5r du aksepterer dine tanker og f\u00f8lelser, vil du etter hvert merke at det kan v\u00e6re lettere \u00e5 la dem g\u00e5.\n" +
                    "<br><br>&#8226; Det er viktig \u00e5 ikke gi negative tanker og f\u00f8lelser for stor plass, men akkurat passe oppmerksomhet.\n<br>";

    /**
     * Shown for BREATHING_EXERCISE: an h2 heading, one paragraph, an h3 "how to" heading, and
     * three bulleted steps whose second counts differ (4, 2, 4). Each bullet is preceded by
     * <br><br>, and the final bullet ends with a single <br>.
     */
    private static final String txt_breathing_exercise = "<h2>Puste\u00f8velse</h2>\n" +
            "Det \u00e5 gjennomf\u00f8re en puste\u00f8velse kan ha en avslappende og beroligende effekt. Det kan ogs\u00e5 v\u00e6re til hjelp for \u00e5 dempe negative tanker og bekymringer.\n\n" +
            "<h3>Slik gj\u00f8r du: </h3>\n" +
            "Denne puste\u00f8velsen b\u00f8r gjentas minimum 3 ganger, deretter ta en pause og gj\u00f8r den om n\u00f8dvendig 1-2 ganger til:\n<br><br>" +
            "&#8226; Pust inn gjennom nesa og tell i 4 sekunder\n<br><br>" +
            "&#8226; Hold pusten i 2 sekunder\n<br><br>" +
            "&#8226; Pust ut gjennom munnen, og tell i 4 sekunder\n<br>";

    /**
     * Shown for RELAXATION_EXERCISE: an h2 heading and two paragraphs split by <br><br>. It ends
     * in a bare "\n", which adds no visible space after the last paragraph.
     */
    private static final String txt_relaxation = "<h2>Avspennings\u00f8velse</h2>\n" +
            "Det \u00e5 gjennomf\u00f8re en avspennings\u00f8velse kan v\u00e6re til hjelp for spenninger i kroppen, " +
            "uro eller bekymringer.\n<br><br>" +
            "\u00d8velsen kan gjentas flere ganger, eller utvides med flere kroppsdeler; " +
            "for eksempel kan man heise opp og slappe av i skuldrene, eller holde inn maven " +
            "og deretter slippe den ut.\n";


    /**
     * Shown for TECHNIQUES: an h2 heading, an introduction, then an h3 list heading followed by
     * eight h3 subheadings with one or two sentences each. Separation between the entries comes
     * only from the h3 elements, since the surrounding "\n\n" pairs collapse to spaces. Five
     * subheadings, Mitt symbol, Mine suksesser, Oppmerksomhetstrening, Pusteøvelse and
     * Avspenningsøvelse, repeat the h2 headings of the dedicated texts txt_my_symbol,
     * txt_my_success, txt_attention_training, txt_breathing_exercise and txt_relaxation.
     */
    private static final String txt_techniques = "<h2>Hjelpeteknikker</h2>\n" +
            "\nN\u00e5r du skal gj\u00f8re noe som er utfordrende for deg, er det lett \u00e5 gi opp - " +
            "fordi du kjenner ubehag." +
            "Her har vi samlet ulike hjelpeteknikker du kan benytte n\u00e5r du st\u00e5r " +
            "i en utfordrende situasjon. Dette kan hjelpe deg \u00e5 mestre ubehaget i situasjonen bedre.\n<br><br>" +
            "Vi anbefaler deg \u00e5 gj\u00f8re deg kjent med hjelpeteknikkene p\u00e5 forh\u00e5nd, slik at det " +
            "blir enklere for deg \u00e5 benytte de n\u00e5r du f\u00f8rst har behov for det.\n\n" +
            "<h3>Du kan velge blant disse hjelpeteknikkene:</h3>\n\n" +
            "<h3>Status Quo</h3>\n\n" +
            "Her finner du en oversikt over kartleggingen av deg selv. " +
            "Din situasjon, dine utfordringer og hvilke tanker du har om deg selv her og n\u00e5.\n\n" +

            "<h3>Mitt symbol</h3>\n\n" +
            "Neste gang du st\u00e5r i en utfordrende situasjon kan du hente frem " +
            "egenskapen du trenger for \u00e5 mestre bedre. Symbolet hjelper deg \u00e5 finne frem til den egenskapen.\n\n" +

            "<h3>Mine suksesser</h3>\n\n" +
            "Her ser du alle hendelser som er knyttet direkte til dine utfordringer og m\u00e5l, " +
            "slik at du selv ser at du er p\u00e5 riktig vei.\n\n" +

            "<h3>Hjelpesp\u00f8rsm\u00e5l</h3>\n\n" +
            "Her kan du lese gjennom ulike sp\u00f8rsm\u00e5l som du kan benytte for \u00e5 endre tankegangen.\n\n" +

            "<h3>Puste\u00f8velse</h3>\n\n" +
            "Det \u00e5 gjennomf\u00f8re en puste\u00f8velse kan ha en avslappende og beroligende effekt.\n\n" +

            "<h3>Aksepter tankene dine</h3>\n\n" +
            "Her kan du \u00f8ve p\u00e5 \u00e5 la tanker og f\u00f8lelser vandre fritt.\n\n" +

            "<h3>Oppmerksomhetstrening</h3>\n\n" +
            "Her er en teknikk du kan benytte for \u00e5 trene oppmerksomheten din til \u00e5 bli mer fleksibel.\n\n" +

            "<h3>Avspennings\u00f8velse</h3>\n\n" +
            "Kan v\u00e6re til hjelp for spenninger i kroppen, uro eller bekymringer.";


    /**
     * Shown for STATUS_QUO. Unlike most texts here, it opens with an h3 instead of an h2 heading.
     * Five paragraphs follow, separated by <br><br>; the last has no trailing break and names the
     * next screen as the Status Quo summary.
     */
    private static final String txt_status_quo = "<h3>Du er n\u00e5 i m\u00e5l med kartleggingen</h3>\n\n" +
            "For \u00e5 fortsette med \u00e5 n\u00e5 ditt m\u00e5l er det viktig med verkt\u00f8y som hjelper deg.\n<br><br>" +
            "Hvordan du velger \u00e5 se p\u00e5 deg selv, og din tro p\u00e5 \u00e5 mestre p\u00e5virker ditt reaksjonsm\u00f8nster.\n<br><br>" +
            "Det \u00e5 ha en bevisstgj\u00f8ring rundt hvilke f\u00f8lelser, kroppslige reaksjoner og tanker som kan v\u00e6re dine hindringer er viktig n\u00e5r du n\u00e5 skal jobbe med endring.\n<br><br>" +
            "Det reaksjonsm\u00f8nsteret du f\u00e5r n\u00e5r du st\u00e5r i en utfordrende situasjon, skal gradvis erstattes med mestringsf\u00f8lelse.\n<br><br>" +
            "P\u00e5 neste skjermbilde finner du en oppsummering av kartleggingen \u2013 Status Quo";

    /**
     * Shown for MY_SYMBOL: an h2 heading, four paragraphs split by <br><br>, then an h3 tips
     * heading and two more paragraphs. The paragraph before the tips heading ends in "\n\n" only,
     * so its gap to the heading comes from the h3 element.
     */
    private static final String txt_my_symbol = "<h2>Mitt symbol</h2>\n" +
            "\nSymbolet vil hjelpe deg \u00e5 finne frem til den egenskapen du trenger for \u00e5 mestre bedre.\n<br><br>" +
            "Kjenn p\u00e5 den f\u00f8lelsen du f\u00e5r inni deg n\u00e5r du ser p\u00e5 symbolet / bildet:\n<br><br>" +
            "Neste gang du st\u00e5r i en utfordrende situasjon, ta med deg denne f\u00f8lelsen inn og kjenn etter hvordan det gj\u00f8r deg bedre i stand til \u00e5 mestre situasjonen.\n<br><br>" +
            "Hvordan vil du takle denne situasjonen annerledes n\u00e5 n\u00e5r du har egenskapen du trenger?\n\n" +
            "<h3>Tips: </h3>\n" +
            "En annen m\u00e5te \u00e5 gj\u00f8re det p\u00e5 er at du fors\u00f8ker \u00e5 g\u00e5 ut av situasjonen du er i, og ser p\u00e5 den fra et annet st\u00e5sted. " +
            "Hvordan ville en annen person som har akkurat den egenskapen du trenger l\u00f8st situasjonen?\n<br><br>" +
            "P\u00e5 denne m\u00e5ten f\u00e5r du et klart bilde av hvordan du \u00f8nsker \u00e5 h\u00e5ndtere situasjonen.\n";


    /**
     * Shown for MY_SUCCESS: an h2 heading, paragraphs, one bold reminder line, and two h3 sections
     * of three bullets each, six bullets in all. The bold reminder repeats, word for word, an h3
     * heading used in txt_add_editing_goal.
     */
    private static final String txt_my_success = "<h2>Mine suksesser</h2>\n" +
            "\nHer ser du alle hendelser som er knyttet direkte til dine m\u00e5l. " +
            "Disse skal hjelpe deg \u00e5 komme et steg videre med dine utfordringer. " +
            "Vi anbefaler deg \u00e5 registrere hendelser som motiverer deg - b\u00e5de fra fortid og n\u00e5tid.\n<br><br>" +
            "Etter hvert som du f\u00f8lger programmet og registrerer dine suksesser, " +
            "vil du kunne se at du er p\u00e5 riktig vei.\n<br><br>" +
            "<strong>Husk \u00e5 registrer dine framskritt i \u201dMine suksesser\u201d</strong>\n<br><br>" +
            "Det er ikke bare resultatet som teller, men at du har pr\u00f8vd \u00e5 gj\u00f8re noe med dine utfordringer " +
            "\u2013 registrer ogs\u00e5 dette som framskritt! " +
            "N\u00e5r du registrerer hendelsene m\u00e5 du huske \u00e5 legge de til i \u201dMine suksesser\u201d.\n<br><br>" +
            "<h3>Neste gang du st\u00e5r i en utfordrende situasjon</h3>\n" +
            "&#8226; Let opp den gode f\u00f8lelsen fra tidligere suksesser\n<br><br>" +
            "&#8226; Pr\u00f8v \u00e5 ta med deg denne gode f\u00f8lelsen inn i din utfordring\n<br><br>" +
            "&#8226; Kjenn etter hvordan det vil gj\u00f8re deg bedre i stand til \u00e5 mestre\n<br><br>" +
            "<h3>Tips!</h3>\n" +
            "&#8226; For \u00e5 komme i gang - husk sm\u00e5 ting teller\n<br><br>" +
            "&#8226; G\u00e5 inn regelmessig \u00e5 se p\u00e5 dine suksesser, for \u00e5 f\u00e5 en bekreftelse p\u00e5 at du er p\u00e5 rett vei\n<br><br>" +
            "&#8226; Etter hvert som du registrerer nye suksesser kan det v\u00e6re lurt \u00e5 evaluere dine reaksjoner " +
            "(du skal etter hvert som du \u00f8ver p\u00e5 dette, kjenne mindre ubehag n\u00e5r du st\u00e5r i utfordrende situasjoner)\n<br>";

    /**
     * Shown for ATTENTION_TRAINING: an h2 heading and three paragraphs split by <br><br>, with no
     * bullets and no trailing break. The double space inside the last paragraph renders as one
     * space after HTML parsing.
     */
    private static final String txt_attention_training = "<h2>Oppmerksomhetstrening</h2>\n" +
            "\nI en krevende situasjon kan oppmerksomheten bli for mye vendt innover " +
            "p\u00e5 negative tanker og f\u00f8lelser \u2013 det er lett \u00e5 bli fastl\u00e5st i det negative.\n<br><br>" +

            "Her er en teknikk du kan bruke for \u00e5 trene oppmerksomheten din til \u00e5 bli mer fleksibel. " +
            "Da vil ikke de negative tankene og f\u00f8lelsen ta s\u00e5 mye plass, og du kan i st\u00f8rre grad " +
            "velge selv hva du \u00f8nsker \u00e5 ha oppmerksomheten p\u00e5.\n<br><br>" +
            "Det er helt normalt  at de negative tankene og f\u00f8lelsene dukker opp underveis. " +
            "I s\u00e5 fall bare aksepterer du dem, og fortsette med oppgaven.";

    /**
     * Shown for SETTINGS: an h2 heading, a <p> paragraph, an h3 heading and five bullets, each but
     * the last followed by <br><br>. The closing "\n" adds nothing visible after the final <br>.
     */
    private static final String txt_settings = "<h2>Her setter du dine personlige innstillinger.</h2>" +
            "\n\n<p>Vi har skreddersydd et eget treningsprogram, " +
            "slik at det skal v\u00e6re enklere for deg \u00e5 komme i gang med \u00e5 bruke Garrotro.</p>\n" +
            "<h3>Her kan du:</h3></p>\n" +
            "&#8226; Re-starte treningsprogrammet for \u00e5 motta p\u00e5minnelser p\u00e5 nytt\n<br><br>" +
            "&#8226; Sette nytt m\u00e5l\n<br><br>" +
            "&#8226; Velge tidspunkt for n\u00e5r du \u00f8nsker \u00e5 motta p\u00e5minnelser\n<br><br>" +
            "&#8226; Ta sikkerhetskopi av Garrotro\n<br><br>" +
            "&#8226; Bytte spr\u00e5k\n<br>" +
            "\n";
    /**
     * Shown for MY_GOOD_THINGS: an h2 heading, then four h3 sections covering getting started,
     * starting small, goals and successes, and the helper techniques. It has an italic paragraph
     * near the top and ends in a bold paragraph with no trailing break. It has no bullets, so its
     * layout relies on headings and <br> tags.
     */
    private static final String txt_good_thing = "<h2>Registrer noe fint</h2>\n" +
            "En viktig del av Garrotro er \u00e5 registrere positive opplevelser " +
            "og erfaringer. Erfaringsvis trenger mange hjelp med \u00e5 snu det negative til " +
            "det positive. Det \u00e5 flytte fokus over til det du mestrer vil hjelpe deg i " +
            "l\u00f8sning av dine utfordringer.\n<br>" +
            "<h3>Slik kommer du i gang</h3>\n" +
            "<i>For at du lettere skal komme i gang, har vi lagt inn et 6 ukers treningsprogram " +
            "som vil hjelpe deg \u00e5 n\u00e5 dine m\u00e5l. Husk \u00f8velse gj\u00f8r mester!</i>\n<br>" +
            "<h3>Vi anbefaler deg \u00e5 starte i det sm\u00e5</h3>\n" +
            "Begynn med \u00e5 registrer positive ting og opplevelser som skjer med deg de " +
            "neste dagene. Legg merke til hva som gj\u00f8r deg glad, n\u00e5r du mestrer noe og hva " +
            "du liker. Det vil hjelpe deg \u00e5 flytte fokus fra negative tankem\u00f8nster til " +
            "st\u00f8rre mestringsf\u00f8lelse og positive tanker om deg selv\n<br><br>" +
            "Garrotro vil minne deg p\u00e5 \u00e5 registrere noe fint hver dag den neste uken.\n<br>" +
            "<h3>Mine m\u00e5l og suksesser</h3>\n" +
            "Den andre uken starter vi med \u00e5 se n\u00e6rmere p\u00e5 dine utfordringer.\n" +
            "I \u201dMine m\u00e5l\u201d setter du opp hvordan du \u00f8nsker \u00e5 jobbe med dine " +
            "utfordringer. Hendelser knyttet til m\u00e5let legger du til i \u201dMine Suksesser,  " +
            "da vil du lettere se selv at du er p\u00e5 riktig vei. Vi anbefaler deg \u00e5 jobbe " +
            "med dette i 3-5 uker.\n<br><br>" +
            "Garrotro vil varsle deg n\u00e5r du skal i gang, og motivere deg underveis slik at du " +
            "oppn\u00e5r endring.\n<br>" +
            "<h3>Hjelpeteknikker</h3>\n" +
            "Det \u00e5 endre p\u00e5 et reaksjonsm\u00f8nster tar tid. " +
            "Det inneb\u00e6rer b\u00e5de framgang og tilbakegang. " +
            "For \u00e5 klare \u00e5 st\u00e5 i dine utfordringer anbefaler vi at du benytter noen av " +
            "de hjelpeteknikkene vi har tilrettelagt for deg.\n" +
            "Garrotro vil minne deg p\u00e5 hvordan du kan bruke disse.\n<br><br>" +
            "<strong>N\u00e5 vil du straks komme til hovedskjermen i programmet. " +
            "Der kan du begynne med \u00e5 legge til fine opplevelser og ting du mestrer.</strong>";
    /**
     * Shown for ADD_SOMETHING_GOOD. It opens with an h3 heading and has a bold recommendation,
     * then a second h3 heading followed by six bullets. The first bullet follows the closing </h3>
     * with no <br>, while each later bullet is preceded by <br><br>. The "\n\n" after each bullet
     * collapses to a space, and the string ends in <br><br>, leaving blank space after the last
     * bullet.
     */
    private static final String txt_add_something_good = "<h3>Du skal n\u00e5 registrere " +
            "en positiv hendelse.</h3>\n" +
            "\n" +
            "Denne registreringen er viktig for \u00e5 trene opp mestringsf\u00f8lelsen din, " +
            "slik at du takler de positive og negative tingene i livet ditt bedre.\n<br><br>" +
            "Gjennom registreringen vil du bli mer bevisst p\u00e5 hva som gir energi i " +
            "hverdagen, slik at du selv ser hva du \u00f8nsker \u00e5 gj\u00f8re mer av for \u00e5 " +
            "f\u00e5 en bedre hverdag.\n<br><br>" +
            "Etter hvert som du begynner \u00e5 registrere positive hendelser, er en vanlig " +
            "erfaring at negative tanker og f\u00f8lelser blir svekket - bare i kraft av \u00e5 " +
            "registrere dette.  " +
            "Dette skjer fordi du tillater deg \u00e5 flytte fokus fra det du ikke f\u00e5r " +
            "til, over til det du mestrer. Da gir du plass til noe annet, og de negative " +
            "tanker og f\u00f8lelser kommer mer i bakgrunnen.\n<br><br>" +
            "I endringsarbeidet vil det \u00e5 journalf\u00f8re positive hendelser og " +
            "mestringsopplevelser hjelpe deg \u00e5 holde motet oppe, og se at du er p\u00e5 " +
            "rett vei.\n<br><br>" +
            "<strong>Vi anbefaler deg \u00e5 registrere noe fint regelmessig for \u00e5 vedlikeholde " +
            "mestringsf\u00f8lelsen.</strong>\n<br><br>" +
            "<h3>Forskning viser at det \u00e5 ut\u00f8ve takknemlighet er bra for helsen " +
            "- det kan blant annet:</h3>" +
            "&#8226; Gj\u00f8re oss gladere og fremme trivsel\n\n" +
            "<br><br>&#8226; Redusere depresjon\n\n" +
            "<br><br>&#8226; Hjelpe oss \u00e5 h\u00e5ndtere vanskelige tider\n\n" +
            "<br><br>&#8226; Gj\u00f8re at man sover bedre og dermed f\u00f8ler seg mer uthvilt\n\n" +
            "<br><br>&#8226; F\u00f8le seg mer nyttig og har st\u00f8rre sansynlighet for " +
            "\u00e5 gj\u00f8re fremgang n\u00e5r du setter deg personlige m\u00e5l\n\n" +
            "<br><br>&#8226; F\u00e5r oss til \u00e5 fokuserer p\u00e5 det positive og " +
            "reduserer negative f\u00f8lelser\n\n" +
            "<br><br>";

    /**
     * Shown for ADD_SOMETHING_GOOD_EDITING: an h2 heading and two paragraphs split by <br><br>,
     * with no trailing break. The second paragraph names Mine Suksesser in curly quotes, the same
     * section title that txt_my_success uses as its heading.
     */
    private static final String txt_add_something_good_editing = "<h2>Legg til</h2>\n" +
            "\nP\u00e5 neste side kan du velge mellom \u00e5 laste opp et bilde, " +
            "og/eller skrive om hendelsen. Du kan ogs\u00e5 legge til en positiv tanke " +
            "knyttet til hendelsen - det vil hjelpe deg \u00e5 forsterke f\u00f8lelsen av \u00e5 mestre.\n<br><br>" +
            "N\u00e5r du registrerer en opplevelse knyttet direkte til dine utfordringer " +
            "og m\u00e5l, m\u00e5 du huske p\u00e5 \u00e5 legge hendelsen til i \u201dMine Suksesser\u201d.";

    /**
     * Shown for ADD_SOMETHING_GOOD_FEELING: an h2 heading and one two-sentence paragraph, the
     * shortest text in this set.
     */
    private static final String txt_add_something_good_feeling = "<h2>Positiv tanke</h2>\n" +
            "\nHer kan du legge til en positiv tanke knyttet til opplevelsen. " +
            "Dette vil hjelpe deg \u00e5 forsterke f\u00f8lelsen av \u00e5 mestre.";
    /**
     * Shown in tv1 for ADD_YOUR_INFO_1 as the step 1 heading and introduction: three paragraphs
     * and two bullets. It ends in <br><br>, which leaves space before the image that fillView
     * places in img1. The line of spaces after the heading collapses to nothing visible.
     */
    private static final String txt_your_info_1 =
            "<h2>Trinn 1: Hva \u00f8nsker du hjelp til?</h2>\n" +
                    "    \n" +
                    "Tidligere erfaringer danner grunnlag for dine reaksjoner.  " +
                    "I l\u00f8pet av livet utvikler vi reaksjonsm\u00f8nstre som blir til " +
                    "forventninger, eller grunnleggende antagelser om oss selv. " +
                    "Alt vi har opplevd tidligere, blir lagret i kroppen v\u00e5r. Dette " +
                    "p\u00e5virker v\u00e5r atferd, som vi drar med oss inn i lignende situasjoner senere.\n<br><br>" +
                    "Denne kartleggingen skal bidra til en bevisstgj\u00f8ring rundt hvilke f\u00f8lelser, " +
                    "kroppslige reaksjoner og tanker som kan v\u00e6re dine hindringer.\n<br><br>" +
                    "Det er viktig \u00e5 forberede hvordan endring skal skje, og n\u00e5r du \u00f8nsker det. " +
                    "Endring handler ikke bare om \u00e5 sette seg m\u00e5l, men hva du kan gj\u00f8re " +
                    "for \u00e5 bli motivert til \u00e5 g\u00e5 videre.\n<br><br>" +
                    "&#8226; Det \u00e5 kartlegge ditt reaksjonsm\u00f8nster er f\u00f8rste skritt p\u00e5 " +
                    "vei mot m\u00e5let.\n" +
                    "<br><br>&#8226; Hva skjer med deg, og hvordan reagerer du n\u00e5r du st\u00e5r ovenfor en " +
                    "utfordring?\n" +
                    "<br><br>";
    /**
     * Shown only in tv2 for ADD_YOUR_INFO_1, below the image: an h3 tips heading and three
     * bullets. The first bullet follows the heading directly, and the next two are each preceded
     * by <br><br>.
     */
    private static final String txt_your_info_1_2 =
            "<h3>Tips:</h3>\n" +
                    "&#8226; Du kan ikke endre p\u00e5 alt samtidig. Velg de omr\u00e5der du aller " +
                    "mest \u00f8nsker \u00e5 gj\u00f8re noe med.\n" +
                    "<br><br>&#8226; \u00c5 sette seg delm\u00e5l er en viktig del av en endringsprosess. " +
                    "Sett konkrete og realistiske m\u00e5l for deg selv underveis.\n" +
                    "<br><br>&#8226; Tenk p\u00e5 endring som \u00e5 g\u00e5 opp en trapp, der hvert trappetrinn " +
                    "er ensbetydende med et skritt eller delm\u00e5l p\u00e5 veien.\n<br>";

    /**
     * Shown for ADD_YOUR_INFO_2 as step 2: an h2 heading, two paragraphs, an h3 tips heading, a
     * bold lead-in line and two bullets, each preceded by <br><br>.
     */
    private static final String txt_your_info_2 = "<h2>Trinn 2: N\u00e5r oppst\u00e5r situasjonen?</h2>\n" +
            "Velg ut aktuelle situasjoner der utfordringene dine oppst\u00e5r.\n<br><br>" +
            "Det er viktig \u00e5 identifisere hvilke situasjoner utfordringene oppst\u00e5r i. " +
            "Ved \u00e5 bli mer klar over hva som skjer, er det mulig \u00e5 l\u00f8se utfordringene " +
            "p\u00e5 annen m\u00e5te.\n<br>" +
            "<h3>Tips:</h3>\n" +
            "<strong>Tenk p\u00e5 din livssituasjon:</strong>\n" +
            "<br><br>&#8226; Hvilke situasjoner er mest utfordrende for deg?\n" +
            "<br><br>&#8226; Hva stresser / tapper deg for energi?\n<br>";

    /**
     * Shown for ADD_YOUR_INFO_3 as step 3: an h2 heading, a paragraph, an h3 tips heading and two
     * more paragraphs. The h2 is built from two concatenated literals but renders as one heading.
     * The closing sentence refers to the illustration below, which fillView sets in img1 for this
     * id.
     */
    private static final String txt_your_info_3 = "<h2>Trinn 3: Hvordan reagerer du n\u00e5r du st\u00e5r " +
            "i situasjonen?</h2>\n" +
            "Det \u00e5 kjenne igjen hvilke f\u00f8lelser du f\u00e5r n\u00e5r du st\u00e5r i din utfordring, " +
            "vil hjelpe deg \u00e5 forst\u00e5 ditt reaksjonsm\u00f8nster - slik at du kan gj\u00f8re noe med det. " +
            "N\u00e5r du tenker p\u00e5 din utfordring, hvilke f\u00f8lelser passer best?\n<br>" +
            "<h3>Tips:</h3>\n" +
            "Legg merke til hvor i kroppen du kjenner ubehag n\u00e5r du tenker p\u00e5 situasjonen. " +
            "Hvilken f\u00f8lelse passer med det ubehaget?\n" +
            "<br><br>" +
            "Nedenfor ser du en illustrasjon med f\u00f8lelser som er vanlige \u00e5 ha.\n<br>";

    /**
     * Shown for ADD_YOUR_INFO_4 as step 4: an h2 heading, a paragraph, then two h3 sections. The
     * first section has two bullets split by <br><br>; the second has three bullets split by a
     * single <br> each, so the tip questions sit closer together than the bullets above them.
     */
    private static final String txt_your_info_4 = "<h2>Trinn 4: Hvilke negative tanker oppst\u00e5r i situasjonen?</h2>\n" +
            "Hva vi tenker om oss selv p\u00e5virker hvordan vi oppfatter en situasjon. " +
            "Vi er ikke alltid bevisst v\u00e5re tankem\u00f8nstre. Det er viktig \u00e5 identifisere " +
            "de negative tankene som p\u00e5virker v\u00e5r tro p\u00e5 \u00e5 mestre.\n" +
            "<br><br><h3>Se for deg situasjoner der din utfordring oppst\u00e5r:</h3>\n" +
            "&#8226; Hvilke negative tanker passer med situasjonen?\n<br><br>" +
            "&#8226; Hvilke negative tanker hindrer deg i n\u00e5 ditt m\u00e5l?\n" +
            "<h3>Tips for \u00e5 finne tanken(e):</h3>\n" +
            "&#8226; Hva tenker jeg om meg selv?\n<br>" +
            "&#8226; Hva sier dette om meg?\n<br>" +
            "&#8226; Hva frykter jeg at andre tenker om meg?\n<br>";

    /**
     * Shown for ADD_YOUR_INFO_5 as step 5: an h2 and an h3 heading, four <p> paragraphs, an h3
     * tips heading and three bullets. The last paragraph defines both ends of a 0 to 10 scale in
     * its own parenthesis. The <p> elements supply the spacing, so the "\n\n" pairs between them
     * add nothing.
     */
    private static final String txt_your_info_5 = "<h2>Trinn 5: Plasser tankene dine </h2>\n\n" +
            "<h3>Det perfekte er ikke m\u00e5let</h3>\n\n" +
            "<p>Et av m\u00e5lene p\u00e5 vei mot endring er at du skal kjenne at den positive tanken gradvis blir mer sann. " +
            "Det er viktig \u00e5 identifisere den positive tanken, slik at det blir lettere \u00e5 endre p\u00e5 det negative tankem\u00f8nsteret.</p>\n\n" +
            "<p>En endringsprosess best\u00e5r av b\u00e5de opp og nedturer, og det er ikke alltid en kan forvente \u00e5 ha framgang. " +
            "Det er helt normalt \u00e5 ha gode og d\u00e5rlige dager. Det hjelper ikke \u00e5 kritisere seg selv for alt en ikke f\u00e5r til.</p>\n\n" +
            "<p>P\u00e5 neste side ser du den positive motsatsen til dine tanker som hindrer deg. Det er viktig at den positive tanken er oppn\u00e5elig og realistisk.</p>\n\n" +
            "<p>Plasser tanken der du er n\u00e5 p\u00e5 en skala fra 0-10 (0 = den negative tanken er helt sann / 10 = den positive tanken er helt sann).</p>\n\n" +
            "<h3>Tips</h3>\n" +
            "&#8226; Aksepter deg selv der du er n\u00e5\n<br><br>" +
            "&#8226; Pr\u00f8v \u00e5 se de store linjene. Kanskje er du kommet et skritt n\u00e6rmere ditt m\u00e5l hvis du ser p\u00e5 " +
            "endring over en lengre tidsperiode, enn bare dagen i dag.\n<br><br>" +
            "&#8226; Det perfektet er ikke m\u00e5let - godt nok er bra nok.\n<br>";

    /**
     * Shown for ADD_YOUR_INFO_6 as step 6: an h2 heading split across two literals, then two
     * paragraphs split by <br><br>. It has no trailing break.
     */
    private static final String txt_your_info_6 = "<h2>Trinn 6: Velg en egenskap du trenger " +
            "for \u00e5 takle din utfordring</h2>\n" +
            "\nEn enkel hjelpeteknikk du kan benytte n\u00e5r du st\u00e5r i en utfordrende situasjon, er \u00e5 " +
            "finne frem til de egenskapene du trenger for \u00e5 komme videre.\n<br><br>" +
            "Hvilken egenskap trenger DU for \u00e5 klare og takle utfordringen, eller " +
            "reagere annerledes i vanskelige situasjoner?";

    /**
     * Shown for ADD_YOUR_INFO_7 as step 7. The one [text_here] marker sits at the end of the first
     * sentence after the heading, where fillView puts the bold, escaped extra text. Two
     * paragraphs, an h3 tips heading and two bullets follow. With a null extra, the marker text
     * itself is displayed.
     */
    private static final String txt_your_info_7 = "<h2>Trinn 7: Hvordan ville det " +
            "kjennes \u00e5 allerede ha denne egenskapen?</h2>\n" +
            "\n" +
            "Fortell om en hendelse der du brukte egenskapen: [text_here]\n<br><br>" +
            "Se om du kommer p\u00e5 en hendelse der du har f\u00e5tt til noe, og hvor du klarte \u00e5 ta " +
            "i bruk denne egenskapen. " +
            "Bruk tekstfeltet p\u00e5 neste side til \u00e5 beskrive hendelsen.\n<br>" +
            "<h3>Tips: </h3>\n" +
            "&#8226; Du kan finne sm\u00e5 \u00f8yeblikk eller store hendelser, som du har mestret.\n<br><br>" +
            "&#8226; Let opp den gode f\u00f8lelsen av \u00e5 ha f\u00e5tt det til. Ta med deg den " +
            "f\u00f8lelsen n\u00e5r du st\u00e5r ovenfor utfordringen din neste gang.\n";

    /**
     * Shown for ADD_YOUR_INFO_8 as step 8: an h2 heading, two paragraphs, an h3 tips heading and
     * three bullets. The one [text_here] marker is in the last bullet, directly before a question
     * mark, and fillView replaces it with the bold, escaped extra text. With a null extra, the
     * marker text itself is displayed.
     */
    private static final String txt_your_info_8 = "<h2>Trinn 8: Positivt symbol</h2>\n" +
            "\nN\u00e5 skal vi knytte sammen den egenskapen du trenger for \u00e5 mestre din utfordring, med " +
            "et positivt symbol. Dette kan senere brukes som en av dine hjelpeteknikker. " +
            "Symbolet vil hjelpe deg \u00e5 hente frem egenskapen du trenger for \u00e5 mestre, " +
            "slik at det blir lettere \u00e5 gjennomf\u00f8re dine m\u00e5l.\n<br><br>" +
            "Se om du finner et dyr, et symbol eller et menneske som du forbinder med den " +
            "egenskapen du trenger for \u00e5 mestre din utfordring \u2013 eventuelt last opp bilde selv!\n" +
            "<h3>Tips:</h3>\n" +
            "&#8226; Kjenn p\u00e5 den f\u00f8lelsen du f\u00e5r inni deg n\u00e5r du ser p\u00e5 symbolet / bildet.\n<br><br>" +
            "&#8226; Neste gang du st\u00e5r i en utfordrende situasjon, ta med deg denne f\u00f8lelsen inn og kjenn etter hvordan det gj\u00f8r deg bedre i stand til \u00e5 mestre situasjonen.\n<br><br>" +
            "&#8226; Hvordan vil du takle situasjonen annerledes, n\u00e5 n\u00e5r du har denne egenskapen: [text_here]?\n" +
            "<br>\n";
}
