/*
 * Builds and shows timeline screens on an LWUIT form from a Vector of Status objects. The outer
 * object holds the data, the mode in whereAmI, the return form and the MIDlet, and each
 * constructor hands itself to displayEssentials, which lays out the screen and shows it. On that
 * screen a one-item List drawn by justOneRenderer makes a profile header, and each status below it
 * becomes a date label plus a read-only text area. Menu commands 1–4 go back, call UpdateStatus,
 * refresh or open a browser, and show a details dialog. In the named-user mode that dialog reads
 * descrip, which only the header renderer fills in, so it depends on the header having been
 * painted first.
 */
package in.ralnedex;

import Twitter.HttpAbstractUtil;
import Twitter.HttpUtil;
import Twitter.Status;
import Twitter.StatusFeedParser;

import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.Font;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.animations.Transition;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.list.ListCellRenderer;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.midlet.MIDlet;

/**
 * Holds the state shared by the nested form and renderers, which all reach it through their final
 * timeline field instead of copying values.
 */
public class TwitterTimeline {

    /**
     * Elements are cast to Status by index in displayEssentials and ContactsRenderer, so every
     * element must be a Status.
     */
    private Vector statuses;
    /**
     * The four Command fields are created in displayEssentials and keep ids 1 to 4, which
     * actionPerformed switches on.
     */
    private Command update;
    private Command back;
    private Command refreshOrBrowse;
    private Command details;
    /**
     * Form shown by Back, and passed on by a refresh so the rebuilt timeline still returns to the
     * same screen.
     */
    private Form backScreen;
    // 1 = own timeline, 2 = timeline of a named user
    private int whereAmI = 0;
    /**
     * Needed for platformRequest when a URL is opened, and passed on to the rebuilt timeline by a
     * refresh.
     */
    private MIDlet parent;
    /**
     * Set only by the named-user constructor, then used both for the browser URL and to pick the
     * header entry in justOneRenderer.
     */
    private String userName;
    /**
     * Stays null until justOneRenderer paints the header in mode 2, and is then read as the text
     * of the details dialog.
     */
    private String descrip;

    /**
     * Each array holds three strings: index 0 goes to the header's name label, index 1 to its
     * second label, and index 2 is stored in descrip for the details dialog. justOneRenderer
     * chooses an array when userName equals the field's name exactly.
     */
    String[] karunchandhok = {"Karun Chandhok","HRT-F1","Name:Karun Chandhok\nCountry:India\nAge:26"};
    String[] BSenna = {"Bruno Senna","HRT-F1","Name:Bruno Senna\nCountry:Brazil\nAge:26"};
    String[] H_Kovalainen = {"Heikki Kovalainen","Lotus F1 Team","Name:Heikki Kovalainen\nCountry:Finland\nAge:28"};
    String[] The_Real_JB = {"Jenson Button","McLaren Mercedes","Name:Jenson Button\nCountry:Great Briton\nAge:30"};
    String[] nico_rosberg = {"Niko Rosberg","Mercedes GP","Name:Niko Rosberg\nCountry:Germany\nAge:24"};
    String[] AussieGrit = {"Mark Webber","RedBull Racing","Name:Mark Webber\nCountry:Australia\nAge:33"};
    String[] vitalypetrovru = {"Vitaly Petrov","Renault F1","Name:Vitaly Petrov\nCountry:Russia\nAge:25"};
    String[] JAIMEALGUERSUAR = {"Jaime Alguersuari","Torro Rosso","Name:Jaime Alguersuari\nCountry:Spain\nAge:20"};
    String[] lucasdigrassi = {"Lucas di Grassi","Virgin F1","Name:Lucas di Grassi\nCountry:Brazil\nAge:25"};
    String[] realTimoGlock = {"Timo Glock","Virgin F1","Name:Timo Glock\nCountry:Germany\nAge:28"};
    String[] rubarrichello = {"Rubens Barrichello","Williams","Name:Rubens Barrichello\nCountry:Brazil\nAge:37"};
    String[] NicoHulkenberg = {"Nico H\u00fclkenberg","Williams","Name:Nico H\u00fclkenberg\nCountry:Germany\nAge:22"};
    String[] NickHeidfeld = {"Nick Heidfeld","Mercedes GP","Name:NickHeidfeld\nCountry:Germany\nAge:32"};
    String[] InsideFerrari = {"Scuderia Ferrari","@insideferrari","Country:Italy\nEngine:Ferrari\nWins:211\nChampionships:16"};
    String[] clubforce = {"Force India","@clubforce","Country:India\nEngine:Mercedes\nWins:0\nChampionships:0"};
    String[] rf1paddockpass = {"Renault F1 Team","@rf1paddockpass","Country:France\nEngine:Renault\nWins:35\nChampionships:2"};
    String[] MyLotusRacing = {"Lotus F1 Team","@MyLotusRacing","Country:---\nEngine:Cosworth\nWins:79\nChampionships:7"};
    String[] TheFifthDriver = {"McLaren Meredes","@TheFifthDriver","Country:Great Briton\nEngine:Mercedes\nWins:165\nChampionships:8"};
    String[] OfficialMGP = {"Mercedes GP","@OfficialMGP","Country:Germany\nEngine:Mercedes\nWins:9\nChampionships:0"};
    String[] redbullf1spy = {"Red Bull Racing","@redbullf1spy ","Country:---\nEngine:Renault\nWins:7\nChampionships:0"};
    String[] tororossospy = {"Torro Rosso","@tororossospy","Country:---\nEngine:Ferrari\nWins:0\nChampionships:0"};
    String[] virginracing = {"Virgin Racing","@virginracing","Country:Great Britain\nEngine:Cosworth\nWins:0\nChampionships:0"};
    String[] ClaireVWilliams = {"Williams F1","@ClaireVWilliams","Country:Great Britain\nEngine:Cosworth\nWins:113\nChampionships:9"};

