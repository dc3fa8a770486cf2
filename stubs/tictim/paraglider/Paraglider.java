// Stand-in for the Paraglider mod: registers its feature config.
package tictim.paraglider;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import tictim.paraglider.config.FeatureCfg;

@Mod("paraglider")
public class Paraglider {
    public Paraglider() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, FeatureCfg.SPEC);
    }
}
