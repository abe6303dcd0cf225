/*
 * Declares the mod to Forge under the id cubicstruct and gives it a shared log4j logger named by
 * that id.
 */
package mod.puradox.cubicstruct;

import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = CubicStruct.MODID)
public class CubicStruct {
    public static final String MODID = "cubicstruct";
    public static final Logger LOGGER = LogManager.getLogger(MODID);
}
