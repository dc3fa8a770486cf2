// Stand-in for Epic Fight's EpicFightCapabilities: the patch Epic Fight puts on illagers.
package yesman.epicfight.world.capabilities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraftforge.fml.ModList;
import yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch;

public class EpicFightCapabilities {
    // A mod that is not installed has no classes to load.
    static {
        if (!ModList.get().isLoaded("epicfight")) {
            throw new NoClassDefFoundError("Epic Fight is not installed");
        }
    }

    public static <T> T getEntityPatch(Entity entity, Class<T> type) {
        return entity instanceof AbstractIllager illager && type.isAssignableFrom(HumanoidMobPatch.class)
                ? type.cast(new HumanoidMobPatch(illager)) : null;
    }
}
