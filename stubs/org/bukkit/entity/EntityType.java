// Stand-in for the Minecraft server (Bukkit 1.8 API): not the real one.
package org.bukkit.entity;

public enum EntityType {
    /**
     * Mobs give LivingEntity.class here, while Bukkit gives each its own class, such as
     * Zombie.class.
     */
    PLAYER(Player.class), ZOMBIE(LivingEntity.class), SKELETON(LivingEntity.class), CREEPER(LivingEntity.class),
    COW(LivingEntity.class), PIG(LivingEntity.class), SHEEP(LivingEntity.class),
    EXPERIENCE_ORB(ExperienceOrb.class);

    private final Class<? extends Entity> entityClass;

    EntityType(Class<? extends Entity> entityClass) {
        this.entityClass = entityClass;
    }

    public Class<? extends Entity> getEntityClass() {
        return entityClass;
    }
}
