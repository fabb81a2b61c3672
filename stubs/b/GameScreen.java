/*
 * Stand-in for the game client's game screen (Tomcat88): draws the current map and the last
 * message, counts frames, and hands the mod's keys on: * settings, 0-9 XMap, # NPC links.
 */
package b;

import b.mod.AutoConfig;
import b.mod.XMap;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class GameScreen extends Canvas {
   public static GameScreen instance = new GameScreen();
   public static int frameCount;
   public static String info = "";
   private final XMap xMap = new XMap();

   public static void addInfo(String text) {
      info = text;
      System.out.println(text);
      instance.repaint();
   }

   protected void paint(Graphics g) {
      ++frameCount;
      g.setColor(0);
      g.fillRect(0, 0, this.getWidth(), this.getHeight());
      g.setColor(0xFFFFFF);
      g.drawString("Map " + TileMap.mapID, 2, 2, Graphics.TOP | Graphics.LEFT);
      g.drawString(info, 2, 22, Graphics.TOP | Graphics.LEFT);
   }

   protected void keyPressed(int keyCode) {
      if (keyCode == KEY_STAR) {
         AutoConfig.getInstance().show();
      } else if (keyCode == KEY_POUND) {
         this.xMap.useNpc = !this.xMap.useNpc;
         addInfo(this.xMap.useNpc ? "XMap: đi cả bằng NPC" : "XMap: chỉ đi qua cổng");
      } else if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
         this.xMap.start(keyCode - KEY_NUM0);
      }
   }
}
