package c.mod;

import c.girlkun75girlkun75girlkun75k;

import java.util.Vector;

public final class girlkun75girlkun75girlkun75n {

    /**
     * Splits the text at each separator; the pieces between separators, empty pieces kept.
     */
    public static String[] run(String text, String separator) {
        Vector pieces = new Vector();
        int start = 0;
        for (int end; (end = text.indexOf(separator, start)) >= 0; start = end + separator.length()) {
            pieces.addElement(text.substring(start, end));
        }
        pieces.addElement(text.substring(start));
        String[] result = new String[pieces.size()];
        pieces.copyInto(result);
        return result;
    }

    /**
     * Adds the item unless the vector holds it already.
     */
    public static void run(Vector vector, String item, boolean notify) {
        if (!vector.contains(item)) {
            vector.addElement(item);
            if (notify) {
                run("Đã thêm " + item);
            }
        }
    }

    /**
     * Empties the vector.
     */
    public static void run(Vector vector, boolean notify) {
        vector.removeAllElements();
        if (notify) {
            run("Đã xóa danh sách");
        }
    }

    /**
     * Shows the text on the game screen.
     */
    public static void run(String text) {
        girlkun75girlkun75girlkun75k.addInfo(text);
    }

    /**
     * Sleeps for the given milliseconds.
     */
    public static void girlkun75i(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException ex) {
        }
    }
}
