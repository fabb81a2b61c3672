package b.mod;

public final class ModState {
   // Whether the mod is on; AutoConfig saves it first in the record
   public static boolean enabled;
}
