package in.ralnedex;

import static org.junit.Assert.fail;

import com.sun.lwuit.Container;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextArea;
import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.security.Permission;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

import server.TwitterServer;

/**
 * Starts TwitterF1 as MicroEmulator's headless host does, against the Twitter stand-in server, and
 * drives it as the phone's keys and soft keys do.
 */
class Phone {

    /**
     * One server serves all tests of the JVM; start creates it only when none exists yet.
     */
    static HttpServer server;

    static void start() throws Exception {
        if (server == null) {
            server = TwitterServer.start(0, TwitterServer.DEFAULT_SEED);
            // HttpUtil.serverUrl sends every request of the app here.
            System.setProperty("twitter.server", "http://localhost:" + server.getAddress().getPort());
            // Each start ends the MIDlet before, and its destroyApp calls System.exit: that ends
            // the MIDlet, not the tests' JVM.
            System.setSecurityManager(new SecurityManager() {
                // Allows everything else; a SecurityManager without this override would check each
                // permission against the policy.
                public void checkPermission(Permission permission) {
                }

                public void checkExit(int status) {
                    // Only an exit called from within destroyApp is refused. The SecurityException
                    // ends that call instead of the JVM.
                    for (StackTraceElement caller : new Throwable().getStackTrace()) {
                        if (caller.getMethodName().equals("destroyApp")) {
                            throw new SecurityException("System.exit(" + status + ") in destroyApp");
                        }
                    }
                }
            });
        }
        // Each call starts a new TwitterF1. "--rms file" keeps the record store in files, so a
        // login saved in one start is read in the next.
        Headless.main(new String[] {"--rms", "file", "--usesystemclassloader", "in.ralnedex.TwitterF1"});
        await(() -> showing("Login"));
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart (about five seconds), then checks once more.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        if (!condition.getAsBoolean()) {
            fail("Waited in vain; the screen shows " + describe());
        }
    }

    static DisplayAccess access() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static Displayable screen() {
        return access().getCurrent();
    }

    static Form form() {
        return com.sun.lwuit.Display.getInstance().getCurrent();
    }

    /** True when the phone shows the form with this title. */
    static boolean showing(String title) {
        // LWUIT draws its forms on an LCDUI Canvas. While an Alert or TextBox is in front, no form
        // is showing, whatever LWUIT's current form is.
        return screen() instanceof Canvas && form() != null && title.equals(form().getTitle());
    }

    static String describe() {
        Displayable screen = screen();
        if (screen instanceof Alert) {
            return "alert " + screen.getTitle() + ": " + ((Alert) screen).getString();
        }
        return screen instanceof Canvas && form() != null ? "form " + form().getTitle() + ": " + text(form()) : String.valueOf(screen);
    }

    /** The texts of the form's labels and text areas, one a line. */
    static String text(Container container) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < container.getComponentCount(); i++) {
            Object component = container.getComponentAt(i);
            if (component instanceof Container) {
                // Nested containers are read in place, in order.
                text.append(text((Container) component));
            } else if (component instanceof Label) {
                text.append(((Label) component).getText()).append('\n');
            } else if (component instanceof TextArea) {
                text.append(((TextArea) component).getText()).append('\n');
            }
        }
        return text.toString();
    }

    /**
     * Runs the action on the phone's event thread, after what is queued there, as a key press is,
     * and waits for it, failing when it takes more than five seconds; what it throws is thrown here.
     */
    private static void serially(Runnable action) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        Throwable[] thrown = new Throwable[1];
        Display.getDisplay(MIDletBridge.getCurrentMIDlet()).callSerially(() -> {
            try {
                action.run();
            } catch (RuntimeException | Error e) {
                thrown[0] = e;
            } finally {
                done.countDown();
            }
        });
        if (!done.await(5, TimeUnit.SECONDS)) {
            fail("The phone's event thread is still busy; the screen shows " + describe());
        }
        if (thrown[0] instanceof RuntimeException) {
            throw (RuntimeException) thrown[0];
        } else if (thrown[0] != null) {
            throw (Error) thrown[0];
        }
    }

    /** Presses the key of the game action (Canvas.UP, DOWN, FIRE ...). */
    static void key(int gameAction) throws InterruptedException {
        // The key code comes from the current Canvas, since game actions map to different keys on
        // each device.
        serially(() -> form().keyPressed(((Canvas) screen()).getKeyCode(gameAction)));
    }

    /** Chooses the command with this label on the screen's soft keys or menu. */
    static void command(String label) throws InterruptedException {
        serially(() -> {
            // The first command with this label is chosen.
            for (Object ui : access().getCurrentUI().getCommandsUI()) {
                Command command = ((CommandUI) ui).getCommand();
                if (command.getLabel().equals(label)) {
                    access().commandAction(command, screen());
                    return;
                }
            }
            fail("No command " + label + " on " + describe());
        });
    }

    /**
     * Chooses the command while the app's requests go to a server that takes them and never
     * answers: the command must end while its request waits. Then the request fails.
     */
    static void commandWhileTheServerWaits(String label) throws Exception {
        String server = System.getProperty("twitter.server");
        // The socket accepts the connection but never reads or answers. accept waits at most five
        // seconds for the app's request; closing it makes the request fail.
        try (ServerSocket silent = new ServerSocket(0)) {
            silent.setSoTimeout(5000);
            System.setProperty("twitter.server", "http://localhost:" + silent.getLocalPort());
            command(label);
            silent.accept().close();
        } finally {
            System.setProperty("twitter.server", server);
        }
    }

    /** FIRE on the focused text field, then the text typed in the phone's editor and OK. */
    static void type(String text) throws InterruptedException {
        key(Canvas.FIRE);
        // FIRE on a text field opens the phone's TextBox editor.
        await(() -> screen() instanceof TextBox);
        ((TextBox) screen()).setString(text);
        command("OK");
        await(() -> screen() instanceof Canvas);
    }

    /** The alert on the screen as "title: text", then dismissed. */
    static String alert() throws InterruptedException {
        await(() -> screen() instanceof Alert);
        Alert alert = (Alert) screen();
        String shown = alert.getTitle() + ": " + alert.getString();
        // Dismissed through its command, as a user does.
        access().commandAction(Alert.DISMISS_COMMAND, alert);
        await(() -> screen() instanceof Canvas);
        return shown;
    }

    /** Types the user name and the password into the login form. */
    static void credentials(String userName, String password) throws InterruptedException {
        type(userName);
        key(Canvas.DOWN);
        type(password);
    }
}
