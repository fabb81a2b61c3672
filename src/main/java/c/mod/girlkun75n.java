package c.mod;

public final class girlkun75n {
    // Whether the mod is on; the settings form saves it first in the record
    public static boolean run;
}
