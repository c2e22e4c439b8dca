/**
 * Base for Stat implementations that stores the shared state (value, id, name, description, two
 * Counter colors and an update interval) and leaves update, initialize and get to subclasses. The
 * constructor calls initialize, so a subclass fills in its metadata there through the setters.
 */
public abstract class AbstractTask implements Stat {
	
	private double value;
	
	private String id;
	private String name;
	private String description;
	private Counter primaryColor;
	private Counter secondaryColor;
	private int interval;
	
	/**
	 * Static, so one flag is shared by every task; ChunkCache also reads it.
	 */
	public static boolean enabled;
	
	public AbstractTask () {
		// This runs before any subclass field initializers, so a subclass field given an
		// initializer is reset after initialize returns; state stored through these setters is
		// kept because this class's own fields have no initializers.
		initialize();
	}
	
	@Override
	public String getID () {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public Counter getPrimaryColor () {
		return primaryColor;
	}
	
	@Override
	public Counter getSecondaryColor () {
		return secondaryColor;
	}
	
	@Override
	public int getInterval () {
		return interval;
	}
	
	@Override
	public abstract void update();
	
	@Override
	public abstract void initialize();
	
	@Override
	public abstract String get();
	
	@Override
	public void setValue (double newValue) {
		value = newValue;
	}
	
	@Override
	public double getValue () {
		return value;
	}
	
	@Override
	public void setID (String newID) {
		id = newID;
	}
	
	@Override
	public void setName (String name) {
		this.name = name;
	}
	
	@Override
	public void setDescription (String newDescription) {
		description = newDescription;
	}
	
	@Override
	public void setColors (Counter primaryColor, Counter secondaryColor) {
		this.primaryColor = primaryColor;
		this.secondaryColor = secondaryColor;
	}
	
	@Override
	public void setInterval (int newInterval) {
		// The value goes through Utils.clamp with bounds 1.0 and 1200.0, and the double result is
		// truncated to int.
		interval = (int) Utils.clamp(newInterval, 1.0, 1200.0);
	}
}
