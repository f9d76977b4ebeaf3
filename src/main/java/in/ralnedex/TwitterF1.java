/*
 * Runs the login screen of a Twitter client on a MIDP device. VSERV_BCI_orgApp_Start_001 builds a
 * form pre-filled from saved Settings. The Login command stores or clears those credentials, then
 * starts a worker thread that calls showFriendsTimeline. That path verifies the credentials,
 * copies the account's name, screen name, description and picture URL into public static fields,
 * downloads the picture into im, and fetches the friends timeline. It then hands the statuses to
 * TwitterHomescreen, or shows an error dialog when none come back. The static username and
 * password fields carry the login from actionPerformed to requestTimeline.
 */
package in.ralnedex;

import Twitter.HttpAbstractUtil;
import Twitter.HttpUtil;
import Twitter.Settings;
import Twitter.StatusFeedParser;

import com.sun.lwuit.CheckBox;
import com.sun.lwuit.Command;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.TextField;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.impl.midp.VKBImplementationFactory;
import com.sun.lwuit.plaf.UIManager;
import com.sun.lwuit.util.Resources;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.ContentConnection;
import javax.microedition.io.InputConnection;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStoreException;

public class TwitterF1 extends MIDlet implements ActionListener {

    private Form mFirstForm;
    private Form mSecondForm;
    private TextField userName;
    private TextField passWord;
    private CheckBox saveLogin;
    /**
     * Set from the text fields when Login is chosen and read by requestTimeline for basic
     * authentication; being static, the worker thread sees the values written in actionPerformed.
     */
    static String username;

    static String password;
    private Command exit;
    private Command login;
    /**
     * Public and static so other screens can read the logged-in account's details once
     * requestTimeline fills them from the verify_credentials response.
     */
    public static String userInfoName = "";
    public static String userInfoScreenName = "";
    public static String userInfoDesc = "";
    public static String userInfoPicUrl = "";
    /**
     * Profile picture set by downloadProImage; it stays unchanged when that download throws, since
     * the exception is caught there.
     */
    public static Image im;

