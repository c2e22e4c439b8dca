/**
 * Contract with start, stop and tick methods, each without arguments or results.
 */
public interface Service {

    public void start();
    public void stop();
    public void tick();

}
