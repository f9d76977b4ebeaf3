/*
 * End-to-end tests that start TwitterF1 in the emulated phone, log in against the local server and
 * walk through each screen by keys and commands, checking form texts and alert strings. Most tests
 * begin with home, which logs in with the seed's account. Several use commandWhileTheServerWaits
 * to check that a request cut off by the server gives the error alert. The settings store persists
 * between starts, which the saved-login tests rely on.
 */
package in.ralnedex;

import static in.ralnedex.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sun.lwuit.CheckBox;
import com.sun.net.httpserver.HttpServer;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;

import server.TwitterServer;

/** One test for each thing a user does, each from the start of TwitterF1 as the host starts it. */
public class TwitterF1Test {

    /**
     * The alert, as "title: text", that the login and driver screens show when a request fails.
     */
    private static final String CONNECT_ERROR = "Error: Could not connect to twitter, Please try again";

    /** Logs in as the seed's account, with "Save Credentials" as asked, and waits for the home screen. */
    private static void home(boolean save) throws Exception {
        start();
        credentials("f1fan", "pitstop");
        // From the password field, DOWN moves focus onto the "Save Credentials" check box.
        key(Canvas.DOWN);
        // FIRE toggles the box, so it is pressed only when the current state differs from the one
        // wanted; a login saved earlier can leave it ticked.
        if (checkBox().isSelected() != save) {
            key(Canvas.FIRE);
        }
        command("Login");
        await(() -> showing("TwitterF1"));
    }

    private static CheckBox checkBox() {
        // The check box is found by position as the login form's sixth component, so changing that
        // form's layout breaks this lookup.
        return (CheckBox) form().getComponentAt(5);
    }

    /** On the home screen: moves right to the tab and fires it. */
    private static void tab(int index, String title) throws Exception {
        // Tabs are counted from the first one, where focus starts on the home screen.
        for (int i = 0; i < index; i++) {
            key(Canvas.RIGHT);
        }
        key(Canvas.FIRE);
        await(() -> showing(title));
    }

    /** On the teams or drivers list: moves down to the entry and fires it. */
    private static void open(int index) throws InterruptedException {
        for (int i = 0; i < index; i++) {
            key(Canvas.DOWN);
        }
        key(Canvas.FIRE);
    }

    private static void assertEnded() throws Exception {
        // The MIDlet has ended once the emulator's current MIDlet is no longer a TwitterF1.
        await(() -> !(MIDletBridge.getCurrentMIDlet() instanceof TwitterF1));
    }

    @Test
    public void startShowsTheSavedLogin() throws Exception {
        home(true);
        command("Exit");
        assertEnded();
        // The second start reads the settings saved by the first, so the form comes up filled and
        // ticked.
        start();
        assertTrue(text(form()).contains("UserName : \nf1fan\nPassword : \npitstop\n"));
        assertTrue(checkBox().isSelected());
    }

    @Test
    public void loginReachesTheHomeScreenAndUntickedClearsTheSavedLogin() throws Exception {
        home(false);
        assertNotNull(TwitterF1.im);
        assertEquals("f1fan", TwitterF1.userInfoScreenName);
        command("Exit");
        start();
        // Empty fields after logging in unticked show that no login is kept from any earlier run.
        assertTrue(text(form()).contains("UserName : \n\nPassword : \n\n"));
        assertFalse(checkBox().isSelected());
    }

    @Test
    public void wrongLoginGivesTheErrorDialog() throws Exception {
        start();
        credentials("f1fan", "wrong");
        command("Login");
        assertEquals(CONNECT_ERROR, alert());
        assertTrue(showing("Login"));
        // The silent server accepts the connection and then closes it, so the pending login fails
        // and must give the same alert.
        commandWhileTheServerWaits("Login");
        assertEquals(CONNECT_ERROR, alert());
    }

    @Test
    public void exitEndsTheMidletOnTheLoginFormAndTheHomeScreen() throws Exception {
        start();
        command("Exit");
        assertEnded();
        home(false);
        command("Exit");
        assertEnded();
    }

    @Test
    public void myFeedsShowsTheTimelineAndTheAccountDetails() throws Exception {
        home(false);
        tab(0, "Timeline");
        assertTrue(text(form()).contains("Sat Mar 13 12:48:00\nNico Rosberg :\nStrong pace on the long run #formula1\n"));
        command("My Details");
        assertEquals("Details: Name:F1 Fan\n@f1fan\nFollows every team and driver of the season", alert());
        command("Back");
        await(() -> showing("TwitterF1"));
    }

