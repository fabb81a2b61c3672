/*
 * Drives the mod in a headless MIDP emulator. One test fills the AutoConfig form, cancels it,
 * applies it, saves it and reloads it, checking ModSettings after each step; three others run XMap
 * trips and searches against TileMap.mapID. The emulator starts once for the whole class, and the
 * tests share static state in ModSettings, TileMap and GameScreen, so each test sets the starting
 * map it relies on.
 */
package b.mod;

import static org.junit.Assert.*;

import b.GameScreen;
import b.TileMap;
import b.main.GameMidlet;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

public class Tomcat88Test {
   @BeforeClass
   public static void startGame() {
      // Starts the game midlet in-process with record stores held in memory, so saved settings
      // last only for the run.
      Headless.main(new String[]{"--appclassloader", "system", "--rms", "memory", "b.main.GameMidlet"});
   }

   private static void waitFor(BooleanSupplier done) throws InterruptedException {
      // Polls every 10 ms for at most 1000 tries, about ten seconds, and never fails on its own;
      // the asserts after each wait decide the outcome.
      for(int i = 0; i < 1000 && !done.getAsBoolean(); ++i) {
         Thread.sleep(10);
      }
   }

   @Test
   public void settingsAreSavedAppliedAndReadBackAtStart() throws Exception {
      AutoConfig config = AutoConfig.getInstance();
      Display display = Display.getDisplay(GameMidlet.instance);
      config.show();
      // show moves the display off the game screen, and the title can be read only once that has
      // happened.
      waitFor(() -> display.getCurrent() != GameScreen.instance);
      assertEquals("Tomcat88", display.getCurrent().getTitle());
      config.chatContent.setString("a,,b");
      config.chatDelay.setString("");
      config.beanOptions.setSelectedIndex(1, true);
      config.killLowerHp.setString("900");
      // Cancelling returns to the game screen without applying the form, which the delays[8] of 0
      // confirms.
      config.commandAction(new Command("Hủy", Command.EXIT, 1), display.getCurrent());
      waitFor(() -> display.getCurrent() == GameScreen.instance);
      assertSame(GameScreen.instance, display.getCurrent());
      assertEquals(0, ModSettings.delays[8]);

      ModSettings.huntedBosses.addElement("old");
      // After these calls the empty chat-delay field reads 7500, the attack speed is 600, "a,,b"
      // keeps its empty middle piece, and the boss added above is gone. Choice 1 of the bean
      // options sets beanFlags[2].
      config.applySettings();
      config.run();
      assertArrayEquals(new String[]{"a", "", "b"}, ModSettings.chatMessages);
      assertEquals("7500", config.chatDelay.getString());
      assertEquals(600, ModSettings.delays[7]);
      assertTrue(ModSettings.beanFlags[2]);
      assertEquals(900, ModSettings.killHpRange[1]);
      assertTrue(ModSettings.huntedBosses.isEmpty());

      // Zeroing the values before clears and initInstance shows that they come back from the saved
      // record.
      ModSettings.delays[8] = 0;
      ModSettings.chatMessages = null;
      ModSettings.killHpRange[1] = 0;
      AutoConfig.clears();
      AutoConfig.initInstance();
      assertEquals(7500, ModSettings.delays[8]);
      assertArrayEquals(new String[]{"a", "", "b"}, ModSettings.chatMessages);
      assertEquals(900, ModSettings.killHpRange[1]);
      assertEquals(1, ModSettings.ignoredItemIds.size());

      config = AutoConfig.getInstance();
      // saveCommand is private, so reflection fetches the form's own save command to pass to
      // commandAction.
      Field saveField = AutoConfig.class.getDeclaredField("saveCommand");
      saveField.setAccessible(true);
      Command save = (Command) saveField.get(config);
      config.show();
      waitFor(() -> display.getCurrent() != GameScreen.instance);
      Form form = (Form) display.getCurrent();
      // 7: pick-up type, 9: item ids not picked up
      ((ChoiceGroup) form.get(7)).setSelectedIndex(0, true);
      ((TextField) form.get(9)).setString("7,8");
      config.commandAction(save, form);
      ((TextField) form.get(9)).setString("8");
      // Saving "7,8" and then "8" leaves only 8, so the ignored-item list is rebuilt from the
      // field on each save.
      config.commandAction(save, form);
      assertTrue(ModSettings.pickupInPlace);
      assertEquals("[8]", ModSettings.ignoredItemIds.toString());
      // A dash is not a number, so this save returns to the game screen and shows the
      // invalid-number notice.
      config.killUpperHp.setString("-");
      config.commandAction(save, form);
      waitFor(() -> display.getCurrent() == GameScreen.instance);
      assertSame(GameScreen.instance, display.getCurrent());
      assertEquals("Số không hợp lệ, chưa lưu cài đặt", GameScreen.info);
   }

   @Test
   public void xMapWalksToTheChosenMap() throws InterruptedException {
      XMap xMap = new XMap();
      xMap.useNpc = true;
      TileMap.mapID = 0;
      xMap.start(5);
      // The first trip may take the NPC link from 0 to 5; the second, with gates only, goes from 5
      // through 4 to 3.
      waitFor(() -> TileMap.mapID == 5 && !XMap.isRunning(xMap));
      assertEquals(5, TileMap.mapID);
      xMap.useNpc = false;
      xMap.start(3);
      waitFor(() -> TileMap.mapID == 3 && !XMap.isRunning(xMap));
      assertEquals(3, TileMap.mapID);
      assertTrue(GameScreen.info.startsWith("XMap by "));
   }

   @Test
   public void routesTakeTheFewestStepsAndNpcLinksOnlyWhenAllowed() {
      XMap xMap = new XMap();
      assertTrue(xMap.findPath(0, 5));
      // With gates only, 0 to 5 takes five steps, and the step leaving map 2 is at index 2.
      assertEquals("[0,1,-1, 1,2,-1, 2,3,-1, 3,4,-1, 4,5,-1]", XMap.getPath(xMap).toString());
      assertEquals(2, XMap.indexOfMap(xMap, 2));
      xMap.useNpc = true;
      assertTrue(xMap.findPath(1, 5));
      // With NPC links, 1 to 5 goes back to 0 and takes NPC 24, which is two steps instead of
      // four.
      assertEquals("[1,0,-1, 0,5,24]", XMap.getPath(xMap).toString());
      assertTrue(xMap.findPath(4, 4));
      assertTrue(XMap.getPath(xMap).isEmpty());
      // No link reaches map 8, so the search fails and shows the no-route notice.
      assertFalse(xMap.findPath(0, 8));
      assertEquals("Không tìm thấy đường đến map 8", GameScreen.info);
   }

   @Test
   public void aTripEndsWithTheErrorWhenThePlayerLeavesTheRoute() throws InterruptedException {
      ByteArrayOutputStream shown = new ByteArrayOutputStream();
      PrintStream out = System.out;
      // Output is captured so that the -1 printed during the trip can be checked.
      System.setOut(new PrintStream(shown, true));
      XMap xMap = new XMap();
      TileMap.mapID = 0;
      xMap.start(3);
      waitFor(() -> TileMap.mapID == 1);
      // Once the trip has reached map 1, the player is moved to map 8, which no step leaves; the
      // trip must then end, and the captured output must contain -1.
      TileMap.mapID = 8;
      waitFor(() -> !XMap.isRunning(xMap));
      System.setOut(out);
      assertEquals(8, TileMap.mapID);
      assertFalse(XMap.isRunning(xMap));
      assertTrue(shown.toString().contains("-1"));
   }
}
