/*
 * Builds an LWUIT list of either teams or drivers, chosen by the current string, and opens a
 * Twitter user timeline for whichever entry is selected. The constructor hands itself to the
 * nested form. That form fills the list, registers the Back, Update and View commands, and writes
 * thisForm, back, update and view back onto the grid. A selection comes from the View command or
 * from the fire key: both cut the label text out of the focused component, map it to a screen-name
 * URL and call showFriendsTimeline. That method fetches and parses the feed on a background thread
 * through requestTimeline, then shows either an error dialog or a timeline screen.
 */
package in.ralnedex;

import Twitter.HttpAbstractUtil;
import Twitter.HttpUtil;
import Twitter.StatusFeedParser;

import com.sun.lwuit.Command;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDlet;

public class TeamNDriverGrid {
    /**
     * Form that the Back command (id 3) shows again; only the constructor assigns it.
     */
    private Form backScreen;
    /**
     * Chooses the list. Only "teams" and "drivers" build and show a form, and the value also goes
     * into the title, e.g. "TwitterF1 - teams".
     */
    private String current;
    /**
     * Set by the nested form while it is being constructed, and handed on to UpdateStatus and
     * TwitterTimeline; it stays null when current matches neither list.
     */
    Form thisForm;
    /**
     * Ten entries, matching the loop bound of 10 and the ten icons. Each text must equal, ignoring
     * case, one of the literals in the selection chains, or choosing it does nothing.
     */
    private String[] teams = {"Schuderia Ferrari", "Force India F1", "McLaren Mercedes", "Redbull Racing", "Renault", "Lotus F1 Team", "Mercedes GP", "Torro Rosso", "Virgin F1 Team", "William F1"};
    /**
     * Thirteen entries, matching the loop bound of 13 and the length of driversImages, so adding a
     * driver means changing all three and adding a selection branch in both handlers.
     */
    private String[] drivers = {"R.Barrichello", "J.Alguersuari", "J.Button", "K.Chandhok", "T.GLock", "L.Di Grassi", "N.Heidfeld", "N.Hülkenberg", "H.Kovalainen", "B.Senna", "M.Webber", "V.Petrov", "N.Rosberg"};
    public Label Barrichello1;
    private Command back;
    private Command update;
    private Command view;
    private MIDlet parent;
    /**
     * These images are loaded only when the drivers list is built; for the teams list they stay
     * null.
     */
    Image imageRB = null;
    Image imageMW = null;
    Image imageJA = null;
    Image imageLD = null;
    Image imageNH = null;
    Image imageTG = null;
    Image imageVP = null;
    Image imageBird = null;
    Image imageJB = null;
    Form f = null;
    Label animation2;

    /**
     * The form built here is not stored by this constructor; the grid reaches it afterwards only
     * through thisForm. A null current throws a NullPointerException from the form's equals check.
     */
    public TeamNDriverGrid(String current, Form backScreen, MIDlet parent) {
        this.backScreen = backScreen;
        this.current = current;
        this.parent = parent;
        new TeamNDriverGrid.displayEssentials(this);
    }

    /**
     * The list form itself; it shares state with the owning grid through outer, and sets thisForm,
     * back, update and view on it.
     */
    static class displayEssentials extends Form implements ActionListener {
        /**
         * The grid whose fields this form reads and writes; it is set once in the constructor.
         */
        final TeamNDriverGrid outer;

