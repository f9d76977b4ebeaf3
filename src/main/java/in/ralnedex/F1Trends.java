/*
 * Offers a fixed list of two hashtags and, on View, fetches a Twitter search feed for the chosen
 * tag on a background thread. The Canvas is only an entry point: paint ignores the Graphics and
 * instead builds and shows an LWUIT form. Parsed statuses are handed, with the home screen's form,
 * to TwitterTimeline. An empty result, including one from a failed request, shows an error dialog
 * instead. Each request sends the static credentials in TwitterF1 as basic authentication.
 */
package in.ralnedex;

import Twitter.HttpAbstractUtil;
import Twitter.HttpUtil;
import Twitter.StatusFeedParser;
import Twitter.StringUtil;

import com.sun.lwuit.Command;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Form;
import com.sun.lwuit.List;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class F1Trends extends Canvas implements ActionListener{
    
    private MIDlet parent;
    private TwitterHomescreen backScreen;
    List trends;
    Command timeCmd;
    /**
     * The list rows and the query tags both come from this array, so a row index selects the tag
     * sent in the search.
     */
    String []trendList={"#f1", "#formula1"};
 
    public F1Trends(MIDlet parent, TwitterHomescreen backScreen) {
        this.parent =parent;
        this.backScreen=backScreen;
        
    }
    
    /**
     * Each call builds a new form and list and replaces the trends field, so actionPerformed reads
     * the list from the most recent call.
     */
    public void displayEssentials() {
        Form temp=new Form("Trends");
        
        trends=new List(trendList);
        trends.setFocusable(true);
        temp.addComponent(trends);
        // Id 1 is the value actionPerformed matches for View.
        timeCmd=new Command("View", 1);
        temp.addCommand(timeCmd);
        temp.addCommandListener(this);
        temp.show();
        
    }
    protected void paint(Graphics g) {
        // Painting draws nothing itself; it builds and shows the form, so the form appears when
        // this canvas is painted.
        displayEssentials();
    }

    public void actionPerformed(ActionEvent ae) {
        Command cmd=ae.getCommand();
        switch (cmd.getId()){
           
            // The query asks for the selected tag.
            case 1:
                System.out.println("Selected index is -------- "+trends.getSelectedIndex());
                
                // The search runs on its own thread, so the list keeps taking keys while it waits.
                final String url = "https://search.twitter.com/search.xml?&q="+StringUtil.urlEncode(trendList[trends.getSelectedIndex()]);
                new Thread() {
                    public void run() {
                        showFriendsTimeline(url);
                    }
                }.start();
                break;
                
        }
    }
    
    /**
     * Runs on the worker thread started in actionPerformed and blocks on the network request. It
     * then either warns the user or opens the timeline.
     */
    public void showFriendsTimeline(String url) {
        String friendsTimelineURL = url;

        System.out.println("\nInside FriendsTimeline--"+friendsTimelineURL+"\n");

        Vector statuses = requestTimeline(friendsTimelineURL);

        // requestTimeline returns its initial empty Vector when fetching or parsing throws. A zero
        // size therefore covers both a failed download and a search with no results.
        if(statuses.size() == 0){
            Dialog alert = new Dialog("Error Downloading data");
            alert.addCommand(new Command("OK"));
            alert.show();
        }else  {
            
            // Takes the text after the first '=', so for the URL above it yields the encoded tag.
            int indx=url.indexOf('=');
            String temp=url.substring(indx+1, url.length());
            System.out.println("Retrieved name of the user ------ "+temp);
            // Passes the statuses, the home screen's form, the extracted tag text and the MIDlet
            // on to TwitterTimeline.
            new TwitterTimeline(statuses, backScreen.thisForm, temp, parent);
            
        }
       
    }

    private Vector requestTimeline(String timelineUrl) {
        System.out.println("\nInside Request Friend Timeline\n");
        StatusFeedParser parser;
        // If fetching or parsing throws, this empty Vector is what gets returned.
        Vector entries = new Vector();

        try {

            // The credentials are read from TwitterF1's static fields at every request, so changes
            // to them apply to the next search.
            HttpAbstractUtil.setBasicAuthentication(TwitterF1.username, TwitterF1.password);
            parser = new StatusFeedParser();
            // The response is fed to the parser during doGet, so the statuses are read only after
            // it returns.
            HttpUtil.doGet(timelineUrl, parser);
            entries = parser.getStatuses();

        } catch (IOException ex) {
            ex.printStackTrace();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return entries;
    }


}
