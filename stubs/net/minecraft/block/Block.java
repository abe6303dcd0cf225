// Stand-in for Minecraft 1.12.2's Block: a material and its one default state.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class Block {
    private final IBlockState defaultState;

    public Block(Material material) {
        defaultState = new IBlockState() {
            public Material func_185904_a() {
                return material;
            }

            public Block func_177230_c() {
                return Block.this;
            }
        };
    }

    public IBlockState func_176223_P() {
        return defaultState;
    }
}
