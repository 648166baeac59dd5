package org.bukkit.event.entity;
// Paper API stand-in.

import org.bukkit.entity.EntityType;
import org.bukkit.event.Event;

/**
 * Carries only a type and a reason, with no entity or location as in Bukkit.
 */
public class CreatureSpawnEvent extends Event {
    private final EntityType entityType;
    private final SpawnReason spawnReason;

    public CreatureSpawnEvent(EntityType entityType, SpawnReason spawnReason) {
        this.entityType = entityType;
        this.spawnReason = spawnReason;
    }

    public EntityType getEntityType() {
        return entityType;
    }

    public SpawnReason getSpawnReason() {
        return spawnReason;
    }

    public enum SpawnReason {
        NATURAL, SPAWNER_EGG, SPAWNER, BREEDING, CUSTOM, COMMAND, BUILD_IRONGOLEM, BUILD_SNOWMAN,
        BUILD_WITHER, CURED, INFECTION, LIGHTNING, SLIME_SPLIT, DROWNED, SHEARED, TRIAL_SPAWNER, RAID
    }
}
