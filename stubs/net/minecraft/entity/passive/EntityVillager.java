// Stand-in for Minecraft 1.12.2's EntityVillager, with the fields cubicstruct_at.cfg makes public.
package net.minecraft.entity.passive;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public class EntityVillager extends Entity {
    public int field_175563_bv;
    public Object field_70963_i;
    private VillagerRegistry.VillagerProfession profession;

    public EntityVillager(World world) {
        super(world);
    }

    public void setProfession(VillagerRegistry.VillagerProfession profession) {
        this.profession = profession;
    }

    public VillagerRegistry.VillagerProfession getProfessionForge() {
        return profession;
    }

    /**
     * Unlike Minecraft, uses a fresh Random, not the world's, and sets no career or trades.
     */
    public Object func_190672_a(DifficultyInstance difficulty, Object livingData, boolean forceNewJob) {
        if (forceNewJob) {
            VillagerRegistry.setRandomProfession(this, new Random());
        }
        return livingData;
    }
}
