/*
 * Stand-in for the game client's lib.Display: hands on to the J2ME display of the MIDlet.
 */
package lib;

import javax.microedition.midlet.MIDlet;

public final class Display {
    public static javax.microedition.lcdui.Display getDisplay(MIDlet midlet) {
        return javax.microedition.lcdui.Display.getDisplay(midlet);
    }
}
