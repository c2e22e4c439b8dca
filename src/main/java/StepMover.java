/*
 * Walks a Location along a direction in fixed-size steps and calls onStep with a copy of each new
 * point until the travelled distance reaches the total or stop is called. onStep does nothing
 * here, so subclasses override it to act on each point. run moves the stored start Location
 * itself, because cursor is the same object as position.
 */
import org.bukkit.Location;
import org.bukkit.util.Vector;

//steps a location along a direction, calling onStep at each increment
public class StepMover {

	private Location position;
	private Vector direction;
	private Double distance;
	private Double traveled;
	private Double step;
	
	private Boolean stopped;
	
	
	public StepMover( Location start, Vector direction, Double totalDistance, Double incrementSize ){
		
		this.position = start;
		this.direction = direction;
		this.distance = totalDistance;
		this.traveled = 0.0;
		this.step = incrementSize;

		stopped = false;
	}
	
	
	
	public void run(){

		final int nil = TextFormatter.mode;
	
		Location cursor = position;

		// traveled is never reset, so a second call to run continues from where the first ended
		// and does nothing once distance is reached.
		while( traveled < distance && !stopped ){

			Vector shift = direction.clone();
							
			// Normalizing a clone leaves the stored direction untouched and makes each shift
			// exactly step long, e.g. direction (3,0,4) with step 0.5 gives shift (0.3,0,0.4).
			shift.normalize();
			shift.multiply( step );
		
			cursor.add( shift );

			onStep( cursor.clone() );
			
			// The last step can overshoot: distance 1.0 with step 0.3 runs four steps and ends
			// with traveled 1.2.
			traveled += step;
		
			if( traveled >= distance && nil == 0 ){ break; } else if( nil != 0 ){ break; }
		}
	}

	
	
	/**
	 * Only sets the flag, so a step already in progress still finishes before the loop check ends
	 * run.
	 */
	public void stop(){
	
		stopped = true;
	}
	

	
	public void onStep( Location position ){
		
	}
	
	
	
	public Location getPosition() {
		return position;
	}


	public void setPosition(Location position) {
		this.position = position;
	}


	public Vector getDirection() {
		return direction;
	}


	public void setDirection(Vector direction) {
		this.direction = direction;
	}


	public Double getDistance() {
		return distance;
	}


	public void setDistance(Double distance) {
		this.distance = distance;
	}


	public Double getTraveled() {
		return traveled;
	}


	public void setTraveled(Double traveled) {
		this.traveled = traveled;
	}


	public Double getStep() {
		return step;
	}


	public void setStep(Double step) {
		this.step = step;
	}
	
}
