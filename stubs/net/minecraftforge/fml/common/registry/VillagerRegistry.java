// Stand-in for Forge 1.12.2's VillagerRegistry: Minecraft's professions, by name.
package net.minecraftforge.fml.common.registry;

import java.util.Random;

import net.minecraft.entity.passive.EntityVillager;

public class VillagerRegistry {
    private static final VillagerProfession[] PROFESSIONS = {
        new VillagerProfession("minecraft:farmer"), new VillagerProfession("minecraft:librarian"),
        new VillagerProfession("minecraft:priest"), new VillagerProfession("minecraft:smith"),
        new VillagerProfession("minecraft:butcher"), new VillagerProfession("minecraft:nitwit")
    };

    public static class VillagerProfession {
        private final String name;

        /**
         * Forge's constructor also takes texture paths; this one takes only the name.
         */
        public VillagerProfession(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static void setRandomProfession(EntityVillager entity, Random rand) {
        entity.setProfession(PROFESSIONS[rand.nextInt(PROFESSIONS.length)]);
    }
}