    /**
     * Opens the own-timeline mode, in which Refresh refetches the data and Details shows the
     * signed-in user's info.
     */
    public TwitterTimeline(Vector stats, Form ths, MIDlet par) {
        backScreen = ths;
        statuses = stats;
        whereAmI = 1;
        parent = par;
        // The form shows itself inside its constructor, so the result does not need to be kept;
        // the form holds this object through its timeline field.
        new TwitterTimeline.displayEssentials(this);
    }

    /**
     * Opens the named-user mode, in which command 3 opens the user's page in a browser and Details
     * shows the entry that matches name.
     */
    public TwitterTimeline(Vector stats, Form ths, String name, MIDlet par) {
        System.out.println("I am inside...but.....");
        backScreen = ths;
        statuses = stats;
        whereAmI = 2;
        parent = par;
        userName = name;
        new TwitterTimeline.displayEssentials(this);
    }

    /**
     * Builds the whole timeline screen in its constructor and handles its menu commands, with the
     * outer object's mode deciding the command labels and actions.
     */
    static class displayEssentials extends Form implements ActionListener {

        final TwitterTimeline timeline;

        /**
         * Builds the screen in this order: header, backgrounds, status rows, layout, commands,
         * then show(). Only NullPointerException and OutOfMemoryError are caught, and in those
         * cases the error is printed and the form may never be shown.
         */
        public displayEssentials(TwitterTimeline timeline) {
            this.timeline = timeline;

            try {
                this.setTitle("Timeline");
                String temp, tempDate;

                List cnt = null;

                // A one-element array gives a single cell, so the renderer runs only for index 0
                // and can ignore the null value it is passed.
                cnt = new List(new String[1]);
                cnt.setListCellRenderer(new justOneRenderer(timeline));

                // The header list sits in its own non-focusable, non-scrolling container, so the
                // table background applies only to the header strip.
                Container cnt1 = new Container(new BorderLayout());
                cnt1.addComponent("North", cnt);
                cnt1.setFocusable(false);
                cnt1.setScrollable(false);

                Image tableBG = null, grayBG = null;
                // If either image fails to load, it stays null and the matching background is set
                // to null rather than stopping the build.
                try {
                    tableBG = Image.createImage("/TableBG.png");
                    grayBG = Image.createImage("/GrayBG.png");
                } catch (Exception e) {
                }
                cnt1.getStyle().setBgImage(tableBG);
                this.getStyle().setBgImage(grayBG);

                Font font = Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
                Font font1 = Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_ITALIC, Font.SIZE_SMALL);

                Container c = new Container();
                // Each Status adds two components in order, a small italic date label and then the
                // tweet text, so n statuses produce 2n children of c. An empty Vector leaves c
                // empty and only the header is shown.
                for (int i = 0; i < timeline.statuses.size(); i++) {
                    String createdAt = ((Status) timeline.statuses.elementAt(i)).getDate() + "";
                    // Keeps the first 19 characters of the date's string form, so a 25-character
                    // value shows only its first 19. A string shorter than 19 throws
                    // StringIndexOutOfBoundsException, which the catch clauses here do not handle.
                    tempDate = createdAt.substring(0, 19);
                    // Text is the display name, then " :" and a line break, then the tweet, so a
                    // name A and text B give "A :\nB".
                    temp = ((Status) timeline.statuses.elementAt(i)).getActualName() + " :\n" + ((Status) timeline.statuses.elementAt(i)).getText();
                    Label tweetTime = new Label(tempDate);
                    tweetTime.getStyle().setFont(font1);
                    tweetTime.getStyle().setBgTransparency(0);
                    TextArea tweet = new TextArea(temp);
                    tweet.getStyle().setFont(font);
                    tweet.setEditable(false);
                    // Width and preferred width are both set to the display width, so each tweet
                    // is sized to a full screen-wide row.
                    tweet.setWidth(Display.getInstance().getDisplayWidth());
                    tweet.setPreferredW(Display.getInstance().getDisplayWidth());
                    c.addComponent(tweetTime);
                    c.addComponent(tweet);
                }
                // The layout is replaced before the components are added with constraints, because
                // BorderLayout needs the NORTH and CENTER positions.
                this.setLayout(new BorderLayout());
                this.addComponent(BorderLayout.NORTH, cnt1);
                this.addComponent(BorderLayout.CENTER, c);

                // All branches use ids 1 to 4 for the same command slots and change only the
                // labels of commands 3 and 4, so actionPerformed must branch on whereAmI again to
                // match each label.
                if (timeline.whereAmI == 1) {
                    timeline.back = new Command("Back", 1);
                    timeline.update = new Command("Update Status", 2);
                    timeline.refreshOrBrowse = new Command("Refresh", 3);
                    timeline.details = new Command("My Details", 4);
                } else if (timeline.whereAmI == 2) {
                    timeline.back = new Command("Back", 1);
                    timeline.update = new Command("Update Status", 2);
                    timeline.refreshOrBrowse = new Command("View in Browser", 3);
                    timeline.details = new Command("User Details", 4);
                } else {
                    timeline.back = new Command("Back", 1);
                    timeline.update = new Command("Update Status", 2);
                    timeline.refreshOrBrowse = new Command("View in Browser", 3);
                    timeline.details = new Command("Trend Details", 4);
                }
                this.addCommand(timeline.back);
                this.addCommand(timeline.update);
                this.addCommand(timeline.refreshOrBrowse);
                this.addCommand(timeline.details);
                // The form listens to its own commands, so every menu choice goes to
                // actionPerformed below.
                this.addCommandListener(this);
                show();
            } catch (NullPointerException e) {
                System.out.println(e);
            } catch (OutOfMemoryError e1) {
                System.out.println(e1);
            }
        }

