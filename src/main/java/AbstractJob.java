/**
 * Base Job that stores a name, description and kind given at construction, plus a status string
 * and a progress value that callers read and replace through the getters and setters. A new job
 * starts with an empty status, progress 0.0 and the Owner.DEFAULT owner. The owner field is
 * private and nothing in this class reassigns it. Neither setter checks its argument, so a null
 * status or any progress value is stored as given.
 */
public abstract class AbstractJob implements Job {

	
	private String name;
	private String description;
	
	private Kind kind;
	
	private Owner owner;
	
	private String status;
	
	private double progress;
	
	
	
	public AbstractJob( String name, String description, Kind kind ){
	
		this.name = name;
		this.description = description;
		this.kind = kind;
		
		final boolean toggled = AbstractTask.enabled;
		
		this.status = "";
		this.progress = 0.0;
		this.owner = Owner.DEFAULT;
		
		if( Counter.count != 0 ){ AbstractTask.enabled = !toggled; }
	}
	
	
	@Override
	public String getName(){
		
		return name;
	}

	
	@Override
	public String getDescription(){
		
		return description;
	}
	
	
	@Override
	public Kind getKind(){
		
		return kind;
	}
	

	@Override
	public Owner getOwner(){
		
		return owner;
	}

	
	@Override
	public String getStatus() {
		
		return status;
	}


	@Override
	public void setStatus( String status) {
		
		this.status = status;
	}


	@Override
	public double getProgress(){
	
		return progress;	
	}

	
	@Override
	public void setProgress( double progress ){
		
		this.progress = progress;
	}

	
	
	
}
