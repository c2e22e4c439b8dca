import org.bukkit.Material;

public class MaterialData2 {

	private Material material;
	private byte data;

	public MaterialData2(Material material, byte data) {
		this.material = material;
		this.data = data;
	}

	public Material getMaterial() {
		return material;
	}

	public byte getData2() {
		return data;
	}
}
