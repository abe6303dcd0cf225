// Plays Minecraft's part: builds a small stand-in World and runs each of CubicStruct's world-generation jobs on it.
import java.util.Collections;
import java.util.Random;

import mod.puradox.cubicstruct.structure.StructureData;
import mod.puradox.cubicstruct.worldgen.GeneratorUtils;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Blocks;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public class WorldGenExample {
    // Sets every block of the box to block; with a null block, counts the box's blocks that are not air
    static int fill(World world, Block block, int x0, int y0, int z0, int x1, int y1, int z1) {
        int count = 0;
        // Both ends of each range are included, so the flat ground below covers 41 by 1 by 11, or
        // 451 positions.
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                for (int z = z0; z <= z1; z++) {
                    BlockPos p = new BlockPos(x, y, z);
                    if (block == null) {
                        // Positions never set read back from this World as air, so an untouched
                        // box counts 0. The test against Blocks.AIR is by identity, so any other
                        // block counts 1, water included.
                        count += world.func_180495_p(p).func_177230_c() == Blocks.AIR ? 0 : 1;
                    } else {
                        world.func_175656_a(p, block.func_176223_P());
                    }
                }
            }
        }
        return count;
    }

    public static void main(String[] args) {
        World world = new World();
        fill(world, Blocks.STONE, 0, 63, 0, 40, 63, 10);  // flat ground
        // Runs after the ground fill, so the pool's top layer at y 63 replaces that stone with
        // water.
        fill(world, Blocks.WATER, 10, 60, 0, 16, 63, 6);  // a pool
        fill(world, Blocks.STONE, 20, 70, 0, 26, 80, 6);  // a roof over a hollow
        // Must follow the ground fill, which put stone at y 63 here. With the floor on the next
        // call, the dip is three blocks deep, from y 61 to 63, over stone at y 60.
        fill(world, Blocks.AIR, 30, 61, 0, 35, 63, 5);    // a dip down to y 60
        fill(world, Blocks.STONE, 30, 60, 0, 35, 60, 5);

        // Surface level 0, not lenient and no liquid spawn, the same settings the unit tests use
        // for their plain cases.
        StructureData structure = new StructureData(0, false, false);
        // Gives the template a size of (5, 4, 5). That size feeds the start, collision and
        // foundation calls below.
        structure.func_186254_a(world, new BlockPos(0, 64, 0), new BlockPos(5, 4, 5), false, null);
        BlockPos size = structure.func_186259_a();

        // The fixed seed makes each run draw the same orientation and villagers. Rotation, mirror
        // and both villagers draw from this one Random in that order, so moving a call changes
        // every later result.
        Random rand = new Random(42);
        Rotation rotation = GeneratorUtils.randomRotation(rand);
        Mirror mirror = GeneratorUtils.randomMirror(rand);
        System.out.println("orientation: " + rotation + " " + mirror + ", start " + GeneratorUtils.getStartPos(new BlockPos(0, 64, 0), size, rotation, mirror));
        System.out.println("surface on ground: " + GeneratorUtils.isSurfaceValid(world, structure, new BlockPos(0, 63, 0), Rotation.NONE, Mirror.NONE, false));
        System.out.println("surface over pool: " + GeneratorUtils.isSurfaceValid(world, structure, new BlockPos(10, 63, 0), Rotation.NONE, Mirror.NONE, false));
        System.out.println("ceiling under roof: " + GeneratorUtils.isSurfaceValid(world, structure, new BlockPos(20, 70, 0), Rotation.NONE, Mirror.NONE, true));
        System.out.println("water surface on pool: " + GeneratorUtils.isWaterSurfaceValid(world, structure, new BlockPos(10, 63, 0), Rotation.NONE, Mirror.NONE));
        System.out.println("clear of a structure at (2, 64, 2): " + GeneratorUtils.checkStructureCollision(new BlockPos(0, 64, 0), size,
                Collections.singletonMap(new BlockPos(2, 64, 2), size), false, false, 0));

        // Counts the dip's 5 by 4 by 5 window before filling. Only the y 60 floor is solid there,
        // so before is 25, and the printed difference is the number of blocks the foundation
        // added.
        int before = fill(world, null, 30, 60, 0, 34, 63, 4);
        GeneratorUtils.fillFoundation(world, new BlockPos(30, 64, 0), size, new Block(Material.ROCK).func_176223_P(), false);
        System.out.println("foundation filled: " + (fill(world, null, 30, 60, 0, 34, 63, 4) - before) + " blocks");
        // Nothing was placed at x 0, z 0 between y 64 and 99, since the ground ends at y 63.
        System.out.println("floating over air: " + GeneratorUtils.isFloating(world, new BlockPos(0, 100, 0), Blocks.AIR));

        GeneratorUtils.randomVillager(world, new BlockPos(3, 64, 3), rand, new VillagerRegistry.VillagerProfession("minecraft:librarian"), 2);
        GeneratorUtils.randomVillager(world, new BlockPos(5, 64, 8), rand, null, null);
        // The cast below assumes each entity is a villager. The two randomVillager calls are the
        // only spawns in this run.
        for (Entity entity : world.field_72996_f) {
            EntityVillager villager = (EntityVillager) entity;
            // The unit test shows a spawn at block (3, 64, -7) landing at 3.5, 64.0, -6.5, the
            // block's centre.
            System.out.println("villager at " + villager.field_70165_t + ", " + villager.field_70163_u + ", " + villager.field_70161_v
                    + ": " + villager.getProfessionForge() + ", career " + villager.field_175563_bv);
        }
    }
}
