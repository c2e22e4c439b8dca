/*
 * Static checks and edits on Bukkit ItemStacks. Nearly every method first calls isPresent, so null
 * and AIR stacks make checks return false and make edits do nothing. Durability here is the
 * stack's damage value: 0 is undamaged and getMaxDurability is fully broken. The fraction helpers
 * invert this, so 1 means healthy. All edits funnel through setDurability, which caps the value at
 * the maximum.
 */
import java.util.List;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;

public class ItemUtils {
  
  public static boolean isPresent (ItemStack item) {
    if (item != null && !item.getType().equals(Material.AIR))
      return true;
    return false;
  }
  
  public static boolean hasMaterial (ItemStack item, Material material) {
    if (isPresent(item) && item.getType().equals(material))
      return true;
    return false;
  }
  
  public static boolean hasMaterialData (ItemStack item, MaterialData materialData) {
    // Both the type and the data byte must match; durability, meta and amount are ignored.
    if (hasMaterial(item, materialData.getItemType()) && item.getData().getData() == materialData.getData())
      return true;
    return false;
  }
  
  public static boolean hasMaterialData (ItemStack item, Material material, byte data) {
    return hasMaterialData(item, new MaterialData(material, data));
  }
  
  public static boolean hasMaterialDataInt (ItemStack item, Material material, int data) {
    // The int is narrowed to a byte, so values outside -128..127 wrap; for example 300 becomes 44.
    return hasMaterialData(item, material, (byte)data);
  }
  
  public static boolean hasItemMeta (ItemStack item) {
    if (isPresent(item) && item.hasItemMeta())
      return true;
    return false;
  }
  
  public static boolean hasDisplayName (ItemStack item) {
    if (hasItemMeta(item) && item.getItemMeta().hasDisplayName())
      return true;
    return false;
  }
  
  public static boolean hasLore (ItemStack item) {
    if (hasItemMeta(item) && item.getItemMeta().hasLore())
      return true;
    return false;
  }
  
  public static boolean hasDisplayName (ItemStack item, String displayName) {
    if (hasDisplayName(item))
      if (item.getItemMeta().getDisplayName().equals(displayName))
        return true;
    return false;
  }
  
  public static boolean hasLore (ItemStack item, List<String> lore) {
    if (hasLore(item)) {
      // Both lores are copied into SmartLists and compared with SmartList.equals; a stack without
      // lore fails even when the expected list is empty.
      SmartList<String> expected = new SmartList<String>(lore);
      SmartList<String> actual = new SmartList<String>(item.getItemMeta().getLore());
      if (expected.equals(actual))
        return true;
    }
    return false;
  }
  
  public static boolean hasEnchantment (ItemStack item, Enchantment enchantment) {
    if (isPresent(item) && item.getEnchantments().containsKey(enchantment))
      return true;
    return false;
  }
  
  public static boolean hasEnchantmentLevel (ItemStack item, Enchantment enchantment, int level) {
    if (!isPresent(item))
      return false;
    if (hasEnchantment(item, enchantment) && item.getEnchantmentLevel(enchantment) == level)
      return true;
    return false;
  }
  
  public static boolean hasAnyEnchantment (ItemStack item) {
    if (!isPresent(item))
      return false;
    if (item.getEnchantments().isEmpty())
      return false;
    return true;
  }
  
  public static MaterialData getMaterialData (ItemStack item) {
    // Unlike the other helpers this does not check for AIR; only a null stack gives null.
    if (item != null)
      return new MaterialData(item.getType(), item.getData().getData());
    return null;
  }
  
  /** True when the damage value has reached the material's maximum durability */
  public static boolean isBroken (ItemStack item) {
    // True only for damageable materials whose damage equals the maximum exactly; damage above the
    // maximum does not count.
    if (isPresent(item) && getMaxDurability(item) == getCurrentDurability(item) &&
        isDamageable(item))
      return true;
    return false;
  }
  
  public static boolean isDamageable (ItemStack item) {
    if (isPresent(item) && getMaxDurability(item) > 0)
      return true;
    return false;
  }
  
  /** @return 1 -> full / healthy; 0 -> broken */
  public static double getDurabilityFraction (ItemStack item) {
    // An absent stack reports 0 (broken), while a stack with no maximum reports 1 (healthy).
    if (!isPresent(item))
      return 0f;
    final short maxDurability = getMaxDurability(item);
    if (maxDurability == 0)
      return 1f;
    // Example: a maximum of 250 and damage of 50 gives 1 - 50/250 = 0.8.
    return 1.0 - (double) getCurrentDurability(item) / maxDurability;
  }
  
  /** @param durabilityFraction 1 -> full / healthy; 0 -> broken */
  public static void setDurabilityFraction (ItemStack item, double durabilityFraction) {
    if (!isPresent(item))
      return;
    
    // Clamp percentage between 0..1
    durabilityFraction = durabilityFraction > 1 ? 1 : durabilityFraction < 0 ? 0 : durabilityFraction;
    
    // Example: fraction 0.75 with maximum 100 sets the damage to (int)(100 * 0.25) = 25; the int
    // cast truncates toward zero.
    final int maxDurability = getMaxDurability(item);
    // Materials with no durability are left untouched.
    if (maxDurability == 0)
      return;
    
    // Fraction -> durability
    setDurabilityInt(item, (int) (getMaxDurability(item) * (1 - durabilityFraction)));
  }
  
  public static short getMaxDurability (ItemStack item) {
    if (!isPresent(item))
      return 0;
    return item.getType().getMaxDurability();
  }
  
  public static short getCurrentDurability (ItemStack item) {
    if (!isPresent(item))
      return 0;
    return item.getDurability();
  }

  /** Clamps durability at item's max durability */
  public static void setDurability (ItemStack item, short durability) {
    if (!isPresent(item))
      return;
    // Only the upper bound is enforced; a negative value is written as given.
    item.setDurability(durability > getMaxDurability(item) ? getMaxDurability(item) : durability);
  }
  
  public static void setDurabilityInt (ItemStack item, int durability) {
    if (!isPresent(item))
      return;
    // The cast to short wraps values above 32767 before the cap is applied.
    setDurability(item, (short) durability);
  }
  
  public static void damageItem (ItemStack item, int loss) {
    if (!isPresent(item))
      return;
    // Adds loss to the current damage, capped at the maximum by setDurability; a negative loss
    // lowers the damage value.
    setDurabilityInt(item, getCurrentDurability(item) + loss);
  }
  
  public static boolean isSimilar (ItemStack a, ItemStack b) {
    if (isPresent(a) && isPresent(b)) {
      // Checks run cheapest first: type, data byte, meta presence and damage must all match before
      // display name and lore are compared with null-safe equality.
      if (!a.getType().equals(b.getType()))
        return false;
      
      if (a.getData().getData() != b.getData().getData())
        return false;
      
      if (a.hasItemMeta() != b.hasItemMeta())
        return false;
      
      if (a.getDurability() != b.getDurability())
        return false;
      
      if (a.hasItemMeta()) {
        if (!Objects.equals(a.getItemMeta().getDisplayName(), b.getItemMeta().getDisplayName()))
          return false;
        
        if (!Objects.equals(a.getItemMeta().getLore(), b.getItemMeta().getLore()))
          return false;
      }
      
      // The two amounts must also fit in one stack of a; for example 40 + 30 = 70 exceeds a
      // maximum of 64 and returns false. Enchantments are not compared.
      int resultantAmount = a.getAmount() + b.getAmount();
      if (a.getMaxStackSize() < resultantAmount)
        return false;
      
      return true;
    }
    return false;
  }
}
