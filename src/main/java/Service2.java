public interface Service2 {

    public void start();
    public void stop();
    public void tick();

}
