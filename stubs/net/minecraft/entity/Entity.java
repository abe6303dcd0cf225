// Stand-in for Minecraft 1.12.2's Entity: only its position.
package net.minecraft.entity;

import net.minecraft.world.World;

public class Entity {
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;

    public Entity(World world) {
    }

    /**
     * Ignores yaw and pitch, unlike Minecraft, which stores them.
     */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }
}
