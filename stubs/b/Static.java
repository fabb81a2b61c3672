/*
 * Stand-in for the game client's class registry (Tomcat88): the mod's classes register here.
 */
package b;

public class Static {
   public static void regClass(int id) {
   }
}
