package mod;

public final class girlkun75n
{
    // Whether the mod is on; AutoSettings saves it first in the record
    public static boolean run;
}
