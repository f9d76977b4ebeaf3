/*
 * Stand-in for the ad network's class VSERV_BCI_CLASS_000. It shows no ad: showAtStart starts the
 * application and showAtEnd ends the MIDlet.
 */
package in.ralnedex;

import javax.microedition.midlet.MIDlet;

public class VSERV_BCI_CLASS_000 {

    private MIDlet midlet;

    public VSERV_BCI_CLASS_000(MIDlet midlet) {
        this.midlet = midlet;
    }

    public void showAtStart() {
        ((TwitterF1) midlet).VSERV_BCI_orgApp_Start_001();
    }

    public void showAtEnd() {
        midlet.notifyDestroyed();
    }
}
