/*
 * Builds and immediately shows an "About Us" screen, and shows a caller-supplied form again when
 * Back is chosen. The constructor only creates the inner form, which shows itself, so no reference
 * to it is kept. The form stacks a one-row header list above a read-only text area sized to the
 * display width. The header's renderer fills fixed labels and the icon held in TwitterF1.im.
 * Command id 2 ties the Back softkey to actionPerformed.
 */
package in.ralnedex;

import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Display;
import com.sun.lwuit.Font;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;

import java.io.IOException;

public class AbstactDisplay {
    
    /** Creates a new instance of AbstactDisplay */
        
    public AbstactDisplay(Form backScreen) {
        // The form is not stored anywhere: its constructor calls show(), so creating an
        // AbstactDisplay is all a caller needs to do to switch screens.
        new DisplayMyForm(this, backScreen);
    }
    
    static class DisplayMyForm extends Form implements ActionListener{
        final AbstactDisplay owner;
        /**
         * The screen shown again on Back; it must be non-null by then, or actionPerformed throws.
         */
        private Form backScreen;
        Command back;
        
        
        public DisplayMyForm(AbstactDisplay display, Form backScreen){
            
            owner = display;
            this.backScreen=backScreen;
            setTitle ("About Us");
            
            Font font = Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM); 
            
            // A one-element array gives the list exactly one row. Its value is null, which does no
            // harm because the renderer ignores the value and fills every label with fixed text.
            List userInfo = new List(new String[1]);
            userInfo.setListCellRenderer(new justOneRenderer(display));
            
            // The header container itself takes no focus and does not scroll; the list inside
            // keeps its own settings.
            Container infoBar = new Container(new BorderLayout());
            infoBar.addComponent(BorderLayout.NORTH,userInfo);
            infoBar.setFocusable(false);
            infoBar.setScrollable(false);
            
             TextArea aboutUs=new TextArea();
             aboutUs.setText("Examplesoft is a Mobile Application development company, pioneer in iPhone, BlackBerry and Android  application development."
                    + " Also now venturing into Nokia/Samsung platforms.\n\n" 
                    +" Examplesoft is an idea execution centre, specializing in high quality IT based applications' research, design, development and services.");
             
            aboutUs.getStyle().setFont(font);
            aboutUs.setEditable(false);
            // Width and preferred width are both set to the display width so the text spans the
            // screen and wraps at its edge.
            aboutUs.setWidth(Display.getInstance().getDisplayWidth());
            aboutUs.setPreferredW(Display.getInstance().getDisplayWidth());
            
            addComponent(infoBar);
            addComponent(aboutUs);
            
            // Id 2 is the value actionPerformed matches, so the two must change together.
            back= new Command ("Back", 2);
            addCommand(back);
            addCommandListener(this);
            // show() runs at the end of the constructor, so the form appears as soon as it is
            // built.
            show();
        }
        
        public void actionPerformed(ActionEvent ae) {
            Command cmd=ae.getCommand();
            
            // Only id 2 is handled; any other command id falls through and does nothing.
            switch (cmd.getId()){
                
                case 2:
                        backScreen.show();
            }
            
        }
    }
    
    /**
     * Renderer for the header row. One instance is reused for every cell: it sets its labels and
     * returns itself.
     */
    static class justOneRenderer extends Container implements com.sun.lwuit.list.ListCellRenderer {
    final AbstactDisplay owner;
    private Label name;
    private Label screenName;
    private Label desc;
    private Label pic;
    private Label focus;

    public justOneRenderer(AbstactDisplay display) {
        owner = display;

        name = new Label("");
        screenName = new Label("");
        desc = new Label("");
        pic = new Label("");
        //creating separate label for focus, this prevents us from having to reset the styles for focus/non focus
        focus = new Label("");
        Font font = Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        // The picture label sits on the WEST edge and three text labels are stacked vertically in
        // the CENTER.
        setLayout(new BorderLayout());
        addComponent(BorderLayout.WEST, pic);
        Container cnt = new Container(new BoxLayout(BoxLayout.Y_AXIS));
        // Background transparency 0 lets the row's background show through the text labels.
        name.getStyle().setBgTransparency(0);
        name.getStyle().setFont(font);
        name.setGap(1);

        screenName.getStyle().setBgTransparency(0);
        screenName.getStyle().setFont(font);
        screenName.setGap(1);

        desc.getStyle().setBgTransparency(0);
        desc.getStyle().setFont(font);
        desc.setGap(1);

        cnt.addComponent(name);
        cnt.addComponent(screenName);
        cnt.addComponent(desc);
        addComponent(BorderLayout.CENTER, cnt);

    }

    /**
     * Returns this same container for any value, index or selection state, so every row would look
     * identical.
     */
    public Component getListCellRendererComponent(List list, Object value, int index, boolean isSelected) {
        Image image=null;
        
        try{
        image=Image.createImage("/twitter-bird.png");
        
        } catch(IOException e){
            e.printStackTrace();
        }
        
        name.setText("Examplesoft Ltd");
        screenName.setText("@examplesoft");
        desc.setText("TwitterF1 - Ver:1.0");
        // The icon comes from the static field TwitterF1.im, which is shared with the rest of the
        // application.
        pic.setIcon(TwitterF1.im);
   
        return this;
    }

    /**
     * Returns the blank label built for focus, the same instance on every call.
     */
    public Component getListFocusComponent(List list) {
        return focus;
    }
}

    
}
