/*
 * Holds string settings in a Hashtable, read once from record 1 of the "TwitterF1Settings" record
 * store when the instance is built and written back as a whole by save. getInstance keeps one
 * instance and builds a new one only for a different MIDlet. setStringProperty marks the table
 * changed, so save(false) writes only after a change.
 */
package Twitter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The application's settings: one instance for each run of the MIDlet, loaded from and saved to
 * one record of an RMS record store.
 */
public class Settings {

    private static final String STORE_NAME = "TwitterF1Settings";
    private static Settings instance;
    private MIDlet midlet;
    private Hashtable properties = new Hashtable();
    private boolean changed;

    private Settings(MIDlet midlet) throws IOException, RecordStoreException {
        this.midlet = midlet;
        // Passing true creates the store when it is missing, so a first run starts with an empty
        // table.
        RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
        try {
            if (store.getNumRecords() > 0) {
                // The record holds an int count followed by that many name/value pairs, each
                // written with writeUTF, in the layout save produces.
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
                for (int count = in.readInt(); count > 0; count--) {
                    properties.put(in.readUTF(), in.readUTF());
                }
            }
        } finally {
            store.closeRecordStore();
        }
    }

    public static synchronized Settings getInstance(MIDlet midlet) throws IOException, RecordStoreException {
        // A different MIDlet gets a fresh instance reloaded from the store; unsaved changes of the
        // old instance are dropped.
        if (instance == null || instance.midlet != midlet) {
            instance = new Settings(midlet);
        }
        return instance;
    }

    public String getStringProperty(String name, String defaultValue) {
        String value = (String) properties.get(name);
        return value == null ? defaultValue : value;
    }

    public void setStringProperty(String name, String value) {
        properties.put(name, value);
        changed = true;
    }

    /** Writes the settings back to the record store when they changed, or always when forced. */
    public void save(boolean force) throws IOException, RecordStoreException {
        if (!changed && !force) {
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(properties.size());
        for (Enumeration names = properties.keys(); names.hasMoreElements();) {
            String name = (String) names.nextElement();
            out.writeUTF(name);
            out.writeUTF((String) properties.get(name));
        }
        byte[] data = bytes.toByteArray();
        RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
        try {
            // An empty store gets the record added; otherwise record 1, the one the constructor
            // reads, is overwritten.
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
        } finally {
            store.closeRecordStore();
        }
        // Cleared only after the write succeeds, so a failed save leaves the table marked changed.
        changed = false;
    }
}
