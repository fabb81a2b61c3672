/*
 * Runs in the background to move toward targetId. If the first owner.run check passes, it sets a
 * flag on the owner and keeps stepping until girlkun75girlkun75r equals targetId or run(owner)
 * returns false. Each step takes a string from the owner's vector and hands it to one of two
 * methods, chosen by owner.girlkun75r. An exception ends the loop early. At the end it shows one
 * of three fixed messages and clears the flag.
 */
package mod;

import unnamed.girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75g;

public final class AutoWorker implements Runnable
{
    AutoWorker(girlkun75girlkun75girlkun75g owner, int targetId)
    {
        this.owner = owner;
        this.targetId = targetId;
    }

    public final void run()
    {
        // If this check fails, nothing else runs and the owner's flag is never set.
        if(owner.run(girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75g.girlkun75girlkun75r, targetId))
        {
            girlkun75girlkun75girlkun75g.run(owner, true);
            // Retry once a second until the target is reached or the owner stops
            for(; girlkun75girlkun75girlkun75g.run(owner) && girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75g.girlkun75girlkun75r != targetId; girlkun75girlkun75girlkun75n.girlkun75i(1000))
            {
                try
                {
                    // The loop condition is checked before the first step, so if the target is
                    // already reached, no step runs.
                    if(owner.girlkun75r)
                    {
                        girlkun75girlkun75girlkun75g.run(owner, (String)girlkun75girlkun75girlkun75g.girlkun75i(owner).elementAt(girlkun75girlkun75girlkun75g.run(owner, girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75g.girlkun75girlkun75r)));
                    } else
                    {
                        girlkun75girlkun75girlkun75g.girlkun75i(owner, (String)girlkun75girlkun75girlkun75g.girlkun75i(owner).elementAt(girlkun75girlkun75girlkun75g.run(owner, girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75g.girlkun75girlkun75r)));
                    }
                }
                catch(Exception ex)
                {
                    // Shows the exception message and leaves the loop; the closing message and the
                    // reset of the flag still follow.
                    girlkun75girlkun75girlkun75n.run(ex.getMessage());
                    break;
                }
            }

            // The %3 test comes first: 9 gives the first message, 4 the second, and 5 the third.
            if(unnamed.girlkun75girlkun75girlkun75k.girlkun75girlkun75girlkun75l % 3 == 0)
            {
                girlkun75girlkun75girlkun75n.run("XMap by Nguyễn Văn Tèo!");
            } else if(unnamed.girlkun75girlkun75girlkun75k.girlkun75girlkun75girlkun75l % 2 == 0)
            {
                girlkun75girlkun75girlkun75n.run("XMap by Pixelfox!");
            } else
            {
                girlkun75girlkun75girlkun75n.run("XMap by Tèo Còi!");
            }
            // Clears the flag set at the start; this also runs after a loop that ended with an
            // exception.
            girlkun75girlkun75girlkun75g.run(owner, false);
        }
    }

    private girlkun75girlkun75girlkun75g owner;
    private final int targetId;
}
