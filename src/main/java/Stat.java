public interface Stat {

    public String getID();

    public String getName();

    public String getDescription();

    public void setID(String ID);

    public void setName(String name);

    public void setDescription(String description);

    public DisplayColor getPrimaryColor();

    public DisplayColor getSecondaryColor();

    public void setColors(DisplayColor primary, DisplayColor secondary);

    public int getInterval();

    public void setInterval(int interval);

    public void update();

    public String get();

    public void initialize();

    public void setValue(double value);

    public double getValue();
}
