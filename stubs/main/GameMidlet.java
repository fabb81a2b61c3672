/*
 * Stand-in for the game client's MIDlet (Pixelfox): does only the host's part of the start.
 */
package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import mod.AutoSettings;

import unnamed.girlkun75girlkun75girlkun75k;

public class GameMidlet extends MIDlet
{
    public static GameMidlet girlkun75u;

    protected void startApp()
    {
        girlkun75u = this;
        Display.getDisplay(this).setCurrent(girlkun75girlkun75girlkun75k.girlkun757);
        AutoSettings.reset();
    }

    protected void pauseApp()
    {
    }

    protected void destroyApp(boolean unconditional)
    {
    }
}
