/*
 * Stand-in for the game client's MIDlet (Mochi88): does only the host's part of the start.
 */
package c.main;

import c.girlkun75girlkun75girlkun75k;
import c.mod.girlkun75girlkun75girlkun755;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet {
    public static GameMidlet girlkun75u;

    protected void startApp() {
        girlkun75u = this;
        Display.getDisplay(this).setCurrent(girlkun75girlkun75girlkun75k.girlkun757);
        girlkun75girlkun75girlkun755.girlkun75l();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
