/*
 * Mutable, serializable holder of four independently typed values, each with its own getter and
 * setter. Serialization succeeds only when the stored values are serializable themselves.
 */
import java.io.Serializable;

public class Quad<A, B, C, D> implements Serializable {

    /**
     * Fixed id, so stored instances still deserialize as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 8169777940237957745L;

    private A first;
    private B second;
    private C third;
    private D fourth;

    public Quad(A first, B second, C third, D fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public A getFirst() {
        return first;
    }

    public void setFirst(A first) {
        this.first = first;
    }

    public B getSecond() {
        return second;
    }

    public void setSecond(B second) {
        this.second = second;
    }

    public C getThird() {
        return third;
    }

    public void setThird(C third) {
        this.third = third;
    }

    public D getFourth() {
        return fourth;
    }

    public void setFourth(D fourth) {
        this.fourth = fourth;
    }
}