    @Test
    public void teamsOpenTheTimelineWithTheTeamsOwnDetails() throws Exception {
        home(false);
        tab(1, "TwitterF1 - teams");
        // Opens the fourth team in the list.
        open(3);
        await(() -> showing("Timeline"));
        assertTrue(text(form()).contains("Red Bull Racing :\nFront row is the target for today\n"));
        command("User Details");
        assertEquals("Details: Country:---\nEngine:Renault\nWins:7\nChampionships:0", alert());
        command("Back");
        await(() -> showing("TwitterF1 - teams"));
        // UP selects the third team, and the View command opens it as FIRE does.
        key(Canvas.UP);
        command("View");
        await(() -> showing("Timeline"));
        assertTrue(text(form()).contains("McLaren Mercedes :\nSetup work done, now it is all about qualifying #formula1\n"));
    }

    @Test
    public void driversOpenTheirTimelinesAndOneWithoutStatusesGivesTheErrorDialog() throws Exception {
        home(false);
        tab(2, "TwitterF1 - drivers");
        // The tenth driver has no statuses on the server, which the app reports with the
        // connection error.
        open(9);
        assertEquals(CONNECT_ERROR, alert());
        assertTrue(showing("TwitterF1 - drivers"));
        commandWhileTheServerWaits("View");
        assertEquals(CONNECT_ERROR, alert());
        // Six UP presses from the tenth driver reach the fourth.
        for (int i = 0; i < 6; i++) {
            key(Canvas.UP);
        }
        key(Canvas.FIRE);
        await(() -> showing("Timeline"));
        command("User Details");
        assertEquals("Details: Name:Karun Chandhok\nCountry:India\nAge:26", alert());
    }

    @Test
    public void viewInBrowserAsksThePlatformToOpenTheAccount() throws Exception {
        Vector messages = new Vector();
        // MicroEmulator reports platformRequest calls as messages; the listener collects their
        // texts.
        Message.addListener((level, title, text, error) -> messages.addElement(text));
        home(false);
        tab(1, "TwitterF1 - teams");
        open(0);
        await(() -> showing("Timeline"));
        command("View in Browser");
        await(() -> messages.contains("MIDlet requests that the device handle the following URL: http://twitter.com/InsideFerrari"));
        command("Back");
        await(() -> showing("TwitterF1 - teams"));
    }

    @Test
    public void updateStatusPostsTheTextAndRefreshShowsIt() throws Exception {
        home(false);
        tab(0, "Timeline");
        command("Update Status");
        await(() -> showing("New Update"));
        command("Update");
        assertEquals("Error!!: Update field cannot be empty", alert());
        type("Pit stop & go #f1 fans");
        command("Update");
        assertEquals("Sucessfull!!: Your Message was updated sucessfully!!", alert());
        commandWhileTheServerWaits("Update");
        assertEquals("Error!!: Unable to connect to twitter..Please try again ..", alert());
        command("Back");
        await(() -> showing("Timeline"));
        commandWhileTheServerWaits("Refresh");
        // A failed refresh shows this title with an empty message.
        assertEquals("Error Downloading data: ", alert());
        // Keeps the form from before the refresh, so the wait below ends only once a new Timeline
        // form replaces it.
        Object before = form();
        command("Refresh");
        await(() -> showing("Timeline") && form() != before);
        // The new timeline holds the status posted above, under the account's name.
        assertTrue(text(form()).contains("F1 Fan :\nPit stop & go #f1 fans\n"));
    }

    @Test
    public void aboutUsShowsItsText() throws Exception {
        home(false);
        tab(3, "About Us");
        assertTrue(text(form()).startsWith("Examplesoft is a Mobile Application development company"));
        command("Back");
        await(() -> showing("TwitterF1"));
    }

    @Test
    public void trendsSearchTheSelectedTag() throws Exception {
        home(false);
        command("Trends");
        await(() -> showing("Trends"));
        command("View");
        await(() -> showing("Timeline"));
        String found = text(form());
        assertTrue(found.contains("Scuderia Ferrari :\nBoth cars through to the second session #f1\n"));
        assertTrue(found.contains("Mark Webber :\nGood session, the car is quick in the fast corners #f1\n"));
        // The first trend's results hold only #f1 statuses, none tagged #formula1.
        assertFalse(found.contains("#formula1"));
        command("Back");
        await(() -> showing("TwitterF1"));
        String server = System.getProperty("twitter.server");
        // A server built from another seed file; against it, the second trend, reached by DOWN,
        // gives the download error.
        HttpServer onlyF1 = TwitterServer.start(0, "src/test/resources/only-f1-seed.txt");
        try {
            System.setProperty("twitter.server", "http://localhost:" + onlyF1.getAddress().getPort());
            command("Trends");
            await(() -> showing("Trends"));
            key(Canvas.DOWN);
            command("View");
            assertEquals("Error Downloading data: ", alert());
            // A cut-off request gives the same alert.
            commandWhileTheServerWaits("View");
            assertEquals("Error Downloading data: ", alert());
        } finally {
            // Restores the first server's address for the later tests.
            System.setProperty("twitter.server", server);
            onlyF1.stop(0);
        }
    }
}
