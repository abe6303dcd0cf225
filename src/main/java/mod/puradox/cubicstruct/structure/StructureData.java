/*
 * Adds three placement settings to a template; they are fixed at construction and only read after
 * that.
 */
package mod.puradox.cubicstruct.structure;

import net.minecraft.world.gen.structure.template.Template;

// A structure template with the settings that decide where it may spawn
public class StructureData extends Template {
    /**
     * In the unit tests, flat ground that passes at level 0 fails at level -1.
     */
    private final int surfaceLevel;
    private final boolean lenient;
    private final boolean liquidSpawn;

    public StructureData(int surfaceLevel, boolean lenient, boolean liquidSpawn) {
        this.surfaceLevel = surfaceLevel;
        this.lenient = lenient;
        this.liquidSpawn = liquidSpawn;
    }

    public int getSurfaceLevel() {
        return surfaceLevel;
    }

    public boolean isLenient() {
        return lenient;
    }

    public boolean isLiquidSpawn() {
        return liquidSpawn;
    }
}
