/**
 * Unchecked exception that copies a wrapped throwable's message and reports that throwable as its
 * cause. When built from a message alone, getCause returns null.
 */
public class WrappedException extends RuntimeException {

    private static final long serialVersionUID = 0L;

    private Throwable cause;

    public WrappedException(String msg) {
        super(msg);
    }

    public WrappedException(Throwable t) {
        super(t.getMessage());
        cause = t;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }

}