        /**
         * Dispatches on the command id, not its label, and looks at whereAmI where a slot acts
         * differently per mode. Ids outside 1 to 4, such as the dialog's OK, match no case and do
         * nothing.
         */
        public void actionPerformed(ActionEvent ae) {
            Command cmd = ae.getCommand();
            Transition transitionSelection = null;
            switch (cmd.getId()) {
                case 1:
                    // In mode 1 this form is simply left, while other modes call deinitialize() on
                    // it before going back to the same backScreen.
                    if (timeline.whereAmI == 1) {
                        timeline.backScreen.show();
                    } else {
                        this.deinitialize();
                        timeline.backScreen.show();
                    }
                    break;
                case 2:
                    // Passes this form and the value 1 to UpdateStatus.
                    new UpdateStatus(this, 1);
                    break;
                case 3:
                    // In mode 1 "Refresh" fetches the friends timeline again, on its own thread so
                    // the screen keeps taking keys while it waits.
                    if (timeline.whereAmI == 1) {
                        new Thread() {
                            public void run() {
                                timeline.showFriendsTimeline("https://www.twitter.com/statuses/friends_timeline.xml");
                            }
                        }.start();
                    } else {
                        openInBrowser("http://twitter.com/" + timeline.userName, timeline.parent);
                    }
                    break;
                case 4:
                    // In mode 2 the dialog text comes from descrip, which is filled only when
                    // justOneRenderer paints the header. If the header has not been painted yet,
                    // the text area gets null.
                    if (timeline.whereAmI == 2) {
                        Image logo = null;
                        try {
                            logo = Image.createImage("/MS.jpg");
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                        Font font1 = Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
                        // TwitterF1.im is the same icon the header renderer puts in its pic label.
                        Label twitLogo = new Label(TwitterF1.im);
                        TextArea details = new TextArea(timeline.descrip);
                        details.getStyle().setBorder(null);
                        details.getStyle().setFont(font1);
                        Container cnt2 = new Container();
                        cnt2.addComponent(twitLogo);
                        cnt2.addComponent(details);

                        Command okCommand = new Command("OK");
                        // A vertical slide lasting 1000 ms is used both to open and to close the
                        // dialog.
                        transitionSelection = CommonTransitions.createSlide(CommonTransitions.SLIDE_VERTICAL, true, 1000);
                        // The dialog is modal, and a timeout of 0 means it stays until OK is
                        // chosen.
                        Dialog.show("Details", cnt2, okCommand, new Command[]{okCommand}, Dialog.TYPE_INFO, null, 0, transitionSelection);

                    } else {
                        Font font1 = Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
                        Label twitLogo = new Label(TwitterF1.im);
                        // Builds the text from three static values, so a name N, screen name S and
                        // description D give "Name:N\n@S\nD".
                        String temp1 = "Name:" + TwitterF1.userInfoName + "\n@" + TwitterF1.userInfoScreenName + "\n" + TwitterF1.userInfoDesc;
                        TextArea details = new TextArea(temp1);
                        details.getStyle().setBorder(null);
                        details.getStyle().setFont(font1);
                        Container cnt2 = new Container();
                        cnt2.addComponent(twitLogo);
                        cnt2.addComponent(details);

                        Command okCommand = new Command("OK");
                        transitionSelection = CommonTransitions.createSlide(CommonTransitions.SLIDE_VERTICAL, true, 1000);
                        Dialog.show("Details", cnt2, okCommand, new Command[]{okCommand}, Dialog.TYPE_INFO, null, 0, transitionSelection);
                    }
                    break;
            }
        }

        /**
         * platformRequest returns true when the platform needs the MIDlet to exit before it
         * handles the URL, and only then is the VSERV_BCI_CLASS_000 step run. A URL the platform
         * cannot handle raises ConnectionNotFoundException, which is caught so nothing happens.
         */
        public void openInBrowser(String url, MIDlet parent) {
            try {
                if (parent.platformRequest(url)) {
                    new VSERV_BCI_CLASS_000(parent).showAtEnd();
                }
            } catch (ConnectionNotFoundException cnfe) {
            }
        }
    }

