/*
 * Stand-in for the game client's lib.Form: a plain J2ME form.
 */
package lib;

public class Form extends javax.microedition.lcdui.Form {
    public Form(String title) {
        super(title);
    }
}
