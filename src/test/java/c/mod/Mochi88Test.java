/*
 * Runs the game in a headless MIDP emulator and checks the mod by its effects. One test fills the
 * form from girlkun75girlkun75girlkun755.girlkun75r(), cancels it, applies it, saves it and
 * reloads it, reading the results from the static fields of girlkun75girlkun75k. Three tests drive
 * girlkun75girlkun75girlkun75g and watch the static map id girlkun75girlkun75r. The emulator
 * starts once for the class, and the tests share static game and settings state, so each test sets
 * the starting map it relies on.
 */
package c.mod;

import static org.junit.Assert.*;

import c.girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75g;
import c.girlkun75girlkun75girlkun75k;
import c.main.GameMidlet;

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

public class Mochi88Test {
    @BeforeClass
    public static void startGame() {
        // Starts the game midlet in-process with record stores in memory, so saved settings last
        // only for the run.
        Headless.main(new String[]{"--appclassloader", "system", "--rms", "memory", "c.main.GameMidlet"});
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms for at most 1000 tries, about ten seconds, and returns without
        // failing; only the asserts after a wait can fail the test.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void settingsAreSavedAppliedAndReadBackAtStart() throws Exception {
        girlkun75girlkun75girlkun755 config = girlkun75girlkun75girlkun755.girlkun75r();
        Display display = Display.getDisplay(GameMidlet.girlkun75u);
        config.girlkun75k();
        // girlkun75k() moves the display off the game screen, and the title is read only after
        // that happens.
        waitFor(() -> display.getCurrent() != girlkun75girlkun75girlkun75k.girlkun757);
        assertEquals("Mochi88", display.getCurrent().getTitle());
        config.run.setString("a,,b");
        config.girlkun75i.setString("");
        config.girlkun75r.setSelectedIndex(1, true);
        config.girlkun75n_2.setString("900");
        // Cancelling returns to the game screen and applies nothing, so slot 8 of girlkun75l_2 is
        // still 0.
        config.commandAction(new Command("Hủy", Command.EXIT, 1), display.getCurrent());
        waitFor(() -> display.getCurrent() == girlkun75girlkun75girlkun75k.girlkun757);
        assertSame(girlkun75girlkun75girlkun75k.girlkun757, display.getCurrent());
        assertEquals(0, girlkun75girlkun75k.girlkun75l_2[8]);

        girlkun75girlkun75k.girlkun75girlkun75i.addElement("old");
        // After girlkun75i() and run(), the empty field girlkun75i reads 7500 and slot 7 holds
        // 600.
        config.girlkun75i();
        config.run();
        // The empty middle piece of "a,,b" is kept.
        assertArrayEquals(new String[]{"a", "", "b"}, girlkun75girlkun75k.girlkun75girlkun75u);
        assertEquals("7500", config.girlkun75i.getString());
        assertEquals(600, girlkun75girlkun75k.girlkun75l_2[7]);
        // Selecting choice 1 sets flag 2, so each choice index maps to that index plus one.
        assertTrue(girlkun75girlkun75k.girlkun75i[2]);
        // The "900" typed into girlkun75n_2 ends up in slot 1 of the kill HP range, and the boss
        // added earlier is gone.
        assertEquals(900, girlkun75girlkun75k.girlkun75girlkun75girlkun75girlkun75u[1]);
        assertTrue(girlkun75girlkun75k.girlkun75girlkun75i.isEmpty());

        // The values are zeroed or cleared before clears() and cinitclone(), so the asserts that
        // follow prove they were read back from the saved record.
        girlkun75girlkun75k.girlkun75l_2[8] = 0;
        girlkun75girlkun75k.girlkun75girlkun75u = null;
        girlkun75girlkun75k.girlkun75girlkun75girlkun75girlkun75u[1] = 0;
        girlkun75girlkun75girlkun755.clears();
        girlkun75girlkun75girlkun755.cinitclone();
        assertEquals(7500, girlkun75girlkun75k.girlkun75l_2[8]);
        assertArrayEquals(new String[]{"a", "", "b"}, girlkun75girlkun75k.girlkun75girlkun75u);
        assertEquals(900, girlkun75girlkun75k.girlkun75girlkun75girlkun75girlkun75u[1]);
        // After the reload, exactly one entry is in girlkun755_2.
        assertEquals(1, girlkun75girlkun75k.girlkun755_2.size());

        config = girlkun75girlkun75girlkun755.girlkun75r();
        // saveCommand is private, so reflection fetches the form's save command to pass to
        // commandAction.
        Field saveField = girlkun75girlkun75girlkun755.class.getDeclaredField("saveCommand");
        saveField.setAccessible(true);
        Command save = (Command) saveField.get(config);
        config.girlkun75k();
        waitFor(() -> display.getCurrent() != girlkun75girlkun75girlkun75k.girlkun757);
        Form form = (Form) display.getCurrent();
        // 7: pick-up type, 9: item ids not picked up
        ((ChoiceGroup) form.get(7)).setSelectedIndex(0, true);
        ((TextField) form.get(9)).setString("7,8");
        config.commandAction(save, form);
        ((TextField) form.get(9)).setString("8");
        // Saving "7,8" and then "8" leaves only 8, so the list is rebuilt from the field on each
        // save; choice 0 of field 7 sets girlkun75u_2.
        config.commandAction(save, form);
        assertTrue(girlkun75girlkun75k.girlkun75u_2);
        assertEquals("[8]", girlkun75girlkun75k.girlkun755_2.toString());
        // A dash is not a number, so this save returns to the game screen and shows the
        // invalid-number notice.
        config.girlkun75u.setString("-");
        config.commandAction(save, form);
        waitFor(() -> display.getCurrent() == girlkun75girlkun75girlkun75k.girlkun757);
        assertSame(girlkun75girlkun75girlkun75k.girlkun757, display.getCurrent());
        assertEquals("Số không hợp lệ, chưa lưu cài đặt", girlkun75girlkun75girlkun75k.info);
    }

