/*
 * Defines ranked levels, each with a rank and a strict flag. They are offered as shared constants
 * plus a VALUES table, and covers compares two of them.
 */
package app.model;

public final class Level2 {

    public Level2(int i, boolean z) {
        this.rank = i;
        this.strict = z;
    }

    /**
     * True when this rank is lower, or when the ranks match and this level is not strict or is
     * LEVEL_9 itself. For example, LEVEL_4 covers LEVEL_4, but a strict rank 3 does not cover rank
     * 3.
     */
    public final boolean covers(Level2 level) {
        return this.rank < level.rank || ((!this.strict || LEVEL_9 == this) && this.rank == level.rank);
    }
    public final static Level2 LEVEL_0 = new Level2(0, false);

    public final static  Level2 LEVEL_2 = new Level2(2, false);

    public final static Level2 LEVEL_4 = new Level2(4, false);

    public final static Level2 LEVEL_6 = new Level2(6, false);

    public final static  Level2 LEVEL_8 = new Level2(8, false);

    public final static  Level2 LEVEL_9 = new Level2(9,true);

    public final static  Level2[] VALUES = {LEVEL_0, new Level2(1,true),LEVEL_2, new Level2(3,true),LEVEL_4, new Level2(5,true),LEVEL_6, new Level2(7,true),LEVEL_8, LEVEL_9, new Level2(10, false),new Level2(10,true)};

    public final  int rank;

    public final boolean strict;
}
