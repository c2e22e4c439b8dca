import org.bukkit.Location;
import org.bukkit.block.Block;

public class BlockUtil2 {

	//returns the center of the given block
	public static Location getCenter( Block block ){
		
		return block.getLocation().clone().add( 0.5, 0.5, 0.5 );
	}
	
}