        public displayEssentials(TeamNDriverGrid grid) {
            this.outer = grid;
            Image imageBG = null;

            try {
                // A missing background image is only logged, and imageBG is then passed to
                // setBgImage as null.
                imageBG = Image.createImage("/HomeBG.png");
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.getStyle().setBgImage(imageBG);
            this.getStyle().setBgTransparency(50);
            this.setTitle("TwitterF1 - " + grid.current);
            int i;
            Label lbl;
            // Any value other than the two literals still gets a background and title, but no
            // entries, commands or show, and thisForm stays null.
            if(grid.current.equals("teams")) {
                Image image4 = null;

                try {
                    image4 = Image.createImage("/twitter-bird.png");
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Every team uses the same bird icon; the array length of 10 must keep pace with
                // teams.
                Image[] teamsImages = new Image[]{image4, image4, image4, image4, image4, image4, image4, image4, image4, image4};

                for(i = 0; i < 10; ++i) {
                    lbl = new Label(grid.teams[i]);
                    lbl.setIcon(teamsImages[i]);
                    lbl.setTextPosition(Label.RIGHT);
                    lbl.setFocusable(true);
                    // Width and preferred width both take the display width, so each row spans the
                    // screen.
                    lbl.setWidth(Display.getInstance().getDisplayWidth());
                    lbl.setPreferredW(Display.getInstance().getDisplayWidth());
                    lbl.getStyle().setBgTransparency(140);
                    this.addComponent(lbl);
                }

                // The ids carry the meaning: 3 returns to backScreen, 2 opens the status update
                // and 1 views the focused entry.
                grid.back = new Command("Back", 3);
                grid.update = new Command("Update", 2);
                grid.view = new Command("View", 1);
                this.addCommand(grid.view);
                this.addCommand(grid.back);
                this.addCommand(grid.update);
                // Commands from this form reach actionPerformed below.
                this.addCommandListener(this);
                this.setFocusable(true);
                this.setFocusPainted(true);
                // thisForm must be set before any selection, since showFriendsTimeline and the
                // Update command pass it on.
                grid.thisForm = this;
                this.show();
            } else if(grid.current.equals("drivers")) {
                // The loads share one try, so a failure stops the rest. If the third load fails,
                // imageJA and every image after it stay null, and so do the icons built from them.
                try {
                    grid.imageRB = Image.createImage("/rubarrichello.png");
                    grid.imageMW = Image.createImage("/AussieGrit.png");
                    grid.imageJA = Image.createImage("/JAIMEALGUERSUAR.png");
                    grid.imageLD = Image.createImage("/lucasdigrassi.png");
                    grid.imageNH = Image.createImage("/NicoHulkenberg.png");
                    grid.imageTG = Image.createImage("/realTimoGlock.png");
                    grid.imageVP = Image.createImage("/vitalypetrovru.png");
                    grid.imageBird = Image.createImage("/twitter-bird.png");
                    grid.imageJB = Image.createImage("/The_Real_JB.png");
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Position i here is the icon for drivers[i]; entries without their own picture
                // reuse imageBird.
                Image[] driversImages = new Image[]{grid.imageRB, grid.imageJA, grid.imageJB, grid.imageBird, grid.imageTG, grid.imageLD, grid.imageBird, grid.imageNH, grid.imageBird, grid.imageBird, grid.imageMW, grid.imageVP, grid.imageBird};

                for(i = 0; i < 13; ++i) {
                    lbl = new Label(grid.drivers[i]);
                    lbl.setIcon(driversImages[i]);
                    lbl.setTextPosition(Label.RIGHT);
                    lbl.setFocusable(true);
                    lbl.setWidth(Display.getInstance().getDisplayWidth());
                    lbl.setPreferredW(Display.getInstance().getDisplayWidth());
                    lbl.getStyle().setBgTransparency(140);
                    this.addComponent(lbl);
                }

                // These are the same command ids as in the teams list, so one actionPerformed
                // serves both lists.
                grid.back = new Command("Back", 3);
                grid.update = new Command("Update", 2);
                grid.view = new Command("View", 1);
                grid.thisForm = this;
                this.addCommand(grid.view);
                this.addCommand(grid.back);
                this.addCommand(grid.update);
                this.addCommandListener(this);
                this.show();
            }

        }

        /**
         * Handles the three commands by id. A NullPointerException anywhere in here, for example
         * when no component has focus, is caught, and the command then does nothing.
         */
        public void actionPerformed(ActionEvent ae) {
            try {
                Command cmd = ae.getCommand();
                int indx;
                String temp;
                switch(cmd.getId()) {
                case 1:
                    try {
                        String st = this.getFocused().toString();
                        System.out.println("0000------0000" + st);
                        // The label text is cut out of the focused component's toString() output
                        indx = st.indexOf("text");
                        // The comma search starts at indx, so the end is the first comma after
                        // "text". A label text containing a comma would be cut there; none of the
                        // shown entries contains one.
                        int indx2 = st.indexOf(',', indx);
                        if(indx != -1 && indx2 != -1) {
                            // Starting at indx + 7 skips the four letters of "text" and three more
                            // characters, so a string holding "text = Renault, " yields "Renault".
                            temp = st.substring(indx + 7, indx2);
                            System.out.println("check-----" + temp);
                            String url;
                            // Matching ignores case and the first hit wins; a text that matches no
                            // branch leaves the screen unchanged. Team and driver names share this
                            // one chain because the same handler serves both lists.
                            if(temp.equalsIgnoreCase("Schuderia Ferrari")) {
                                url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=InsideFerrari";
                                this.outer.showFriendsTimeline(url);
                            } else if(temp.equalsIgnoreCase("Force India F1")) {
                                url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=clubforce";
                                this.outer.showFriendsTimeline(url);
                            } else if(temp.equalsIgnoreCase("McLaren Mercedes")) {
                                url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=TheFifthDriver";
                                this.outer.showFriendsTimeline(url);
                            } else if(temp.equalsIgnoreCase("Redbull Racing")) {
                                url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=redbullf1spy";
                                this.outer.showFriendsTimeline(url);
                            } else if(temp.equalsIgnoreCase("Renault")) {
                                url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=rf1paddockpass";
                                this.outer.showFriendsTimeline(url);
                            } else if(temp.equalsIgnoreCase("Lotus F1 Team")) {
                                url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=MyLotusRacing";
                                this.outer.showFriendsTimeline(url);
                            } else if(temp.equalsIgnoreCase("Mercedes GP")) {
                                url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=OfficialMGP";
                                this.outer.showFriendsTimeline(url);
                            } else if(temp.equalsIgnoreCase("Torro Rosso")) {
                                url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=tororossospy";
                                this.outer.showFriendsTimeline(url);
                            } else if(temp.equalsIgnoreCase("Virgin F1 Team")) {
                                url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=virginracing";
                                this.outer.showFriendsTimeline(url);
                            } else if(temp.equalsIgnoreCase("William F1")) {
                                url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=ClaireVWilliams";
                                this.outer.showFriendsTimeline(url);
                            } else if(temp.equalsIgnoreCase("R.Barrichello")) {
                                url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=rubarrichello";
                                this.outer.showFriendsTimeline(url);
                            } else if(temp.equalsIgnoreCase("J.Alguersuari")) {
                                url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=JAIMEALGUERSUAR";
                                this.outer.showFriendsTimeline(url);
                            } else if(temp.equalsIgnoreCase("J.Button")) {
                                url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=The_Real_JB";
                                this.outer.showFriendsTimeline(url);
                            } else if(temp.equalsIgnoreCase("K.Chandhok")) {
                                url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=karunchandhok";
                                this.outer.showFriendsTimeline(url);
                            } else if(temp.equalsIgnoreCase("T.GLock")) {
                                url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=realTimoGlock";
                                this.outer.showFriendsTimeline(url);
                            } else if(temp.equalsIgnoreCase("L.Di Grassi")) {
                                url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=lucasdigrassi";
                                this.outer.showFriendsTimeline(url);
                            } else if(temp.equalsIgnoreCase("N.Heidfeld")) {
                                url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=NickHeidfeld";
                                this.outer.showFriendsTimeline(url);
                            } else if(temp.equalsIgnoreCase("N.Hülkenberg")) {
                                url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=NicoHulkenberg";
                                this.outer.showFriendsTimeline(url);
                            } else if(temp.equalsIgnoreCase("H.Kovalainen")) {
                                url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=H_Kovalainen";
                                this.outer.showFriendsTimeline(url);
                            } else if(temp.equalsIgnoreCase("B.Senna")) {
                                url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=BSenna";
                                this.outer.showFriendsTimeline(url);
                            } else if(temp.equalsIgnoreCase("M.Webber")) {
                                url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=AussieGrit";
                                this.outer.showFriendsTimeline(url);
                            } else if(temp.equalsIgnoreCase("V.Petrov")) {
                                url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=vitalypetrovru";
                                this.outer.showFriendsTimeline(url);
                            } else if(temp.equalsIgnoreCase("N.Rosberg")) {
                                url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=nico_rosberg";
                                this.outer.showFriendsTimeline(url);
                            }
                        }
                    } catch (OutOfMemoryError e) {
                        // Running out of memory during the lookup or the call is only logged, and
                        // the list stays as it is.
                        System.out.println("He\'s here.....");
                    }
                    break;
                case 2:
                    // thisForm is used here rather than this; both refer to the same form once
                    // construction has run.
                    new UpdateStatus(this.outer.thisForm, 2);
                    break;
                case 3:
                    // Any other command id matches no case and is ignored.
                    this.outer.backScreen.show();
                }
            } catch (NullPointerException e) {
            }

        }

        /**
         * Overrides key handling so the fire key opens the focused entry's timeline with the same
         * lookup as the View command, then passes the key on to the form.
         */
        public void keyPressed(int key) {
            try {
                String st = this.getFocused().toString();
                // The raw key code is turned into a game action, so FIRE is recognised whatever
                // key the device maps to it.
                int game = Display.getInstance().getGameAction(key);
                System.out.println("0000------0000" + st);
                // Other keys only reach the default handling.
                if(game == Canvas.FIRE) {
                    // Same extraction as in actionPerformed: the text starts seven characters
                    // after "text" and ends at the next comma.
                    int indx = st.indexOf("text");
                    int indx2 = st.indexOf(',', indx);
                    if(indx != -1 && indx2 != -1) {
                        String temp = st.substring(indx + 7, indx2);
                        System.out.println("check-----" + temp);
                        String url;
                        if(temp.equalsIgnoreCase("Schuderia Ferrari")) {
                            url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=InsideFerrari";
                            this.outer.showFriendsTimeline(url);
                        } else if(temp.equalsIgnoreCase("Force India F1")) {
                            url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=clubforce";
                            this.outer.showFriendsTimeline(url);
                        } else if(temp.equalsIgnoreCase("McLaren Mercedes")) {
                            url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=TheFifthDriver";
                            this.outer.showFriendsTimeline(url);
                        } else if(temp.equalsIgnoreCase("Redbull Racing")) {
                            url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=redbullf1spy";
                            this.outer.showFriendsTimeline(url);
                        } else if(temp.equalsIgnoreCase("Renault")) {
                            url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=rf1paddockpass";
                            this.outer.showFriendsTimeline(url);
                        } else if(temp.equalsIgnoreCase("Lotus F1 Team")) {
                            url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=MyLotusRacing";
                            this.outer.showFriendsTimeline(url);
                        } else if(temp.equalsIgnoreCase("Mercedes GP")) {
                            url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=OfficialMGP";
                            this.outer.showFriendsTimeline(url);
                        } else if(temp.equalsIgnoreCase("Torro Rosso")) {
                            url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=tororossospy";
                            this.outer.showFriendsTimeline(url);
                        } else if(temp.equalsIgnoreCase("Virgin F1 Team")) {
                            url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=virginracing";
                            this.outer.showFriendsTimeline(url);
                        } else if(temp.equalsIgnoreCase("William F1")) {
                            url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=ClaireVWilliams";
                            this.outer.showFriendsTimeline(url);
                        } else if(temp.equalsIgnoreCase("R.Barrichello")) {
                            url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=rubarrichello";
                            this.outer.showFriendsTimeline(url);
                        } else if(temp.equalsIgnoreCase("J.Alguersuari")) {
                            url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=JAIMEALGUERSUAR";
                            this.outer.showFriendsTimeline(url);
                        } else if(temp.equalsIgnoreCase("J.Button")) {
                            url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=The_Real_JB";
                            this.outer.showFriendsTimeline(url);
                        } else if(temp.equalsIgnoreCase("K.Chandhok")) {
                            url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=karunchandhok";
                            this.outer.showFriendsTimeline(url);
                        } else if(temp.equalsIgnoreCase("T.GLock")) {
                            url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=realTimoGlock";
                            this.outer.showFriendsTimeline(url);
                        } else if(temp.equalsIgnoreCase("L.Di Grassi")) {
                            url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=lucasdigrassi";
                            this.outer.showFriendsTimeline(url);
                        } else if(temp.equalsIgnoreCase("N.Heidfeld")) {
                            url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=NickHeidfeld";
                            this.outer.showFriendsTimeline(url);
                        } else if(temp.equalsIgnoreCase("N.Hülkenberg")) {
                            url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=NicoHulkenberg";
                            this.outer.showFriendsTimeline(url);
                        } else if(temp.equalsIgnoreCase("H.Kovalainen")) {
                            url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=H_Kovalainen";
                            this.outer.showFriendsTimeline(url);
                        } else if(temp.equalsIgnoreCase("B.Senna")) {
                            url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=BSenna";
                            this.outer.showFriendsTimeline(url);
                        } else if(temp.equalsIgnoreCase("M.Webber")) {
                            url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=AussieGrit";
                            this.outer.showFriendsTimeline(url);
                        } else if(temp.equalsIgnoreCase("V.Petrov")) {
                            url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=vitalypetrovru";
                            this.outer.showFriendsTimeline(url);
                        } else if(temp.equalsIgnoreCase("N.Rosberg")) {
                            url = "http://api.twitter.com/1/statuses/user_timeline.xml?screen_name=nico_rosberg";
                            this.outer.showFriendsTimeline(url);
                        }
                    }
                }

                // Default handling runs after the lookup, so focus movement still works. If memory
                // runs out first, the catch below skips this call.
                super.keyPressed(key);
            } catch (OutOfMemoryError e) {
                System.out.println("He\'s here.....");
            }


        }
    }

    /**
     * Fetches the timeline at url and opens it; an empty result is reported as a connection
     * failure. The fetch runs on its own thread, so the list keeps taking keys while it waits.
     */
    public void showFriendsTimeline(final String url) {
        // Runs off the calling thread, so the network wait does not hold the UI thread; the url
        // parameter is final so it can be used here.
        new Thread() {
            public void run() {
                try {
                    String friendsTimelineURL = url;
                    Vector statuses = requestTimeline(friendsTimelineURL);
                    // requestTimeline returns the empty Vector it started with after any caught
                    // failure, so an empty result covers both a feed with no statuses and a failed
                    // request.
                    if(statuses.size() == 0) {
                        Command okCommand = new Command("OK");
                        CommonTransitions transitionSelection = CommonTransitions.createSlide(CommonTransitions.SLIDE_VERTICAL, true, 1000);
                        // The dialog opens with a vertical slide lasting 1000 ms and offers a
                        // single OK command.
                        Dialog.show("Error", "Could not connect to twitter, Please try again", okCommand, new Command[]{okCommand}, Dialog.TYPE_INFO, null, 0, transitionSelection);
                    } else {
                        // The text after the first '=' is the screen name; e.g. a URL ending in
                        // "screen_name=abc" gives "abc". It is passed to TwitterTimeline together
                        // with thisForm and parent.
                        int indx = url.indexOf('=');
                        String temp = url.substring(indx + 1, url.length());
                        new TwitterTimeline(statuses, thisForm, temp, parent);
                    }
                } catch (NullPointerException e) {
                } catch (OutOfMemoryError e) {
                }
            }
        }.start();

    }

    /**
     * Fetches timelineUrl with basic authentication and parses the response into statuses. It
     * returns the parser's result on success, or an empty Vector after any caught exception or
     * OutOfMemoryError.
     */
    private Vector requestTimeline(String timelineUrl) {
        Vector entries = new Vector();

        try {
            String requestUrl = timelineUrl;
            if(requestUrl.startsWith("http://")) {
                requestUrl = "https://" + requestUrl.substring(7);
            }
            // The credentials come from static fields of TwitterF1 and are set before the GET is
            // issued.
            HttpAbstractUtil.setBasicAuthentication(TwitterF1.username, TwitterF1.password);
            StatusFeedParser parser = new StatusFeedParser();
            // The parser receives the response during doGet, so getStatuses is read only after
            // doGet returns.
            HttpUtil.doGet(requestUrl, parser);
            entries = parser.getStatuses();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
        }

        return entries;
    }
}
