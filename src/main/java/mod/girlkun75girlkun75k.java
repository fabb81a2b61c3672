package mod;

import java.util.Vector;

// The settings that AutoSettings.applySettings takes from the form
public final class girlkun75girlkun75k
{
    // Chat lines
    public static String girlkun75girlkun75u[] = new String[0];
    // Slot 7 attack speed, slot 8 chat delay
    public static long girlkun75l_2[] = new long[9];
    // Pick up in place
    public static boolean girlkun75u_2;
    // Pick-up range
    public static int girlkun75n;
    // [1] ask for beans, [2] give beans, [3] harvest beans
    public static boolean girlkun75i[] = new boolean[4];
    // Character that gets the beans
    public static String girlkun75girlkun75girlkun75girlkun757;
    // Disciple power limit
    public static long girlkun75girlkun75n;
    // HP check threshold
    public static int girlkun75girlkun75girlkun75g_2;
    // Bean thresholds: [0] HP, [1] KI
    public static int girlkun75girlkun75girlkun75girlkun755[] = new int[2];
    // Kill types
    public static boolean girlkun75girlkun75girlkun75girlkun75k[] = new boolean[3];
    // Kill HP range: [0] above, [1] below
    public static int girlkun75girlkun75girlkun75girlkun75u[] = new int[2];
    // Item ids not picked up
    public static Vector girlkun755_2 = new Vector();
    // Hunted bosses
    public static Vector girlkun75girlkun75i = new Vector();
}
