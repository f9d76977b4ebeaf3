/*
 * Builds the home screen shown after login. The TwitterHomescreen constructor keeps the timeline
 * statuses and the MIDlet, then creates a displayEssentials form that lays out icon buttons and
 * commands and shows itself. The form writes its buttons, exit command and itself back into the
 * outer object's fields. Its actionPerformed compares each event's source with those fields to
 * pick the next screen, passing along the statuses, this form and the MIDlet. A Node class and a
 * TreeModel instance hold a fixed tree of sample labels.
 */
package in.ralnedex;

import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.sun.lwuit.Container;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.GridLayout;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

public class TwitterHomescreen {

    private Button myFeeds;
    private Button teams;
    private Button drivers;
    private Button aboutUs;
    private Button settings;
    private Button about;
    /**
     * Timeline from login, handed to TwitterTimeline when the My Feeds button is pressed.
     */
    private Vector statuses;
    private MIDlet parent;
    /**
     * Set by displayEssentials to itself, so each following screen gets a form to return to.
     */
    public Form thisForm;
    private com.sun.lwuit.Command exit;

    /**
     * The fields are assigned before the form is created, because the form's action handler reads
     * statuses and parent through this object. The form itself is reachable afterwards only
     * through thisForm.
     */
    public TwitterHomescreen(Vector statuses, MIDlet parent) {
        this.statuses = statuses;
        this.parent = parent;

        new displayEssentials(this);

    }

    /**
     * Static nested class, so it has no implicit outer instance and reaches TwitterHomescreen only
     * through the homescreen field.
     */
    static class displayEssentials extends Form implements ActionListener {

        final TwitterHomescreen homescreen;

        displayEssentials(TwitterHomescreen homescreen) {
            this.homescreen = homescreen;
            this.setTitle("TwitterF1");
            //images 
            Image ferrari = null;
            Image homeBG = null;
            Image mclaren = null;
            Image driversIcon = null;
            Image tableBG = null;

            Image myFeedsIcon = null;
            Image teamsIcon = null;
            Image settingsIcon = null;
            // All images load in one try block, so an IOException leaves the failing image and
            // every one after it null, and the matching buttons get null icons.
            try {
                ferrari = Image.createImage("/ferrari.jpg");
                homeBG = Image.createImage("/HomeBG.png");
                mclaren = Image.createImage("/mclaren.jpg");

                driversIcon = Image.createImage("/BriverTabicon.png");
                myFeedsIcon = Image.createImage("/MyfeedTabicon.png");
                teamsIcon = Image.createImage("/TeamTabicon.png");
                
                settingsIcon = Image.createImage("/SettingsTabicon.png");
                tableBG = Image.createImage("/TableBG.png");
            } catch (IOException e) {
                e.printStackTrace();
            }

            //Buttons
            //My Feeds
            homescreen.myFeeds = new Button(myFeedsIcon);
            // Each icon button has no border and a background transparency of 0 out of 255, so
            // only its icon shows over the form background.
            homescreen.myFeeds.setTextPosition(Button.BOTTOM);
            homescreen.myFeeds.getStyle().setBorder(null);
            homescreen.myFeeds.getStyle().setBgTransparency(0);
            homescreen.myFeeds.setAlignment(Button.CENTER);
            homescreen.myFeeds.addActionListener(this);
            //Teams            
            homescreen.teams = new Button(teamsIcon);
            homescreen.teams.setTextPosition(Button.BOTTOM);
            homescreen.teams.getStyle().setBorder(null);
            homescreen.teams.setAlignment(Button.CENTER);
            homescreen.teams.getStyle().setBgTransparency(0);
            homescreen.teams.addActionListener(this);
            //Driver
            homescreen.drivers = new Button(driversIcon);
            homescreen.drivers.setTextPosition(Button.BOTTOM);
            homescreen.drivers.getStyle().setBorder(null);
            homescreen.drivers.setAlignment(Button.CENTER);
            homescreen.drivers.getStyle().setBgTransparency(0);
            homescreen.drivers.addActionListener(this);

            //About Us
            homescreen.aboutUs = new Button(settingsIcon);
            homescreen.aboutUs.setTextPosition(Button.BOTTOM);
            homescreen.aboutUs.getStyle().setBorder(null);
            homescreen.aboutUs.setAlignment(Button.CENTER);
            homescreen.aboutUs.getStyle().setBgTransparency(0);
            homescreen.aboutUs.addActionListener(this);
            //Settings
            homescreen.settings = new Button("Settings");
            homescreen.settings.setTextPosition(Button.BOTTOM);
            homescreen.settings.getStyle().setBorder(null);
            homescreen.settings.addActionListener(this);
            //About
            homescreen.about = new Button("About");
            homescreen.about.setTextPosition(Button.BOTTOM);
            homescreen.about.getStyle().setBorder(null);
            homescreen.about.addActionListener(this);

            // Exit uses id 1 and Trends uses id 2; actionPerformed tells the two commands apart by
            // these ids.
            homescreen.exit = new com.sun.lwuit.Command("Exit", 1);
            // One row of four equal cells holds the four icon buttons, in the order added below.
            Container buttonBar = new Container(new GridLayout(1, 4));
            buttonBar.addComponent(homescreen.myFeeds);
            buttonBar.addComponent(homescreen.teams);
            buttonBar.addComponent(homescreen.drivers);
            buttonBar.addComponent(homescreen.aboutUs);
            buttonBar.getStyle().setBgImage(tableBG);
            // A transparency of 150 out of 255 draws the table background partly see-through over
            // the form background.
            buttonBar.getStyle().setBgTransparency(150);

            // Asking for the full display width makes the bar span the bottom edge under
            // BorderLayout.SOUTH.
            buttonBar.setPreferredW(Display.getInstance().getDisplayWidth());

            this.setLayout(new BorderLayout());
            this.addComponent(BorderLayout.SOUTH, buttonBar);
            this.addCommand(homescreen.exit);
            this.addCommand(new com.sun.lwuit.Command("Trends", 2));
            this.addCommandListener(this);
            this.getStyle().setBgImage(homeBG);
            homescreen.thisForm = this;
            // show is called from the constructor, so creating the object is enough to display it.
            this.show();

        }

