/*
 * Maps six axis-aligned unit steps to their block faces. It provides opposites, fixed lists of
 * directions, a lookup from where a player is looking, and a byte encoding. fromByte and byteValue
 * are inverses over 0 to 5, in the order D, U, N, S, W, E.
 */
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public enum Direction {
    U(0, 1, 0, BlockFace.UP),
    D(0, -1, 0, BlockFace.DOWN),
    N(0, 0, -1, BlockFace.NORTH),
    S(0, 0, 1, BlockFace.SOUTH),
    E(1, 0, 0, BlockFace.EAST),
    W(-1, 0, 0, BlockFace.WEST);

    /**
     * Unit offset on one axis: in every constant exactly one of the three is nonzero, and it is 1
     * or -1.
     */
    private int dx, dy, dz;
    private BlockFace facing;

    Direction(int dx, int dy, int dz, BlockFace facing) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
        this.facing = facing;
    }

    /**
     * Every constant has a case, so the null default is never reached.
     */
    public Direction opposite() {
        switch (this) {
            case E:
                return W;
            case N:
                return S;
            case S:
                return N;
            case U:
                return D;
            case D:
                return U;
            case W:
                return E;
            default:
                return null;
        }
    }

    public int getDx() {
        return dx;
    }

    public int getDy() {
        return dy;
    }

    public int getDz() {
        return dz;
    }

    public BlockFace getFacing() {
        return facing;
    }

    /**
     * Returns the four directions whose dy is zero, in the order N, E, W, S.
     */
    public static SmartList<Direction> horizontals() {
        return new SmartList<Direction>().with(N).with(E).with(W).with(S);
    }

    public static SmartList<Direction> all() {
        return new SmartList<Direction>().with(U).with(D).with(N).with(E).with(W).with(S);
    }

    /**
     * Checks the quantized look vector against U, D, N, E, W, S in turn. For example, (0, -1, 0)
     * matches D; a vector matching none of the six also yields D.
     */
    public static Direction fromPlayerView(Player player) {
        Vector v = VectorMath.quantizeDirection(player.getLocation().getDirection());

        for (Direction direction : all()) {
            if (v.getBlockX() == direction.dx && v.getBlockY() == direction.dy && v.getBlockZ() == direction.dz) {
                return direction;
            }
        }

        return Direction.D;
    }

    /**
     * Any value outside 0 to 5, including every negative byte, gives null. 5 falls through to E.
     * For example, 3 gives S, and S.byteValue() is 3 again.
     */
    public static Direction fromByte(byte b) {
        if (b > 5 || b < 0) {
            return null;
        }

        if (b == 0) {
            return Direction.D;
        }
        if (b == 1) {
            return Direction.U;
        }
        if (b == 2) {
            return Direction.N;
        }
        if (b == 3) {
            return Direction.S;
        }
        if (b == 4) {
            return Direction.W;
        }
        return Direction.E;
    }

    /**
     * Every constant is handled, so the -1 default is unreachable.
     */
    public byte byteValue() {
        switch (this) {
            case D:
                return 0;
            case U:
                return 1;
            case N:
                return 2;
            case S:
                return 3;
            case W:
                return 4;
            case E:
                return 5;
            default:
                return -1;
        }
    }

}
