// Stand-in for Minecraft 1.12.2's DifficultyInstance: CubicStruct only hands it on.
package net.minecraft.world;

public class DifficultyInstance {
}