        /**
         * Events are matched by source against the stored buttons first; a command press reaches
         * the id checks only when its source is none of those buttons. c is read up front but is
         * only used in the last two branches.
         */
        public void actionPerformed(ActionEvent ae) {
            System.out.println("inside action listener");
            Command c = ae.getCommand();
            if (ae.getSource().equals(homescreen.myFeeds)) {
                System.out.println("inside action event listener");
                // Each target screen receives thisForm and the MIDlet, so it can show the home
                // form again.
                new TwitterTimeline(homescreen.statuses, homescreen.thisForm, homescreen.parent);
            } else if (ae.getSource().equals(homescreen.teams)) {
                new TeamNDriverGrid("teams", homescreen.thisForm, homescreen.parent);
            } else if (ae.getSource().equals(homescreen.drivers)) {
                new TeamNDriverGrid("drivers", homescreen.thisForm, homescreen.parent);
            } else if (ae.getSource().equals(homescreen.aboutUs)) {
                new AbstactDisplay(homescreen.thisForm);
            } else if (ae.getSource().equals(homescreen.settings)) {
            } else if (ae.getSource().equals(homescreen.about)) {
            } else if (c.getId() == 1) {
                new VSERV_BCI_CLASS_000(homescreen.parent).showAtEnd();
            } else if (c.getId() == 2) {
                // Trends switches screens through the MIDP lcdui Display instead of the LWUIT one,
                // setting an F1Trends screen that is given this homescreen.
                javax.microedition.lcdui.Display.getDisplay(homescreen.parent).setCurrent(new F1Trends(homescreen.parent, homescreen));
            }

        }
    }

    /**
     * Tree node whose toString returns its label; children holds nested nodes and is an empty
     * array for leaves.
     */
    class Node {

        Object[] children;
        String value;

        public Node(String value, Object[] children) {
            this.children = children;
            this.value = value;
        }

        public String toString() {
            return value;
        }
    }
    /**
     * Anonymous TreeModel holding a fixed sample tree of four roots in sillyTree; getChildren
     * returns null and isLeaf returns false for whatever node is passed.
     */
    TreeModel model = new TreeModel() {

        public Node sillyTree[] = {
            new Node("Root 1", new Node[]{
                new Node("Child 1", new Node[]{
                    new Node("Gand Child 1", new Node[0]),
                    new Node("Gand Child 2", new Node[0]),
                    new Node("Gand Child 3", new Node[0]),
                    new Node("Gand Child 4", new Node[0])
                }),
                new Node("Child 2", new Node[]{
                    new Node("Something Else", new Node[0]),
                    new Node("More of the same", new Node[0])
                }),
                new Node("Child 3", new Node[0]),
                new Node("Child 4", new Node[0])
            }),
            new Node("Root 2", new Node[]{
                new Node("Something Else", new Node[0]),
                new Node("More of the same", new Node[0])
            }),
            new Node("Root 3", new Node[]{
                new Node("Something Else", new Node[0]),
                new Node("More of the same", new Node[0])
            }),
            new Node("Root 4", new Node[0]),};

        public Vector getChildren(Object parent) {
            return null;
        }

        public boolean isLeaf(Object node) {
            return false;
        }
    };
}
