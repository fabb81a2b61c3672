/*
 * Stand-in for the game client's map (Mochi88): girlkun75girlkun75r is the current map id, and
 * the game grants each move at once.
 */
package c;

public class girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75g {
    public static int girlkun75girlkun75r;

    public static void changeMap(int mapId) {
        girlkun75girlkun75r = mapId;
        girlkun75girlkun75girlkun75k.addInfo("Qua cổng đến map " + mapId);
    }

    public static void npcTeleport(int npcId, int mapId) {
        girlkun75girlkun75r = mapId;
        girlkun75girlkun75girlkun75k.addInfo("NPC " + npcId + " đưa đến map " + mapId);
    }
}
