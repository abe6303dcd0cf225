// Stand-in for Minecraft 1.12.2's Blocks: only the blocks CubicStruct's runs use.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks {
    public static final Block AIR = new Block(Material.AIR);
    public static final Block STONE = new Block(Material.ROCK);
    public static final Block WATER = new Block(Material.WATER);
}
