/*
 * XMap: finds the route between two maps in the mod's link table and moves the player along it
 * with girlkun75girlkun75girlkun75girlkun75i.
 */
package c.mod;

import c.girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75g;

import java.util.Hashtable;
import java.util.Vector;

public final class girlkun75girlkun75girlkun75g {

    /**
     * Links between maps: from, to, and the NPC that carries the player there (-1 for a gate).
     */
    private static final int[][] LINKS = {{0, 1, -1}, {1, 0, -1}, {1, 2, -1}, {2, 1, -1}, {2, 3, -1}, {3, 2, -1},
            {3, 4, -1}, {4, 3, -1}, {4, 5, -1}, {5, 4, -1}, {2, 6, -1}, {6, 2, -1}, {6, 7, -1}, {7, 6, -1},
            {0, 5, 24}, {5, 0, 24}};

    /**
     * When set, routes may use NPC links too.
     */
    public boolean girlkun75r;
    private boolean running;
    /**
     * One step a link, "from,to,npc", in route order.
     */
    private final Vector path = new Vector();

    /**
     * Breadth-first search for the route with the fewest steps; fills the path.
     */
    public final boolean run(int from, int to) {
        path.removeAllElements();
        Hashtable reachedBy = new Hashtable();
        Vector queue = new Vector();
        queue.addElement(new Integer(from));
        reachedBy.put(new Integer(from), LINKS[0]); // marks the start as reached
        for (int q = 0; q < queue.size() && !reachedBy.containsKey(new Integer(to)); q++) {
            int map = ((Integer) queue.elementAt(q)).intValue();
            for (int i = 0; i < LINKS.length; i++) {
                Integer next = new Integer(LINKS[i][1]);
                if (LINKS[i][0] == map && (girlkun75r || LINKS[i][2] == -1) && !reachedBy.containsKey(next)) {
                    reachedBy.put(next, LINKS[i]);
                    queue.addElement(next);
                }
            }
        }
        if (!reachedBy.containsKey(new Integer(to))) {
            girlkun75girlkun75girlkun75n.run("Không tìm thấy đường đến map " + to);
            return false;
        }
        for (int map = to; map != from; ) {
            int[] link = (int[]) reachedBy.get(new Integer(map));
            path.insertElementAt(link[0] + "," + link[1] + "," + link[2], 0);
            map = link[0];
        }
        return true;
    }

    static void run(girlkun75girlkun75girlkun75g xMap, boolean running) {
        xMap.running = running;
    }

    static boolean run(girlkun75girlkun75girlkun75g xMap) {
        return xMap.running;
    }

    static Vector girlkun75i(girlkun75girlkun75girlkun75g xMap) {
        return xMap.path;
    }

    /**
     * Index of the step that leaves the map, -1 if none.
     */
    static int run(girlkun75girlkun75girlkun75g xMap, int mapId) {
        for (int i = 0; i < xMap.path.size(); i++) {
            if (Integer.parseInt(girlkun75girlkun75girlkun75n.run((String) xMap.path.elementAt(i), ",")[0]) == mapId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Takes the player through the gate to the step's map.
     */
    static void girlkun75i(girlkun75girlkun75girlkun75g xMap, String step) {
        girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75g.changeMap(Integer.parseInt(girlkun75girlkun75girlkun75n.run(step, ",")[1]));
    }

    /**
     * The step's NPC carries the player to its map; a step with no NPC goes through the gate.
     */
    static void run(girlkun75girlkun75girlkun75g xMap, String step) {
        String[] link = girlkun75girlkun75girlkun75n.run(step, ",");
        int npc = Integer.parseInt(link[2]);
        if (npc == -1) {
            girlkun75i(xMap, step);
        } else {
            girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75g.npcTeleport(npc, Integer.parseInt(link[1]));
        }
    }

    /**
     * Runs a trip to the map on a new thread, unless a trip is running.
     */
    public final void start(int mapId) {
        if (!running) {
            new Thread(new girlkun75girlkun75girlkun75girlkun75i(this, mapId)).start();
        }
    }
}
