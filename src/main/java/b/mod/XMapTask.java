/*
 * Moves the player to a target map on a background thread. It asks XMap for a path from the
 * current map and marks XMap as running. Then it takes one step per second through an NPC or a
 * gate until the current map matches, XMap is stopped, or a step throws. If no path is found it
 * returns without changing the running flag.
 */
package b.mod;

import b.GameScreen;
import b.TileMap;

public final class XMapTask implements Runnable {
   private XMap target;
   private final int mapId;

   XMapTask(XMap xMap, int mapId) {
      this.target = xMap;
      this.mapId = mapId;
   }

   public final void run() {
      if (this.target.findPath(TileMap.mapID, this.mapId)) {
         XMap.setRunning(this.target, true);

         // Move one map along the path per step until the destination is reached or XMap is stopped
         while(XMap.isRunning(this.target) && TileMap.mapID != this.mapId) {
            try {
               if (this.target.useNpc) {
                  XMap.goViaNpc(this.target, (String)XMap.getPath(this.target).elementAt(XMap.indexOfMap(this.target, TileMap.mapID)));
               } else {
                  XMap.goViaGate(this.target, (String)XMap.getPath(this.target).elementAt(XMap.indexOfMap(this.target, TileMap.mapID)));
               }
            } catch (Exception e) {
               ModUtils.showMessage(e.getMessage());
               break;
            }

            ModUtils.sleep(1000);
         }

         // Picks one of three messages from frameCount: multiples of 3 give the first, other even
         // values the second, and the rest the third; for example 4 gives the second.
         if (GameScreen.frameCount % 3 == 0) {
            ModUtils.showMessage("XMap by Phạm Văn Bình!");
         } else if (GameScreen.frameCount % 2 == 0) {
            ModUtils.showMessage("XMap by Tomcat88!");
         } else {
            ModUtils.showMessage("XMap by Tèo Mập!");
         }

         XMap.setRunning(this.target, false);
      }

   }
}
