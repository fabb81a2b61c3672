/*
 * Moves along a route toward a target id on a background thread. If owner.run(current, target)
 * succeeds, it sets the owner's flag, then each second takes an element from the owner's vector
 * and passes it to one of two static methods. It stops when the flag drops, when the current id
 * equals target, or on an error. Afterwards it passes one of three fixed strings to
 * girlkun75girlkun75girlkun75n.run and clears the flag.
 */
package c.mod;

import c.girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75g;

public final class girlkun75girlkun75girlkun75girlkun75i implements Runnable {

    private girlkun75girlkun75girlkun75g owner;
    private final int target;

    girlkun75girlkun75girlkun75girlkun75i(girlkun75girlkun75girlkun75g owner, int target) {
        this.owner = owner;
        this.target = target;
    }

    public final void run() {
        if (owner.run(girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75g.girlkun75girlkun75r, target)) {
            // The loop condition reads this flag through run(owner), so clearing it from elsewhere
            // ends the loop after the current step.
            girlkun75girlkun75girlkun75g.run(owner, true);

            // Step along the route once per second until stopped or the target is reached
            while (girlkun75girlkun75girlkun75g.run(owner)
                    && girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75g.girlkun75girlkun75r != target) {
                try {
                    // owner.girlkun75r decides which static method receives the next route
                    // element.
                    if (owner.girlkun75r) {
                        // The element index comes from run(owner, current id); a bad index or any
                        // other error passes its message on and leaves the loop.
                        girlkun75girlkun75girlkun75g.run(owner, (String) girlkun75girlkun75girlkun75g.girlkun75i(owner)
                                .elementAt(girlkun75girlkun75girlkun75g.run(owner,
                                girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75g.girlkun75girlkun75r)));
                    } else {
                        girlkun75girlkun75girlkun75g.girlkun75i(owner, (String) girlkun75girlkun75girlkun75g.girlkun75i(owner)
                                .elementAt(girlkun75girlkun75girlkun75g.run(owner,
                                girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75girlkun75g.girlkun75girlkun75r)));
                    }
                } catch (Exception ex) {
                    girlkun75girlkun75girlkun75n.run(ex.getMessage());
                    break;
                }

                girlkun75girlkun75girlkun75n.girlkun75i(1000);
            }
            // A count divisible by 3 picks the first string (for example 6); otherwise an even
            // count picks the second (for example 4), and an odd count the third (for example 5).
            if (c.girlkun75girlkun75girlkun75k.girlkun75girlkun75girlkun75l % 3 == 0) {
                girlkun75girlkun75girlkun75n.run("XMap by Nguyễn Minh Khoa!");
            } else if (c.girlkun75girlkun75girlkun75k.girlkun75girlkun75girlkun75l % 2 == 0) {
                girlkun75girlkun75girlkun75n.run("XMap by Mochi88!");
            } else {
                girlkun75girlkun75girlkun75n.run("XMap by Bảo Nhỏ!");
            }
            // Clearing the flag also runs after a break caused by an error.
            girlkun75girlkun75girlkun75g.run(owner, false);
        }
    }
}
