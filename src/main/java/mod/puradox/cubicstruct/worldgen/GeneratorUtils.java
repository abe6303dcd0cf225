/*
 * Helpers for placing structures during world generation: choosing a random mirror and rotation,
 * moving a placement anchor to the structure's start corner for that rotation and mirror, and
 * probing a few sample blocks to judge whether a spot on land, under a ceiling or on water is
 * acceptable. They also reject spots that overlap structures already recorded, fill gaps between a
 * placed structure and nearby terrain, and spawn a villager. Both validity checks call getStartPos
 * first, so their probes line up with the footprint a caller places with the same rotation and
 * mirror. All methods are static and keep no state; every read and write goes through the World
 * passed in.
 */
package mod.puradox.cubicstruct.worldgen;

import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import mod.puradox.cubicstruct.CubicStruct;
import mod.puradox.cubicstruct.structure.StructureData;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public class GeneratorUtils {
    /**
     * Each of the three mirrors comes up with probability 1/3.
     */
    public static Mirror randomMirror(Random rand) {
        int mirrorInt = rand.nextInt(3);

        if (mirrorInt == 0) {
            return Mirror.NONE;
        } else if (mirrorInt == 1) {
            return Mirror.FRONT_BACK;
        }
        return Mirror.LEFT_RIGHT;
    }

    /**
     * Uniform over the four rotations, 1/4 each.
     */
    public static Rotation randomRotation(Random rand) {
        int rotationInt = rand.nextInt(4);

        if (rotationInt == 0) {
            return Rotation.NONE;
        } else if (rotationInt == 1) {
            return Rotation.CLOCKWISE_90;
        } else if (rotationInt == 2) {
            return Rotation.CLOCKWISE_180;
        }
        return Rotation.COUNTERCLOCKWISE_90;
    }

    /**
     * Searches outward from the structure for the nearest layer, within 20 blocks, whose four
     * footprint corners are all solid, then fills every non-solid block between the structure and
     * that layer with fillBlock. If no such layer exists, the world is left unchanged.
     */
    public static void fillFoundation(World world, BlockPos pos, BlockPos size, IBlockState fillBlock, boolean ceiling) {
        int i = 1;
        // A value of -1 searches downward below the base; +1 searches upward above the top.
        int reverse = ceiling ? 1 : -1;
        // For a ceiling search the scan starts from the structure's top, size's Y above pos.
        pos = ceiling ? pos.func_177982_a(0, size.func_177956_o(), 0) : pos;

        // Search up to 20 blocks away for a layer where all four corners are solid
        while (i < 21 && (
                !world.func_180495_p(pos.func_177982_a(0, i * reverse, 0)).func_185904_a().func_76230_c() ||
                !world.func_180495_p(pos.func_177982_a(size.func_177958_n(), i * reverse, 0)).func_185904_a().func_76230_c() ||
                !world.func_180495_p(pos.func_177982_a(0, i * reverse, size.func_177952_p())).func_185904_a().func_76230_c() ||
                !world.func_180495_p(pos.func_177982_a(size.func_177958_n(), i * reverse, size.func_177952_p())).func_185904_a().func_76230_c()
        )) {
            // i stops at the first offset where all four corners are solid; for example, with
            // ground three blocks below, i = 3.
            i++;
        }

        // Reaching 21 means offsets 1 through 20 all had at least one non-solid corner.
        if (i == 21) {
            return;
        }

        if (ceiling) {
            for (int x = pos.func_177958_n(); x < pos.func_177958_n() + size.func_177958_n(); x++) {
                // Fills layers pos.y through pos.y + i - 1, which is the space below the solid
                // layer found at pos.y + i.
                for (int y = pos.func_177956_o(); y < pos.func_177956_o() + i; y++) {
                    for (int z = pos.func_177952_p(); z < pos.func_177952_p() + size.func_177952_p(); z++) {
                        BlockPos p = new BlockPos(x, y, z);
                        if (!world.func_180495_p(p).func_185904_a().func_76230_c()) {
                            world.func_175656_a(p, fillBlock);
                        }
                    }
                }
            }
        } else {
            for (int x = pos.func_177958_n(); x < pos.func_177958_n() + size.func_177958_n(); x++) {
                // With pos.y = 64 and i = 3 this covers y 61, 62 and 63. The found layer at 61 is
                // included, but only its non-solid blocks are replaced.
                for (int y = pos.func_177956_o() - Math.max(i, 1); y < pos.func_177956_o(); y++) {
                    for (int z = pos.func_177952_p(); z < pos.func_177952_p() + size.func_177952_p(); z++) {
                        BlockPos p = new BlockPos(x, y, z);
                        if (!world.func_180495_p(p).func_185904_a().func_76230_c()) {
                            world.func_175656_a(p, fillBlock);
                        }
                    }
                }
            }
        }
    }

    /**
     * Requires the start corner and the far X/Z corner to be solid at base height, then tests the
     * centre column. In ceiling mode a failed ceiling test falls through to the floor test, so
     * either test can accept the spot. The lenient tolerance used below is 1 plus the Y of
     * structure.func_186259_a() divided by 12, rounded down; a Y of 24 gives 3.
     */
    public static boolean isSurfaceValid(World world, StructureData structure, BlockPos pos, Rotation rotation, Mirror mirror, boolean ceiling) {
        BlockPos size = structure.func_186257_a(rotation);
        pos = getStartPos(pos, size, rotation, mirror);

        if (!world.func_180495_p(pos).func_185904_a().func_76230_c() || !world.func_180495_p(pos.func_177982_a(size.func_177958_n(), 0, size.func_177952_p())).func_185904_a().func_76230_c()) {
            return false;
        }

        if (ceiling) {
            // Ceiling case: the centre block one structure height plus surfaceLevel below must be
            // open, shifted up by the tolerance when lenient. The centre at base height must be
            // solid and, unless lenient, the block just below it must be open.
            if(!world.func_180495_p(pos.func_177982_a(size.func_177958_n() / 2, -(size.func_177956_o() + structure.getSurfaceLevel()) + (structure.isLenient() ? 1 + structure.func_186259_a().func_177956_o() / 12 : 0), size.func_177952_p() / 2)).func_185904_a().func_76230_c() &&
               world.func_180495_p(pos.func_177982_a(size.func_177958_n() / 2, 0, size.func_177952_p() / 2)).func_185904_a().func_76230_c() &&
               (structure.isLenient() || !world.func_180495_p(pos.func_177982_a(size.func_177958_n() / 2, -1, size.func_177952_p() / 2)).func_185904_a().func_76230_c())
            ) {
                return true;
            }
        }

        // Floor case: the centre block at height plus surfaceLevel must be open, lowered by the
        // tolerance when lenient. For liquid-spawn structures the centre at full height must be
        // liquid. The block diagonally next to the centre at base height must be solid and, unless
        // lenient, the centre one block up must be open.
        if(!world.func_180495_p(pos.func_177982_a(size.func_177958_n() / 2, size.func_177956_o() + structure.getSurfaceLevel() - (structure.isLenient() ? 1 + structure.func_186259_a().func_177956_o() / 12 : 0), size.func_177952_p() / 2)).func_185904_a().func_76230_c() &&
           (!structure.isLiquidSpawn() || world.func_180495_p(pos.func_177982_a(size.func_177958_n() / 2, size.func_177956_o(), size.func_177952_p() / 2)).func_185904_a().func_76224_d()) &&
           world.func_180495_p(pos.func_177982_a(size.func_177958_n() / 2 + 1, 0, size.func_177952_p() / 2 + 1)).func_185904_a().func_76230_c() &&
           (structure.isLenient() || !world.func_180495_p(pos.func_177982_a(size.func_177958_n() / 2, 1, size.func_177952_p() / 2)).func_185904_a().func_76230_c())
        ) {
            return true;
        }

        return false;
    }

    /**
     * Water placement needs liquid at the start corner, the far corner and the centre at base
     * height. Above that, the centre at height plus surfaceLevel, less the lenient tolerance, must
     * be open, and so must the block one up near the centre.
     */
    public static boolean isWaterSurfaceValid(World world, StructureData structure, BlockPos pos, Rotation rotation, Mirror mirror) {
        BlockPos size = structure.func_186257_a(rotation);
        pos = getStartPos(pos, size, rotation, mirror);

        if (world.func_180495_p(pos).func_185904_a().func_76224_d() &&
            world.func_180495_p(pos.func_177982_a(size.func_177958_n(), 0, size.func_177952_p())).func_185904_a().func_76224_d() &&
            world.func_180495_p(pos.func_177982_a(size.func_177958_n() / 2, 0, size.func_177952_p() / 2)).func_185904_a().func_76224_d()
        ) {
            if(!world.func_180495_p(pos.func_177982_a(size.func_177958_n() / 2, size.func_177956_o() + structure.getSurfaceLevel() - (structure.isLenient() ? 1 + structure.func_186259_a().func_177956_o() / 12 : 0), size.func_177952_p() / 2)).func_185904_a().func_76230_c() &&
               !world.func_180495_p(pos.func_177982_a((size.func_177958_n() - 1) / 2, 1, (size.func_177952_p() - 1) / 2)).func_185904_a().func_76230_c()
            ) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true only if each of the nine blocks directly below pos (y - 1 down to y - 9) is
     * validBlock; the first mismatch returns false.
     */
    public static boolean isFloating(World world, BlockPos pos, Block validBlock) {
        for (int i = -1; i > -10; i--) {
            if(!world.func_180495_p(pos.func_177982_a(0, i, 0)).func_177230_c().equals(validBlock)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The others map holds each recorded structure's start position and its size. Five points of
     * this structure are tested: its start, its far top corner, and the other three base corners
     * raised by one. The result is false if any point lies strictly inside any other box.
     */
    public static boolean checkStructureCollision(BlockPos selfPos, BlockPos selfSize, Map<BlockPos, BlockPos> others, boolean lenient, boolean ceiling, int surfaceLevel) {
        BlockPos selfEnd;
        if (!ceiling) {
            // The top corner reaches surfaceLevel above the structure's height; ceiling structures
            // use surfaceLevel below it.
            selfEnd = selfPos.func_177982_a(selfSize.func_177958_n(), selfSize.func_177956_o() + surfaceLevel, selfSize.func_177952_p()); // top corner
        } else {
            selfEnd = selfPos.func_177982_a(selfSize.func_177958_n(), selfSize.func_177956_o() - surfaceLevel, selfSize.func_177952_p());
        }

        BlockPos selfBottomEnd = selfPos.func_177982_a(selfSize.func_177958_n(), 1, selfSize.func_177952_p()); // corner
        BlockPos selfBottomX = selfPos.func_177982_a(selfSize.func_177958_n(), 1, 0); // corner
        BlockPos selfBottomZ = selfPos.func_177982_a(0, 1, selfSize.func_177952_p()); // corner

        // A one-element array lets the lambda change the result, since lambdas cannot assign
        // captured locals. The loop keeps going after a hit, which leaves the result unchanged.
        boolean[] valid = {true};
        others.forEach((pos, size) -> {
            // Comparisons are strict, so points on another box's faces do not count. Take another
            // box at (0,60,0) with size (10,10,10): a start at (5,65,5) collides, while (10,65,5)
            // does not, because 10 < 10 fails.
            if((selfPos.func_177958_n() > pos.func_177958_n() &&
                selfPos.func_177958_n() < pos.func_177958_n() + size.func_177958_n() &&
                selfPos.func_177956_o() > pos.func_177956_o() &&
                selfPos.func_177956_o() < pos.func_177956_o() + size.func_177956_o() &&
                selfPos.func_177952_p() > pos.func_177952_p() &&
                selfPos.func_177952_p() < pos.func_177952_p() + size.func_177952_p()
            ) ||
                    (selfEnd.func_177958_n() > pos.func_177958_n() &&
                selfEnd.func_177958_n() < pos.func_177958_n() + size.func_177958_n() &&
                selfEnd.func_177956_o() > pos.func_177956_o() &&
                selfEnd.func_177956_o() < pos.func_177956_o() + size.func_177956_o() &&
                selfEnd.func_177952_p() > pos.func_177952_p() &&
                selfEnd.func_177952_p() < pos.func_177952_p() + size.func_177952_p()
            ) ||
                    (selfBottomEnd.func_177958_n() > pos.func_177958_n() &&
                selfBottomEnd.func_177958_n() < pos.func_177958_n() + size.func_177958_n() &&
                selfBottomEnd.func_177956_o() > pos.func_177956_o() &&
                selfBottomEnd.func_177956_o() < pos.func_177956_o() + size.func_177956_o() &&
                selfBottomEnd.func_177952_p() > pos.func_177952_p() &&
                selfBottomEnd.func_177952_p() < pos.func_177952_p() + size.func_177952_p()
            ) ||
                    (selfBottomX.func_177958_n() > pos.func_177958_n() &&
                            selfBottomX.func_177958_n() < pos.func_177958_n() + size.func_177958_n() &&
                            selfBottomX.func_177956_o() > pos.func_177956_o() &&
                            selfBottomX.func_177956_o() < pos.func_177956_o() + size.func_177956_o() &&
                            selfBottomX.func_177952_p() > pos.func_177952_p() &&
                            selfBottomX.func_177952_p() < pos.func_177952_p() + size.func_177952_p()
                    ) ||
                    (selfBottomZ.func_177958_n() > pos.func_177958_n() &&
                            selfBottomZ.func_177958_n() < pos.func_177958_n() + size.func_177958_n() &&
                            selfBottomZ.func_177956_o() > pos.func_177956_o() &&
                            selfBottomZ.func_177956_o() < pos.func_177956_o() + size.func_177956_o() &&
                            selfBottomZ.func_177952_p() > pos.func_177952_p() &&
                            selfBottomZ.func_177952_p() < pos.func_177952_p() + size.func_177952_p()
                    )
            ) { valid[0] = false; }
        });

        return valid[0];
    }

    /**
     * Adds a shift of 0, -1 or +1, chosen by the mirror's ordinal, to the rotation's ordinal, then
     * picks an X/Z offset by the sum. For example, rotation ordinal 1 with mirror ordinal 2 gives
     * 2, which moves pos by -sizeX and -sizeZ. Y is never changed.
     */
    public static BlockPos getStartPos(BlockPos pos, BlockPos size, Rotation rotation, Mirror mirror) {
        int m = 0;
        if (mirror.ordinal() == 0) {
            m = 0;
        } else if (mirror.ordinal() == 1) {
            m = -1;
        } else if (mirror.ordinal() == 2) {
            m = 1;
        }

        int rotation_inc = rotation.ordinal() + m;

        BlockPos newPos;

        // Calculate start position based on initial position, rotation and mirror
        if (rotation_inc == -1) {
            newPos = pos.func_177982_a(0, 0, -size.func_177952_p());
        } else if (rotation_inc == 0) {
            newPos = pos;
        } else if (rotation_inc == 1) {
            newPos = pos.func_177982_a(-size.func_177958_n(), 0, 0);
        } else if (rotation_inc == 2) {
            newPos = pos.func_177982_a(-size.func_177958_n(), 0, -size.func_177952_p());
        } else if (rotation_inc == 3) {
            newPos = pos.func_177982_a(0, 0, -size.func_177952_p());
        } else if (rotation_inc == 4) {
            newPos = pos;
        } else {
            // Any other sum is logged and pos is returned unmoved.
            CubicStruct.LOGGER.error("Structure attempted to spawn with out-of-bounds rotation increment?");
            newPos = pos;
        }

        return newPos;
    }

    /**
     * Creates a villager and places it on the centre of the block at pos. It takes a random
     * profession when none is given and an optional career override, then adds it to the world.
     */
    public static void randomVillager(World world, BlockPos pos, Random rand, @Nullable VillagerRegistry.VillagerProfession profession, @Nullable Integer career) {
        EntityVillager villager = new EntityVillager(world);

        // The 0.5 offsets put the villager in the middle of the block rather than on its corner.
        villager.func_70012_b(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5, 0.0F, 0.0F);

        if (profession == null) {
            VillagerRegistry.setRandomProfession(villager, rand);
        } else {
            villager.setProfession(profession);
        }

        // Runs spawn setup with the local difficulty at the villager's position. This happens
        // after the profession is set, so the setup sees the final profession.
        villager.func_190672_a(world.func_175649_E(new BlockPos(villager)), null, false);

        if (career != null) {
            // The career override is written after spawn setup so that setup does not replace it.
            // The villager's trade-list field is then set to null.
            villager.field_175563_bv = career;
            villager.field_70963_i = null;
        }

        world.func_72838_d(villager);
    }
}
