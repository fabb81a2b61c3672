package b.mod;

import java.util.Vector;

// The settings that AutoConfig.applySettings takes from the form
public final class ModSettings {
   public static String[] chatMessages = new String[0];
   // [7] attack speed, [8] chat delay
   public static long[] delays = new long[9];
   public static boolean pickupInPlace;
   public static int pickupRange;
   // [1] ask for beans, [2] give beans, [3] harvest beans
   public static boolean[] beanFlags = new boolean[4];
   public static String beanTarget;
   public static long disciplePowerLimit;
   public static int hpCheckThreshold;
   // [0] HP, [1] KI
   public static int[] beanThresholds = new int[2];
   public static boolean[] killTypes = new boolean[3];
   public static int[] killHpRange = new int[2];
   public static Vector ignoredItemIds = new Vector();
   public static Vector huntedBosses = new Vector();
}
