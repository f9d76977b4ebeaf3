package in.ralnedex;

import Twitter.HttpUtil;
import Twitter.StatusFeedParser;
import Twitter.StringUtil;

import com.sun.lwuit.Command;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.animations.Transition;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

public class UpdateStatus {

	private int charAvailable = 140;
	private TextArea status;
	// true if its a reply to a status update, false otherwise
	private boolean isReply;
	// when isReply is true, this holds the initial @user
	// in order to bypass the no. of characters available
	private String initialText = "";
	private int charCount = 140;
	private MIDlet parent;
	private Command back;
	private Command update;
	private Form backscreen;
	private TeamNDriverGrid grid;
	private int whereAmI;

	public UpdateStatus(Form backscreen, int pos) {
		System.out.println("inside update status");
		this.backscreen = backscreen;
		this.whereAmI = pos;
		new displayEssentials(this);
	}

	public UpdateStatus(MIDlet parent, TeamNDriverGrid grid, int pos) {
		System.out.println("inside update status");
		this.parent = parent;
		this.grid = grid;
		this.backscreen = grid.thisForm;
		this.whereAmI = pos;
		new displayEssentials(this);
	}

	/**
	 * This is a static nested class, so it reaches the UpdateStatus fields only through the owner
	 * passed in.
	 */
	static class displayEssentials extends Form implements ActionListener {

		private final UpdateStatus owner;

		public displayEssentials(UpdateStatus status) {
			owner = status;
			this.setTitle("New Update");

			Label lbl = new Label("Update Status : ");
			// For a reply, the limit shrinks by the length of the prefilled @user text, so a
			// 5-character prefix leaves 135. It is computed once, when the form is built, and the
			// label shows that value.
			if (status.isReply)
				status.charAvailable = status.charAvailable
						- status.initialText.length();
			Label lbl1 = new Label("( " + status.charAvailable
					+ "characters max )");

			status.status = new TextArea();
			status.status.setText("");
			status.status.setRows(6);
			status.status.setEditable(true);
			status.status.setMaxSize(status.charAvailable);
			// The area takes the full display width, and with growByContent off it stays at 6 rows
			// however long the text gets.
			status.status.setPreferredW(Display.getInstance().getDisplayWidth());
			status.status.setGrowByContent(false);
			status.status.setSingleLineTextArea(false);
			new Label(String.valueOf(status.charCount));

			this.addComponent(lbl);
			this.addComponent(lbl1);
			this.addComponent(status.status);

			status.back = new Command("Back", 0);
			this.addCommand(status.back);

			status.update = new Command("Update", 1);
			this.addCommand(status.update);

			// we want to be notified of the commands action
			this.addCommandListener(this);
			// Showing the form inside the constructor means creating an UpdateStatus displays this
			// screen at once.
			this.show();
		}

		public void actionPerformed(ActionEvent ae) {
			// Performs the actions indicated and changes the screen accordingly
			Command cmd = ae.getCommand();
			// These cases rely on the ids 0 and 1 given to the Back and Update commands in the
			// constructor.
			switch (cmd.getId()) {
			case 0:
				// goes back to the calling form
				if (owner.whereAmI == 1) {
					owner.backscreen.show();
				} else {
					owner.backscreen.show();
				}
				break;
			case 1:
				// the update goes out on its own thread, so the form keeps taking keys while it is sent
				new Thread() {
					public void run() {
						Command okCommand;
						Transition transitionSelection=null;
						// if user tries to update status then check whether he entered
						// something or not
						if (!owner.status.getText().trim().equals("")) {
							// checks to see if updation was successful or not & does
							// networking etc
							if (owner.updateStatus(owner.status.getText().trim())) {
								 okCommand = new Command("OK");
								 transitionSelection = CommonTransitions
										.createSlide(CommonTransitions.SLIDE_VERTICAL,
												true, 1000);
								// A timeout of 0 keeps the dialog open until OK is pressed.
								Dialog.show("Sucessfull!!",
										"Your Message was updated sucessfully!!",
										okCommand, new Command[] { okCommand },
										Dialog.TYPE_INFO, null, 0, transitionSelection);

							} else {
								// if updation was unsuccessful then shows an error
								// message
								okCommand = new Command("OK");
								transitionSelection = CommonTransitions
										.createSlide(CommonTransitions.SLIDE_VERTICAL,
												true, 1000);
								Dialog.show("Error!!",
										"Unable to connect to twitter..Please try again ..",
										okCommand, new Command[] { okCommand },
										Dialog.TYPE_INFO, null, 0, transitionSelection);
							}
						} else {
							// if update field empty
							okCommand = new Command("OK");
							transitionSelection = CommonTransitions
									.createSlide(CommonTransitions.SLIDE_VERTICAL,
											true, 1000);
							Dialog.show("Error!!", "Update field cannot be empty",
									okCommand, new Command[] { okCommand },
									Dialog.TYPE_INFO, null, 0, transitionSelection);
						}
					}
				}.start();

				break;

			}
		}
	}

	public boolean updateStatus(String status) {
		// all twitter stuff done here
		try {

			StatusFeedParser parser = new StatusFeedParser();
			// The status is URL-encoded so that spaces, '&' or '#' in the message cannot break the
			// query string.
			String url = "https://twitter.com/statuses/update.xml?status="
					+ StringUtil.urlEncode(status) + "&source=YOUR_APP_SOURCE";
			HttpUtil.doPost(url, parser);
			Vector statuses = parser.getStatuses();
			// Success means the response parsed into at least one status. A null or empty result
			// counts as failure even if the POST itself returned.
			if (statuses == null || statuses.isEmpty()) {
				return false;
			} else {
				return true;
			}

		} catch (Exception ex) {
			System.out.println("Error while updating status: "
					+ ex.getMessage());
			return false;
		}
	}
}
