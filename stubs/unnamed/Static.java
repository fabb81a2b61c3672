/*
 * Stand-in for the game client's class registry (Pixelfox): the mod's classes register here.
 */
package unnamed;

public class Static
{
    public static void regClass(int id)
    {
    }
}
