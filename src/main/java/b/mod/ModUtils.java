/*
 * Shared helpers for the mod: a split that keeps empty pieces, adding to or clearing a Vector with
 * an optional on-screen notice, showing a notice through GameScreen.addInfo, and a sleep that
 * ignores interruption.
 */
package b.mod;

import b.GameScreen;

import java.util.Vector;

public final class ModUtils {
   // The pieces between separators, empty pieces kept
   public static String[] split(String text, String separator) {
      Vector pieces = new Vector();
      int start = 0;

      // Each match adds the text before it and moves past the separator; for "a,,b" with "," this
      // yields "a" and then "" before the loop ends.
      for(int end; (end = text.indexOf(separator, start)) >= 0; start = end + separator.length()) {
         pieces.addElement(text.substring(start, end));
      }

      // The tail after the last match is always added, so text with no separator gives one piece
      // and a trailing separator gives a trailing empty piece.
      pieces.addElement(text.substring(start));
      String[] result = new String[pieces.size()];
      pieces.copyInto(result);
      return result;
   }

   public static void addItem(Vector vector, String item, boolean notify) {
      // contains compares with equals, so an equal string is skipped and no notice is shown.
      if (!vector.contains(item)) {
         vector.addElement(item);
         if (notify) {
            showMessage("Đã thêm " + item);
         }
      }

   }

   public static void clear(Vector vector, boolean notify) {
      vector.removeAllElements();
      if (notify) {
         showMessage("Đã xóa danh sách");
      }

   }

   public static void showMessage(String text) {
      GameScreen.addInfo(text);
   }

   public static void sleep(long millis) {
      try {
         // An interruption ends the sleep early and is dropped, so the caller carries on without
         // knowing.
         Thread.sleep(millis);
      } catch (InterruptedException e) {
      }

   }
}
