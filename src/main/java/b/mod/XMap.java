/*
 * Finds a route with the fewest steps between map ids over the fixed LINKS table and lets a
 * background trip walk it. findPath fills path with "from,to,npc" steps in route order; the
 * package-level static helpers give the trip task the running flag, the path, the index of the
 * step leaving a given map, and a way to take a step by gate or by NPC through TileMap. start
 * launches an XMapTask thread only while running is false.
 */
package b.mod;

import b.TileMap;

import java.util.Hashtable;
import java.util.Vector;

public final class XMap {
   // Links between maps: from, to, and the NPC that carries the player there (-1 for a gate)
   private static final int[][] LINKS = new int[][]{{0, 1, -1}, {1, 0, -1}, {1, 2, -1}, {2, 1, -1}, {2, 3, -1}, {3, 2, -1}, {3, 4, -1}, {4, 3, -1}, {4, 5, -1}, {5, 4, -1}, {2, 6, -1}, {6, 2, -1}, {6, 7, -1}, {7, 6, -1}, {0, 5, 24}, {5, 0, 24}};
   public boolean useNpc;
   private boolean running;
   // One step a link, "from,to,npc", in route order
   private final Vector path = new Vector();

   // Breadth-first search for the route with the fewest steps
   public final boolean findPath(int from, int to) {
      this.path.removeAllElements();
      Hashtable reachedBy = new Hashtable();
      Vector queue = new Vector();
      queue.addElement(new Integer(from));
      // The value stored for the start is never followed, because the walk back stops on reaching
      // from.
      reachedBy.put(new Integer(from), LINKS[0]); // marks the start as reached

      // The search stops once the target is reached. From 0 to 5 with gates only, the maps are
      // reached in the order 1, 2, 3, 4, 5, giving five steps. With useNpc, the {0,5,24} link
      // reaches 5 directly.
      for(int q = 0; q < queue.size() && !reachedBy.containsKey(new Integer(to)); ++q) {
         int map = ((Integer)queue.elementAt(q)).intValue();

         for(int i = 0; i < LINKS.length; ++i) {
            Integer next = new Integer(LINKS[i][1]);
            // Each map keeps only the first link that reaches it, which in breadth-first order
            // lies on a route with the fewest steps; NPC links, those with a third value other
            // than -1, count only when useNpc is set.
            if (LINKS[i][0] == map && (this.useNpc || LINKS[i][2] == -1) && !reachedBy.containsKey(next)) {
               reachedBy.put(next, LINKS[i]);
               queue.addElement(next);
            }
         }
      }

      if (!reachedBy.containsKey(new Integer(to))) {
         ModUtils.showMessage("Không tìm thấy đường đến map " + to);
         return false;
      }

      // Walks back from the target through the stored links and inserts each one at the front, so
      // the path reads from start to target; when from equals to, the path stays empty.
      for(int map = to; map != from; ) {
         int[] link = (int[])reachedBy.get(new Integer(map));
         this.path.insertElementAt(link[0] + "," + link[1] + "," + link[2], 0);
         map = link[0];
      }

      return true;
   }

   static void setRunning(XMap xMap, boolean running) {
      xMap.running = running;
   }

   static boolean isRunning(XMap xMap) {
      return xMap.running;
   }

   static Vector getPath(XMap xMap) {
      return xMap.path;
   }

   // Index of the step that leaves the map, -1 if none
   static int indexOfMap(XMap xMap, int mapId) {
      for(int i = 0; i < xMap.path.size(); ++i) {
         // Compares each step's first field, the map it leaves from.
         if (Integer.parseInt(ModUtils.split((String)xMap.path.elementAt(i), ",")[0]) == mapId) {
            return i;
         }
      }

      return -1;
   }

   static void goViaGate(XMap xMap, String step) {
      TileMap.changeMap(Integer.parseInt(ModUtils.split(step, ",")[1]));
   }

   static void goViaNpc(XMap xMap, String step) {
      String[] link = ModUtils.split(step, ",");
      int npc = Integer.parseInt(link[2]);
      // A third value of -1 marks a gate link.
      if (npc == -1) {
         goViaGate(xMap, step);
      } else {
         TileMap.npcTeleport(npc, Integer.parseInt(link[1]));
      }

   }

   public final void start(int mapId) {
      // Does nothing while running is set; the new thread gets this instance and the target map.
      if (!this.running) {
         (new Thread(new XMapTask(this, mapId))).start();
      }

   }
}
