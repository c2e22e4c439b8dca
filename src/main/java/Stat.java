/**
 * Contract for a named statistic. It covers an id, name and description, primary and secondary
 * Counter colours, an interval, and a double value, plus initialize, update and get hooks.
 */
public interface Stat {

    public String getID();

    public String getName();

    public String getDescription();

    public void setID(String ID);

    public void setName(String name);

    public void setDescription(String description);

    public Counter getPrimaryColor();

    public Counter getSecondaryColor();

    public void setColors(Counter primary, Counter secondary);

    public int getInterval();

    public void setInterval(int interval);

    public void update();

    public String get();

    public void initialize();

    public void setValue(double value);

    public double getValue();
}