    /**
     * List cell renderer that shows one status per row as its name, text and date in a single
     * white six-row text area, with an empty pic label on the left.
     */
    static class ContactsRenderer extends Container implements ListCellRenderer {

        private Label name;
        private TextArea email;
        private Label pic;
        private Label date;
        private Label index;
        private TextArea focus;
        final TwitterTimeline timeline;

        /**
         * The same container instance is returned for every cell, so getListCellRendererComponent
         * must reset every piece of per-row content before returning.
         */
        public ContactsRenderer(TwitterTimeline timeline) {

            this.timeline = timeline;

            name = new Label("");
            email = new TextArea("");
            pic = new Label("");
            date = new Label("");
            index = new Label("");

            // A separate text area is returned as the focus component and is never added to this
            // container.
            focus = new TextArea("");

            setLayout(new BorderLayout());
            addComponent(BorderLayout.WEST, pic);

            Font font = Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
            Font font1 = Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

            Container cnt = new Container(new BoxLayout(BoxLayout.Y_AXIS));
            name.getStyle().setBgTransparency(0);
            name.getStyle().setFont(font);
            email.getStyle().setBgTransparency(0);
            email.getStyle().setFont(font1);
            email.getStyle().setBorder(null);
            email.getStyle().setFgColor(0xffffff);
            date.getStyle().setBgTransparency(0);
            date.getStyle().setFont(font1);
            cnt.addComponent(email);
            addComponent(BorderLayout.CENTER, cnt);
            focus.setFocus(true);
        }

