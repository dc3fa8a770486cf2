// Stand-in for Paraglider's FeatureCfg: its 'structures' option.
package tictim.paraglider.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class FeatureCfg {
    public static final ForgeConfigSpec SPEC;
    private static final ForgeConfigSpec.BooleanValue STRUCTURES;
    private static final FeatureCfg INSTANCE = new FeatureCfg();

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        STRUCTURES = builder.comment("Whether the standalone statue structures generate.").define("structures", true);
        SPEC = builder.build();
    }

    public static FeatureCfg get() {
        return INSTANCE;
    }

    public boolean enableStructures() {
        return STRUCTURES.get();
    }
}
