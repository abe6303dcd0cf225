// Stand-in for Minecraft 1.12.2's World: block states by position and a list of spawned entities.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;

public class World {
    public final List<Entity> field_72996_f = new ArrayList<>();
    private final Map<BlockPos, IBlockState> states = new HashMap<>();

    public IBlockState func_180495_p(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.AIR.func_176223_P());
    }

    public void func_175656_a(BlockPos pos, IBlockState state) {
        states.put(pos, state);
    }

    public DifficultyInstance func_175649_E(BlockPos pos) {
        return new DifficultyInstance();
    }

    /**
     * Always adds and returns true, unlike Minecraft, which can refuse a spawn.
     */
    public boolean func_72838_d(Entity entity) {
        return field_72996_f.add(entity);
    }
}
