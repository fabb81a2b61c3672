/*
 * Stand-in for the game client's MIDlet (Tomcat88): does only the host's part of the start.
 */
package b.main;

import b.GameScreen;
import b.mod.AutoConfig;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet {
   public static GameMidlet instance;

   protected void startApp() {
      instance = this;
      Display.getDisplay(this).setCurrent(GameScreen.instance);
      AutoConfig.preload();
   }

   protected void pauseApp() {
   }

   protected void destroyApp(boolean unconditional) {
   }
}
