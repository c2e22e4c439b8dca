/**
 * Three named axes, X, Y and Z, with no fields or behavior.
 */
public enum Axis {

    X,
    Y,
    Z

}