        /**
         * Looks up the Status by the cell index and ignores value, so the list's model must have
         * no more items than statuses, or elementAt throws ArrayIndexOutOfBoundsException.
         */
        public Component getListCellRendererComponent(List list, Object value, int index, boolean isSelected) {

            Image bird = null;
            try {
                bird = Image.createImage("/twitter-bird.png");
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            String createdAt = ((Status) timeline.statuses.elementAt(index)).getDate() + "";
            // Cuts the date to its first 19 characters in the same way as the timeline rows, and
            // has the same minimum-length rule.
            String tempDate = createdAt.substring(0, 19);
            // Six rows give room for the name, a wrapped tweet and the date. The three parts are
            // joined with line breaks in that order.
            email.setRows(6);
            email.setText(((Status) timeline.statuses.elementAt(index)).getActualName() + "\n" + ((Status) timeline.statuses.elementAt(index)).getText() + "\n" + tempDate);
            // The icon is cleared each time because this container is reused for every row.
            pic.setIcon(null);
            return this;
        }

        public Component getListFocusComponent(List list) {
            return focus;
        }

        /**
         * Always opens the same fixed news URL, no matter which row or status is selected, and
         * follows the same exit rule as displayEssentials.openInBrowser.
         */
        public void openInBrowser(MIDlet parent) {
            String url;
            url = "http://www.espnstar.com/motorsport/f1/news/detail/item427625";
            try {
                if (parent.platformRequest(url)) {
                    new VSERV_BCI_CLASS_000(parent).showAtEnd();
                }
            } catch (ConnectionNotFoundException cnfe) {
            }
        }
    }

    /**
     * Renders the single header cell as a picture on the left and three stacked bold labels, and
     * takes its content from the mode instead of the list value.
     */
    static class justOneRenderer extends Container implements ListCellRenderer {

        private Label name;
        private Label screenName;
        private Label desc;
        private Label pic;
        private Label focus;
        final TwitterTimeline timeline;

        public justOneRenderer(TwitterTimeline timeline) {

            this.timeline = timeline;
            name = new Label("");
            screenName = new Label("");
            desc = new Label("");
            pic = new Label("");
            // The focus label is returned for the focused state but is never added to the layout.
            focus = new Label("");
            Font font = Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

            setLayout(new BorderLayout());
            addComponent(BorderLayout.WEST, pic);

            Container cnt = new Container(new BoxLayout(BoxLayout.Y_AXIS));
            name.getStyle().setBgTransparency(0);
            name.getStyle().setFont(font);
            screenName.getStyle().setBgTransparency(0);
            screenName.getStyle().setFont(font);
            desc.getStyle().setBgTransparency(0);
            desc.getStyle().setFont(font);
            cnt.addComponent(name);
            cnt.addComponent(screenName);
            cnt.addComponent(desc);


            addComponent(BorderLayout.CENTER, cnt);

        }

