public enum Axis2 {

    X,
    Y,
    Z

}
