/*
 * Stand-in for the game client's class registry (Mochi88): the mod's classes register here.
 */
package c;

public class Static {
    public static void regClass(int id) {
    }
}
