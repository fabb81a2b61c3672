/*
 * Stand-in for the game client's game screen (Pixelfox): draws the current map and the last
 * message, counts frames in girlkun75girlkun75girlkun75l, and hands the mod's keys on:
 * * settings, 0-9 XMap, # NPC links.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import mod.AutoSettings;
import mod.girlkun75girlkun75girlkun75g;

/**
 * Each key goes to this screen's own XMap: # toggles its NPC flag, letting later route searches
 * take the NPC link between maps 0 and 5.
 */
public class girlkun75girlkun75girlkun75k extends Canvas
{
    public static girlkun75girlkun75girlkun75k girlkun757 = new girlkun75girlkun75girlkun75k();
    public static int girlkun75girlkun75girlkun75l;
    public static String info = "";
    private final girlkun75girlkun75girlkun75g xMap = new girlkun75girlkun75girlkun75g();

    public static void addInfo(String text)
    {
        info = text;
        System.out.println(text);
        girlkun757.repaint();
    }

    protected void paint(Graphics g)
    {
        girlkun75girlkun75girlkun75l++;
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0xFFFFFF);
        g.drawString("Map " + girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75g.girlkun75girlkun75r, 2, 2, Graphics.TOP | Graphics.LEFT);
        g.drawString(info, 2, 22, Graphics.TOP | Graphics.LEFT);
    }

    protected void keyPressed(int keyCode)
    {
        if(keyCode == KEY_STAR)
        {
            AutoSettings.getInstance().show();
        } else
        if(keyCode == KEY_POUND)
        {
            xMap.girlkun75r = !xMap.girlkun75r;
            addInfo(xMap.girlkun75r ? "XMap: đi cả bằng NPC" : "XMap: chỉ đi qua cổng");
        } else
        if(keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9)
        {
            xMap.start(keyCode - KEY_NUM0);
        }
    }
}
