/*
 * Stand-in for the game client's map (Tomcat88): the game grants each move at once.
 */
package b;

public class TileMap {
   public static int mapID;

   public static void changeMap(int mapId) {
      mapID = mapId;
      GameScreen.addInfo("Qua cổng đến map " + mapId);
   }

   public static void npcTeleport(int npcId, int mapId) {
      mapID = mapId;
      GameScreen.addInfo("NPC " + npcId + " đưa đến map " + mapId);
   }
}
