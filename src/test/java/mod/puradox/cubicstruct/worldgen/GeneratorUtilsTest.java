/*
 * Checks GeneratorUtils against terrain built block by block in a World field. JUnit makes a new
 * instance for each test method, so each test starts from an empty world where unset positions
 * read as air. Helpers build square slabs, read single blocks, make a 5 by 4 by 5 structure and
 * run the surface check at (0, y, 0), and a fixed-value Random pins the orientation draws.
 */
package mod.puradox.cubicstruct.worldgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Random;

import mod.puradox.cubicstruct.structure.StructureData;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Blocks;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.VillagerRegistry;
import org.junit.Test;

public class GeneratorUtilsTest {
    private final World world = new World();
    private final Block dirt = new Block(Material.ROCK);
    private final BlockPos pos = new BlockPos(10, 64, 20);
    private final BlockPos size = new BlockPos(3, 2, 5);

    /**
     * Uses the x range for z too, so it fills squares. For example, fill(STONE, 0, 63, 5, 63) sets
     * the 36 blocks with x and z from 0 to 5 at y 63, and equal bounds set one block, such as (2,
     * 66, 2).
     */
    private void fill(Block block, int x0, int y0, int x1, int y1) {
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                for (int z = x0; z <= x1; z++) {
                    world.func_175656_a(new BlockPos(x, y, z), block.func_176223_P());
                }
            }
        }
    }

    /**
     * Reads (x, y, x) to match fill's squares, so is(dirt, 2, 61) looks at (2, 61, 2).
     */
    private boolean is(Block block, int x, int y) {
        return world.func_180495_p(new BlockPos(x, y, x)).func_177230_c() == block;
    }

    /**
     * The recorded 5 by 4 by 5 size fits inside the 0 to 5 squares the tests build.
     */
    private StructureData structure(int surfaceLevel, boolean lenient, boolean liquidSpawn) {
        StructureData structure = new StructureData(surfaceLevel, lenient, liquidSpawn);
        structure.func_186254_a(world, new BlockPos(0, 0, 0), new BlockPos(5, 4, 5), false, null);
        return structure;
    }

    private boolean surface(int y, int surfaceLevel, boolean lenient, boolean liquidSpawn, boolean ceiling) {
        return GeneratorUtils.isSurfaceValid(world, structure(surfaceLevel, lenient, liquidSpawn), new BlockPos(0, y, 0), Rotation.NONE, Mirror.NONE, ceiling);
    }

    /**
     * Only nextInt(int) is fixed. The assertion fails the test if the code asks for a bound not
     * above the value; for value 3, rotation must offer at least 4 choices.
     */
    private static Random returning(int value) {
        return new Random() {
            @Override
            public int nextInt(int bound) {
                assertTrue(value < bound);
                return value;
            }
        };
    }

    @Test
    public void randomOrientation() {
        assertEquals(Rotation.NONE, GeneratorUtils.randomRotation(returning(0)));
        assertEquals(Rotation.CLOCKWISE_90, GeneratorUtils.randomRotation(returning(1)));
        assertEquals(Rotation.CLOCKWISE_180, GeneratorUtils.randomRotation(returning(2)));
        assertEquals(Rotation.COUNTERCLOCKWISE_90, GeneratorUtils.randomRotation(returning(3)));
        assertEquals(Mirror.NONE, GeneratorUtils.randomMirror(returning(0)));
        assertEquals(Mirror.FRONT_BACK, GeneratorUtils.randomMirror(returning(1)));
        assertEquals(Mirror.LEFT_RIGHT, GeneratorUtils.randomMirror(returning(2)));
    }

    @Test
    public void startPosFollowsRotation() {
        assertEquals(pos, GeneratorUtils.getStartPos(pos, size, Rotation.NONE, Mirror.NONE));
        // With size (3, 2, 5), a clockwise quarter turn moves x back by 3 (10 to 7). A half turn
        // moves x by 3 and z by 5. An anticlockwise quarter turn moves only z, from 20 to 15.
        assertEquals(new BlockPos(7, 64, 20), GeneratorUtils.getStartPos(pos, size, Rotation.CLOCKWISE_90, Mirror.NONE));
        assertEquals(new BlockPos(7, 64, 15), GeneratorUtils.getStartPos(pos, size, Rotation.CLOCKWISE_180, Mirror.NONE));
        assertEquals(new BlockPos(10, 64, 15), GeneratorUtils.getStartPos(pos, size, Rotation.COUNTERCLOCKWISE_90, Mirror.NONE));
    }

    @Test
    public void mirrorShiftsStartPos() {
        // LEFT_RIGHT moves z back by 5 and FRONT_BACK moves x back by 3. With an anticlockwise
        // quarter turn, FRONT_BACK cancels the z shift and gives pos itself.
        assertEquals(new BlockPos(10, 64, 15), GeneratorUtils.getStartPos(pos, size, Rotation.NONE, Mirror.LEFT_RIGHT));
        assertEquals(new BlockPos(7, 64, 20), GeneratorUtils.getStartPos(pos, size, Rotation.NONE, Mirror.FRONT_BACK));
        assertEquals(pos, GeneratorUtils.getStartPos(pos, size, Rotation.COUNTERCLOCKWISE_90, Mirror.FRONT_BACK));
    }

    @Test
    public void groundSurfaceAndSurfaceLevel() {
        assertFalse(surface(63, 0, false, false, false));
        fill(Blocks.STONE, 0, 63, 5, 63);
        // A lone block at (2, 66, 2), inside the space above the ground, still leaves the check
        // true.
        fill(Blocks.STONE, 2, 66, 2, 66);
        assertTrue(surface(63, 0, false, false, false));
        assertFalse(surface(63, -1, false, false, false));
    }

    @Test
    public void lenientAndLiquidSpawnSettings() {
        // With two solid layers at y 63 and 64, only the lenient setting passes. Adding liquid
        // spawn fails again until water fills y 65 to 67 above.
        fill(Blocks.STONE, 0, 63, 5, 64);
        assertFalse(surface(63, 0, false, false, false));
        assertTrue(surface(63, 0, true, false, false));
        assertFalse(surface(63, 0, true, true, false));
        fill(Blocks.WATER, 0, 65, 5, 67);
        assertTrue(surface(63, 0, true, true, false));
    }

    @Test
    public void ceilingSurfaceHangsUnderRoof() {
        // Stone runs from y 70 to 80 with air below, so y 70 fails as ground but passes as a
        // ceiling.
        fill(Blocks.STONE, 0, 70, 5, 80);
        assertFalse(surface(70, 0, false, false, false));
        assertTrue(surface(70, 0, false, false, true));
        // One block hanging at (2, 69, 2) under the roof breaks the strict ceiling check; the
        // lenient one still passes.
        fill(Blocks.STONE, 2, 69, 2, 69);
        assertFalse(surface(70, 0, false, false, true));
        assertTrue(surface(70, 0, true, false, true));
    }

    @Test
    public void waterSurface() {
        // Water runs from y 60 to 63 and is checked at its top layer. A stone at (2, 64, 2) just
        // above it makes the check fail.
        fill(Blocks.WATER, 0, 60, 5, 63);
        assertTrue(GeneratorUtils.isWaterSurfaceValid(world, structure(0, false, false), new BlockPos(0, 63, 0), Rotation.NONE, Mirror.NONE));
        fill(Blocks.STONE, 2, 64, 2, 64);
        assertFalse(GeneratorUtils.isWaterSurfaceValid(world, structure(0, false, false), new BlockPos(0, 63, 0), Rotation.NONE, Mirror.NONE));
    }

    @Test
    public void foundationFillsDownToGround() {
        // A (3, 2, 3) structure at y 64 sits over stone at y 60. Dirt fills y 61 to 63 under x and
        // z 0 to 2, and air stays at x 3, at the structure's own level and under the stone.
        fill(Blocks.STONE, 0, 60, 3, 60);
        GeneratorUtils.fillFoundation(world, new BlockPos(0, 64, 0), new BlockPos(3, 2, 3), dirt.func_176223_P(), false);
        assertTrue(is(dirt, 0, 63) && is(dirt, 2, 61) && is(Blocks.STONE, 1, 60));
        assertTrue(is(Blocks.AIR, 3, 63) && is(Blocks.AIR, 1, 64) && is(Blocks.AIR, 1, 59));
    }

    @Test
    public void foundationCeilingAndDepthLimit() {
        fill(Blocks.STONE, 0, 70, 3, 70);
        // With the ceiling flag the fill goes upward. The structure takes y 64 and 65, so dirt
        // runs from y 66 to 69, beneath the stone at y 70.
        GeneratorUtils.fillFoundation(world, new BlockPos(0, 64, 0), new BlockPos(3, 2, 3), dirt.func_176223_P(), true);
        assertTrue(is(Blocks.AIR, 1, 65) && is(dirt, 0, 66) && is(dirt, 2, 69) && is(Blocks.STONE, 1, 70));
        // The stone at y 70 is 21 blocks under y 92. That gap gets no fill at either end, so the
        // fill depth is limited.
        GeneratorUtils.fillFoundation(world, new BlockPos(0, 92, 0), new BlockPos(3, 2, 3), dirt.func_176223_P(), false);
        assertTrue(is(Blocks.AIR, 1, 91) && is(Blocks.AIR, 1, 71));
    }

    @Test
    public void floatingChecksNineBlocksBelow() {
        // Stone at y 90, ten blocks under y 100, still counts as floating, but at y 91, nine
        // below, it does not.
        fill(Blocks.STONE, 0, 90, 0, 90);
        assertTrue(GeneratorUtils.isFloating(world, new BlockPos(0, 100, 0), Blocks.AIR));
        fill(Blocks.STONE, 0, 91, 0, 91);
        assertFalse(GeneratorUtils.isFloating(world, new BlockPos(0, 100, 0), Blocks.AIR));
    }

    @Test
    public void collisionWithPlacedStructure() {
        assertFalse(GeneratorUtils.checkStructureCollision(new BlockPos(12, 65, 22), size, Collections.singletonMap(pos, pos), false, false, 0));
        assertTrue(GeneratorUtils.checkStructureCollision(new BlockPos(0, 65, 0), size, Collections.singletonMap(pos, pos), false, false, 0));
    }

    @Test
    public void villagerSpawnsWithProfessionAndCareer() {
        VillagerRegistry.VillagerProfession smith = new VillagerRegistry.VillagerProfession("minecraft:smith");
        GeneratorUtils.randomVillager(world, new BlockPos(3, 64, -7), new Random(1), smith, 2);
        GeneratorUtils.randomVillager(world, pos, new Random(1), null, null);
        // Entities keep spawn order, so index 0 is the smith from (3, 64, -7).
        EntityVillager villager = (EntityVillager) world.field_72996_f.get(0);
        // The spawn adds 0.5 to x and z, so z -7 gives -6.5, not -7.5.
        assertEquals("3.5 64.0 -6.5", villager.field_70165_t + " " + villager.field_70163_u + " " + villager.field_70161_v);
        assertEquals(smith, villager.getProfessionForge());
        assertEquals(2, villager.field_175563_bv);
        assertNull(villager.field_70963_i);
        assertNotNull(((EntityVillager) world.field_72996_f.get(1)).getProfessionForge());
    }
}