        /**
         * Runs on every repaint of the header, so in mode 2 it assigns timeline.descrip again each
         * time, which is the side effect the details dialog relies on.
         */
        public Component getListCellRendererComponent(List list, Object value, int index, boolean isSelected) {

            Image bird = null;
            try {
                bird = Image.createImage("/twitter-bird.png");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // Mode 1 shows the signed-in user's static info from TwitterF1, and every other mode
            // goes through the userName lookup below.
            if (timeline.whereAmI == 1) {
                name.setText(TwitterF1.userInfoName);
                screenName.setText(TwitterF1.userInfoScreenName);
                desc.setText(TwitterF1.userInfoDesc);
                pic.setIcon(TwitterF1.im);
            } else {
                // Matching is exact and case-sensitive. Any name with no match falls through to the
                // final branch.
                // A null userName throws NullPointerException here, which can only happen in mode
                // 2 if the caller passes null.
                if (timeline.userName.equals("rf1paddockpass")) {
                    // Each matching branch does the same four steps: array index 0 to name, index
                    // 1 to screenName, index 2 to descrip, and the shared icon to pic.
                    name.setText(timeline.rf1paddockpass[0]);
                    screenName.setText(timeline.rf1paddockpass[1]);
                    timeline.descrip = timeline.rf1paddockpass[2];
                    pic.setIcon(TwitterF1.im);
                } else if (timeline.userName.equals("InsideFerrari")) {
                    name.setText(timeline.InsideFerrari[0]);
                    screenName.setText(timeline.InsideFerrari[1]);
                    timeline.descrip = timeline.InsideFerrari[2];
                    pic.setIcon(TwitterF1.im);
                } else if (timeline.userName.equals("clubforce")) {
                    name.setText(timeline.clubforce[0]);
                    screenName.setText(timeline.clubforce[1]);
                    timeline.descrip = timeline.clubforce[2];
                    pic.setIcon(TwitterF1.im);
                } else if (timeline.userName.equals("MyLotusRacing")) {
                    name.setText(timeline.MyLotusRacing[0]);
                    screenName.setText(timeline.MyLotusRacing[1]);
                    timeline.descrip = timeline.MyLotusRacing[2];
                    pic.setIcon(TwitterF1.im);
                } else if (timeline.userName.equals("TheFifthDriver")) {
                    name.setText(timeline.TheFifthDriver[0]);
                    screenName.setText(timeline.TheFifthDriver[1]);
                    timeline.descrip = timeline.TheFifthDriver[2];
                    pic.setIcon(TwitterF1.im);
                } else if (timeline.userName.equals("OfficialMGP")) {
                    name.setText(timeline.OfficialMGP[0]);
                    screenName.setText(timeline.OfficialMGP[1]);
                    timeline.descrip = timeline.OfficialMGP[2];
                    pic.setIcon(TwitterF1.im);
                } else if (timeline.userName.equals("redbullf1spy")) {
                    name.setText(timeline.redbullf1spy[0]);
                    screenName.setText(timeline.redbullf1spy[1]);
                    timeline.descrip = timeline.redbullf1spy[2];
                    pic.setIcon(TwitterF1.im);
                } else if (timeline.userName.equals("tororossospy")) {
                    name.setText(timeline.tororossospy[0]);
                    screenName.setText(timeline.tororossospy[1]);
                    timeline.descrip = timeline.tororossospy[2];
                    pic.setIcon(TwitterF1.im);
                } else if (timeline.userName.equals("virginracing")) {
                    name.setText(timeline.virginracing[0]);
                    screenName.setText(timeline.virginracing[1]);
                    timeline.descrip = timeline.virginracing[2];
                    pic.setIcon(TwitterF1.im);
                } else if (timeline.userName.equals("ClaireVWilliams")) {
                    name.setText(timeline.ClaireVWilliams[0]);
                    screenName.setText(timeline.ClaireVWilliams[1]);
                    timeline.descrip = timeline.ClaireVWilliams[2];
                    pic.setIcon(TwitterF1.im);
                } else if (timeline.userName.equals("rubarrichello")) {
                    name.setText(timeline.rubarrichello[0]);
                    screenName.setText(timeline.rubarrichello[1]);
                    timeline.descrip = timeline.rubarrichello[2];
                    pic.setIcon(TwitterF1.im);
                } else if (timeline.userName.equals("JAIMEALGUERSUAR")) {
                    name.setText(timeline.JAIMEALGUERSUAR[0]);
                    screenName.setText(timeline.JAIMEALGUERSUAR[1]);
                    timeline.descrip = timeline.JAIMEALGUERSUAR[2];
                    pic.setIcon(TwitterF1.im);
                } else if (timeline.userName.equals("The_Real_JB")) {
                    name.setText(timeline.The_Real_JB[0]);
                    screenName.setText(timeline.The_Real_JB[1]);
                    timeline.descrip = timeline.The_Real_JB[2];
                    pic.setIcon(TwitterF1.im);
                } else if (timeline.userName.equals("karunchandhok")) {
                    name.setText(timeline.karunchandhok[0]);
                    screenName.setText(timeline.karunchandhok[1]);
                    timeline.descrip = timeline.karunchandhok[2];
                    pic.setIcon(TwitterF1.im);
                } else if (timeline.userName.equals("realTimoGlock")) {
                    name.setText(timeline.realTimoGlock[0]);
                    screenName.setText(timeline.realTimoGlock[1]);
                    timeline.descrip = timeline.realTimoGlock[2];
                    pic.setIcon(TwitterF1.im);
                } else if (timeline.userName.equals("lucasdigrassi")) {
                    name.setText(timeline.lucasdigrassi[0]);
                    screenName.setText(timeline.lucasdigrassi[1]);
                    timeline.descrip = timeline.lucasdigrassi[2];
                    pic.setIcon(TwitterF1.im);
                } else if (timeline.userName.equals("NickHeidfeld")) {
                    name.setText(timeline.NickHeidfeld[0]);
                    screenName.setText(timeline.NickHeidfeld[1]);
                    timeline.descrip = timeline.NickHeidfeld[2];
                    pic.setIcon(TwitterF1.im);
                } else if (timeline.userName.equals("NicoHulkenberg")) {
                    name.setText(timeline.NicoHulkenberg[0]);
                    screenName.setText(timeline.NicoHulkenberg[1]);
                    timeline.descrip = timeline.NicoHulkenberg[2];
                    pic.setIcon(TwitterF1.im);
                } else if (timeline.userName.equals("H_Kovalainen")) {
                    name.setText(timeline.H_Kovalainen[0]);
                    screenName.setText(timeline.H_Kovalainen[1]);
                    timeline.descrip = timeline.H_Kovalainen[2];
                    pic.setIcon(TwitterF1.im);
                } else if (timeline.userName.equals("vitalypetrovru")) {
                    name.setText(timeline.vitalypetrovru[0]);
                    screenName.setText(timeline.vitalypetrovru[1]);
                    timeline.descrip = timeline.vitalypetrovru[2];
                    pic.setIcon(TwitterF1.im);
                } else if (timeline.userName.equals("nico_rosberg")) {
                    name.setText(timeline.nico_rosberg[0]);
                    screenName.setText(timeline.nico_rosberg[1]);
                    timeline.descrip = timeline.nico_rosberg[2];
                    pic.setIcon(TwitterF1.im);
                } else if (timeline.userName.equals("BSenna")) {
                    name.setText(timeline.BSenna[0]);
                    screenName.setText(timeline.BSenna[1]);
                    timeline.descrip = timeline.BSenna[2];
                    pic.setIcon(TwitterF1.im);
                } else {
                    // Any name that no earlier branch matches, including an empty string, shows
                    // this entry and sets descrip from it.
                    name.setText(timeline.AussieGrit[0]);
                    screenName.setText(timeline.AussieGrit[1]);
                    timeline.descrip = timeline.AussieGrit[2];
                    pic.setIcon(TwitterF1.im);
                }
            }

            // Returns the same container each time, so the labels hold the values from the latest
            // call.
            return this;
        }

        /**
         * Returns the unattached focus label, so nothing extra is laid out in the focused header
         * cell.
         */
        public Component getListFocusComponent(List list) {
            return focus;
        }
    }

