// Stand-in for Minecraft 1.12.2's Template: only its size.
package net.minecraft.world.gen.structure.template;

import net.minecraft.block.Block;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Template {
    private BlockPos size = new BlockPos(0, 0, 0);

    public BlockPos func_186259_a() {
        return size;
    }

    public BlockPos func_186257_a(Rotation rotation) {
        if (rotation == Rotation.CLOCKWISE_90 || rotation == Rotation.COUNTERCLOCKWISE_90) {
            return new BlockPos(size.func_177952_p(), size.func_177956_o(), size.func_177958_n());
        }
        return size;
    }

    /**
     * Only records the size; Minecraft's version also copies the box's blocks.
     */
    public void func_186254_a(World world, BlockPos start, BlockPos size, boolean takeEntities, Block toIgnore) {
        this.size = size;
    }
}