    @Test
    public void xMapWalksToTheChosenMap() throws InterruptedException {
        girlkun75girlkun75girlkun75g xMap = new girlkun75girlkun75girlkun75g();
        xMap.girlkun75r = true;
        // Gives the first trip NPC links, so it may go from 0 to 5 in a single step.
        girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75g.girlkun75girlkun75r = 0;
        xMap.start(5);
        // Waits until the player is on map 5 and the running flag read by run(xMap) is false.
        waitFor(() -> girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75g.girlkun75girlkun75r == 5 && !girlkun75girlkun75girlkun75g.run(xMap));
        assertEquals(5, girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75g.girlkun75girlkun75r);
        xMap.girlkun75r = false;
        // With gates only, this trip goes from 5 through 4 to 3.
        xMap.start(3);
        waitFor(() -> girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75g.girlkun75girlkun75r == 3 && !girlkun75girlkun75girlkun75g.run(xMap));
        assertEquals(3, girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75g.girlkun75girlkun75r);
        // The last notice shown during the trips starts with "XMap by ".
        assertTrue(girlkun75girlkun75girlkun75k.info.startsWith("XMap by "));
    }

    @Test
    public void routesTakeTheFewestStepsAndNpcLinksOnlyWhenAllowed() {
        girlkun75girlkun75girlkun75g xMap = new girlkun75girlkun75girlkun75g();
        assertTrue(xMap.run(0, 5));
        // With gates only, 0 to 5 takes five steps, and run(xMap, 2) finds the step leaving map 2
        // at index 2.
        assertEquals("[0,1,-1, 1,2,-1, 2,3,-1, 3,4,-1, 4,5,-1]", girlkun75girlkun75girlkun75g.girlkun75i(xMap).toString());
        assertEquals(2, girlkun75girlkun75girlkun75g.run(xMap, 2));
        xMap.girlkun75r = true;
        assertTrue(xMap.run(1, 5));
        // With NPC links, 1 to 5 goes back to 0 and takes NPC 24, which is two steps instead of
        // four; 4 to 4 succeeds with an empty path.
        assertEquals("[1,0,-1, 0,5,24]", girlkun75girlkun75girlkun75g.girlkun75i(xMap).toString());
        assertTrue(xMap.run(4, 4));
        assertTrue(girlkun75girlkun75girlkun75g.girlkun75i(xMap).isEmpty());
        // No link reaches map 8, so the search returns false and shows the no-route notice.
        assertFalse(xMap.run(0, 8));
        assertEquals("Không tìm thấy đường đến map 8", girlkun75girlkun75girlkun75k.info);
    }

    @Test
    public void aTripEndsWithTheErrorWhenThePlayerLeavesTheRoute() throws InterruptedException {
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // Output is captured so that the -1 printed during the trip can be checked.
        System.setOut(new PrintStream(shown, true));
        girlkun75girlkun75girlkun75g xMap = new girlkun75girlkun75girlkun75g();
        girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75g.girlkun75girlkun75r = 0;
        xMap.start(3);
        waitFor(() -> girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75g.girlkun75girlkun75r == 1);
        // Once the trip has reached map 1, the player is moved to map 8, which no step leaves; the
        // trip must then end.
        girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75g.girlkun75girlkun75r = 8;
        waitFor(() -> !girlkun75girlkun75girlkun75g.run(xMap));
        System.setOut(out);
        assertEquals(8, girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75g.girlkun75girlkun75r);
        assertFalse(girlkun75girlkun75girlkun75g.run(xMap));
        // The trip must have printed -1 and cleared its running flag.
        assertTrue(shown.toString().contains("-1"));
    }
}