    /**
     * Show a friend timeline made up of the provided url
     */
    public void showFriendsTimeline(String url) {

        String friendsTimelineURL = url;
        // Runs on whatever thread calls it. From command 3 that is a background thread, so the
        // network request does not block the screen.
        Vector statuses = requestTimeline(friendsTimelineURL);
        // An empty result covers both a failed request and a feed with no statuses, and both show
        // this error dialog.
        if (statuses.size() == 0) {
            Dialog alert = new Dialog("Error Downloading data");
            alert.addCommand(new Command("OK"));
            alert.show();
        } else {
            // Builds a new mode-1 timeline that shows itself and keeps the same backScreen and
            // MIDlet, so Back still goes to the original screen.
            new TwitterTimeline(statuses, backScreen, parent);
        }
    }

    /**
     * Returns the parsed statuses, or an empty Vector if anything throws, so callers only have to
     * check size() and never null.
     */
    private Vector requestTimeline(String timelineUrl) {
        Vector entries = new Vector();
        try {
            // Credentials are set before the request so the GET carries basic authentication with
            // the stored username and password.
            HttpAbstractUtil.setBasicAuthentication(TwitterF1.username, TwitterF1.password);
            StatusFeedParser parser = new StatusFeedParser();
            // The parser is given to doGet, so it consumes the response and then holds the parsed
            // statuses.
            HttpUtil.doGet(timelineUrl, parser);
            // Reached only if doGet returns without throwing; otherwise the empty Vector created
            // above is kept.
            entries = parser.getStatuses();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // When an exception is caught, its stack trace is printed and no error reaches the caller.
        return entries;
    }
}