    /**
     * The mFirstForm null check makes repeat calls do nothing, so the form, its commands and its
     * listener are built once. VKBImplementationFactory and Display are initialised first because
     * LWUIT needs them before any theme, image or component is created.
     */
    public void VSERV_BCI_orgApp_Start_001() {
        if (mFirstForm == null) {
            VKBImplementationFactory.init();
            Display.init(this);
            Resources theme = null;

            try {
                theme = Resources.open("/LWUITtheme.res");
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Of the themes in the resource file, the first listed name is the one applied.
            UIManager.getInstance().setThemeProps(
                    theme.getTheme(theme.getThemeResourceNames()[0]));

            //Logo
            Image logo = null;
            try {
                logo = Image.createImage("/logo.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                Settings settings = Settings.getInstance(this);
                login = new Command("Login", 1);
                exit = new Command("Exit", 2);
                mFirstForm = new Form("Login");
                
                Label twitLogo = new Label(logo);
                twitLogo.setAlignment(Label.CENTER);
                mFirstForm.addComponent(twitLogo);

                // This local username shadows the static field, so the saved value only fills the
                // text field; the static fields are set later, when Login is chosen.
                String username = settings.getStringProperty("username", "");
                mFirstForm.addComponent(new Label("UserName : "));
                userName = new TextField();
                userName.setText(username);
                mFirstForm.addComponent(userName);

                mFirstForm.addComponent(new Label("Password : "));
                passWord = new TextField();
                String password = settings.getStringProperty("password", "");
                passWord.setText(password);
                passWord.setConstraint(TextArea.PASSWORD);
                mFirstForm.addComponent(passWord);

                saveLogin = new CheckBox("Save Credentials");
                // The box starts ticked when a saved username exists, so the credentials stay
                // saved on the next login unless the user unticks it.
                if (username.length() != 0) {
                    saveLogin.setSelected(true);
                }
                mFirstForm.addComponent(saveLogin);
                mFirstForm.addCommand(login);

                mFirstForm.addCommand(exit);
                mFirstForm.addCommandListener(this);
            } catch (Exception ex) {
            }

            mFirstForm.show();
        }
    }

    public void pauseApp() {
    }

    /**
     * System.exit ends the VM directly, whatever the unconditional flag says.
     */
    public void destroyApp(boolean unconditional) {
        System.exit(0);
    }

    /**
     * Dispatches on command id: 1 is Login and 2 is Exit, matching the ids given when the commands
     * were created; any other id does nothing. A SecurityException from either branch is
     * swallowed.
     */
    public void actionPerformed(ActionEvent ae) {
        Command cmd = ae.getCommand();
        try {
            switch (cmd.getId()) {
                case 1: {
                    // These write the static fields that requestTimeline passes to basic
                    // authentication.
                    this.username = userName.getText();
                    this.password = passWord.getText();

                    try {
                        Settings settings = Settings.getInstance(this);
                        // Ticked stores the typed credentials; unticked overwrites any stored ones
                        // with empty strings, so the next launch shows empty fields and an
                        // unticked box.
                        if (saveLogin.isSelected()) {
                            System.out.println("Remember");
                            settings.setStringProperty("username", this.username);
                            settings.setStringProperty("password", this.password);
                        } else {
                            System.out.println("Clear");
                            settings.setStringProperty("username", "");
                            settings.setStringProperty("password", "");
                        }
                        try {
                            // Failures from save are only printed, so the login still goes ahead
                            // when saving fails.
                            settings.save(true);
                        } catch (IOException ex) {
                            System.out.println(ex.getMessage());
                        } catch (RecordStoreException e) {
                            System.out.println(e.getMessage());
                        }
                    } catch (Exception ex) {
                        System.out.println("Error");
                    }
                    // The login requests run on their own thread, so the form keeps taking keys
                    // while they wait.
                    new Thread() {
                        public void run() {
                            showFriendsTimeline();
                        }
                    }.start();
                    break;
                }
                case 2: {
                    // Exit hands control to showAtEnd on VSERV_BCI_CLASS_000 instead of calling
                    // destroyApp here.
                    new VSERV_BCI_CLASS_000(this).showAtEnd();
                    break;
                }
            }
        } catch (SecurityException se) {
        }
    }

    /**
     * Called on the worker thread started by the Login command. An empty vector is treated as a
     * failed connection, so a login that returns no statuses also shows the error dialog.
     */
    public void showFriendsTimeline() {
        String uri = "https://www.twitter.com/statuses/friends_timeline.xml";

        System.out.println("\nInside FriendsTimeline--" + uri + "\n");
        //show timeline
        Vector statuses = requestTimeline(uri);
        if (statuses.size() == 0) {
            Command okCommand = new Command("OK");
            // The error dialog slides in vertically over 1000 ms.
            CommonTransitions transitionSelection = CommonTransitions.createSlide(CommonTransitions.SLIDE_VERTICAL, true, 1000);
            Dialog.show("Error", "Could not connect to twitter, Please try again", okCommand, new Command[]{okCommand},
                    Dialog.TYPE_INFO, null, 0, transitionSelection);
        } else {
            // The TwitterHomescreen constructor builds and shows its own form, so the instance is
            // not kept here.
            new TwitterHomescreen(statuses, this);
            
        }
    }

    /**
     * Two requests share one parser. verify_credentials comes first and fills the account fields;
     * the given timeline uri comes second and supplies the statuses. statuses is only reassigned
     * after both succeed, so any exception is printed and an empty vector is returned.
     */
    private Vector requestTimeline(String uri) {
        System.out.println("\nInside Request Friend Timeline\n");
        Vector statuses = new Vector();
        String reqUri;
        try {
            // Credentials for the HttpUtil requests below come from the static fields set on
            // login.
            HttpAbstractUtil.setBasicAuthentication(username, password);
            StatusFeedParser feedParser = new StatusFeedParser();
            reqUri = "https://api.twitter.com/1/account/verify_credentials.xml";

            HttpUtil.doGet(reqUri, feedParser);
            
            userInfoName = feedParser.userName;
            userInfoScreenName = feedParser.userScreenName;
            userInfoDesc = feedParser.userDesc;
            userInfoPicUrl = feedParser.userProPic;
            System.out.println("imahge url == " + userInfoPicUrl);
            // The picture is fetched between the two requests; downloadProImage catches its own
            // errors, so a failed picture does not stop the timeline fetch.
            downloadProImage();
            HttpUtil.doGet(uri, feedParser);

            statuses = feedParser.getStatuses();
        } catch (IOException iox) {
            iox.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return statuses;
    }

    private void downloadProImage() {
        try {
            im = getImage(userInfoPicUrl);

        } catch (Exception e) {
            System.err.println("Msg: " + e.toString());

        }

    }

    /**
     * Reads the whole response into a byte array and decodes it as an image. When getLength gives
     * a size, exactly that many bytes are read with readFully. When it returns -1, the stream is
     * read byte by byte until end of stream. The finally block closes the stream and connection on
     * every path, including a failed decode.
     */
    private Image getImage(String url) throws IOException {
        ContentConnection connection = (ContentConnection) Connector.open(url);
        DataInputStream iStrm = null;
        ByteArrayOutputStream bStrm = null;
        Image im = null;
        try {
            iStrm = ((InputConnection) connection).openDataInputStream();
            int length = (int) connection.getLength();
            byte[] imageData;
            if (length != -1) {
                imageData = new byte[length];
                iStrm.readFully(imageData);
            } else // If content length is not given
            {
                // Unknown length: bytes are collected in a ByteArrayOutputStream; it is closed
                // here and again in finally, which has no effect on this stream type.
                bStrm = new ByteArrayOutputStream();
                int ch;
                while ((ch = iStrm.read()) != -1) {
                    bStrm.write(ch);
                }
                imageData = bStrm.toByteArray();
                bStrm.close();
            }
            im = Image.createImage(imageData, 0, imageData.length);
        } finally {
            if (iStrm != null) {
                iStrm.close();
            }
            if (connection != null) {
                connection.close();
            }
            if (bStrm != null) {
                bStrm.close();
            }
        }
        return im;
    }

    public void VSERV_BCI_orgApp_Start_000() {
    }

    /**
     * The MIDlet entry point only calls showAtStart on VSERV_BCI_CLASS_000, passing this MIDlet;
     * it does not build the login form itself.
     */
    protected void startApp() {
        new VSERV_BCI_CLASS_000(this).showAtStart();
    }
}
