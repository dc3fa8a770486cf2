// Stand-in for Minecraft's dedicated server: loads the mods as Forge would, runs flat levels, prints what a player sees.
package net.minecraft.server;

import com.belbezo.remasteredpatches.compat.QuarkGlintBridge;
import com.belbezo.remasteredpatches.compat.StuckItemSupport;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Stream;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.SkeletonHorse;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.event.level.ChunkDataEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.resource.PathPackResources;

public class Main {
    private static final int RADIUS = 8;
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String BIOME_MODIFIER = "data/[^/]+/forge/biome_modifier/.+\\.json";
    private static final String STRUCTURE_SET = "data/([^/]+)/worldgen/structure_set/(.+)\\.json";

    private final Map<String, String> options = new LinkedHashMap<>();
    private final Path gameDir;
    private final List<Pack> packs = new ArrayList<>();
    private final Map<String, Path> data = new TreeMap<>();
    private final List<Holder.Reference<Biome>> biomes = new ArrayList<>();
    private final StringBuilder report = new StringBuilder();
    private final Map<String, ServerLevel> levels = new LinkedHashMap<>();
    private ServerLevel level;

    public Main(String... args) {
        for (int i = 0; i + 1 < args.length; i += 2) {
            options.put(args[i].substring(2), args[i + 1]);
        }
        gameDir = Path.of(options.getOrDefault("gameDir", "run"));
    }

    public static void main(String[] args) throws Exception {
        System.out.print(new Main(args).run());
    }

    private List<String> list(String option) {
        String value = options.getOrDefault(option, "");
        return value.isEmpty() ? List.of() : List.of(value.split(","));
    }

    public String run() throws Exception {
        loadMods(findMods());
        Files.createDirectories(gameDir.resolve("config"));
        for (ModConfig config : ModLoadingContext.get().configs) {
            config.load(gameDir.resolve("config"));
        }
        fillRegistries();
        postToMods(new SpawnPlacementRegisterEvent());
        loadPacks();
        buildBiomes();
        loadLevels();
        summonHorsemen();
        // Stops after --ticks ticks, 200 when not given, then saves and returns the report.
        // Minecraft's Main only has the static main, whose server keeps ticking until it is
        // stopped.
        for (int tick = Integer.parseInt(options.getOrDefault("ticks", "200")); tick > 0; tick--) {
            for (ServerLevel ticking : levels.values()) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, ticking));
                List.copyOf(ticking.entities).forEach(Entity::tick);
                MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, ticking));
            }
        }
        save();
        report();
        return report.toString();
    }

    // The mod whose META-INF/mods.toml is on the class path, and the stand-in mods named on the command line.
    private Path findMods() throws Exception {
        Path toml = Path.of(Main.class.getClassLoader().getResource("META-INF/mods.toml").toURI());
        Path root = toml.getParent().getParent();
        List<Config> mods = new TomlParser().parse(Files.readString(toml)).get("mods");
        for (Config mod : mods) {
            ModList.get().add(mod.get("modId"), root);
        }
        for (String id : list("mods")) {
            ModList.get().add(id, root.resolve("mods").resolve(id));
        }
        return root;
    }

    private void loadMods(Path root) throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, Main.class.getClassLoader()));
            }
        }
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && ModList.get().isLoaded(mod.value())) {
                modBus(mod.value());
                type.getConstructor().newInstance();
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && ModList.get().isLoaded(subscriber.modid())) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus(subscriber.modid()) : MinecraftForge.EVENT_BUS)
                        .register(type);
            }
        }
    }

    private IEventBus modBus(String modId) {
        ModLoadingContext.get().activeModId = modId;
        return FMLJavaModLoadingContext.get().getModEventBus();
    }

    // Listeners of a higher priority run first, whichever mod's bus they are on.
    private void postToMods(Event event) {
        for (EventPriority priority : EventPriority.values()) {
            for (String id : ModList.get().ids()) {
                modBus(id).post(event, priority);
            }
        }
    }

    private void fillRegistries() {
        vanilla("skeleton_horse", SkeletonHorse::new, MobCategory.CREATURE, 1.4F, 1.6F);
        vanilla("vindicator", Vindicator::new, MobCategory.MONSTER, 0.6F, 1.95F);
        vanilla("pillager", Pillager::new, MobCategory.MONSTER, 0.6F, 1.95F);
        vanilla("evoker", Evoker::new, MobCategory.MONSTER, 0.6F, 1.95F);
        vanilla("villager", Villager::new, MobCategory.MISC, 0.6F, 1.95F);
        for (String animal : List.of("sheep", "pig", "cow")) {
            vanilla(animal, Animal::new, MobCategory.CREATURE, 0.9F, 1.3F);
        }
        postToMods(new RegisterEvent(ForgeRegistries.Keys.ENTITY_TYPES, ForgeRegistries.ENTITY_TYPES));
        postToMods(new RegisterEvent(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS,
                ForgeRegistries.BIOME_MODIFIER_SERIALIZERS));
    }

    private <T extends Entity> void vanilla(String name, EntityType.EntityFactory<T> factory, MobCategory category,
                                            float width, float height) {
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", name),
                new EntityType<>(factory, category, true, width, height));
    }

    // Each mod's resources as a pack, then the mods' packs on top; a file in a higher pack hides the same path below.
    private void loadPacks() throws Exception {
        for (String id : ModList.get().ids()) {
            Path root = ModList.get().getModFileById(id).getFile().findResource();
            addPack(Pack.m_245429_("mod/" + id, Component.m_237113_(id), true,
                    packId -> new PathPackResources(packId, true, root), PackType.SERVER_DATA, Pack.Position.TOP,
                    PackSource.f_10528_));
        }
        AddPackFindersEvent event = new AddPackFindersEvent(PackType.SERVER_DATA);
        postToMods(event);
        event.sources.forEach(source -> source.loadPacks(this::addPack));
        for (Pack pack : packs) {
            Path root = pack.open().root();
            if (Files.isDirectory(root.resolve("data"))) {
                try (Stream<Path> files = Files.walk(root.resolve("data"))) {
                    files.filter(Files::isRegularFile)
                            .forEach(file -> data.put(root.relativize(file).toString().replace(File.separatorChar, '/'), file));
                }
            }
        }
    }

    private void addPack(Pack pack) {
        if (pack != null) {
            packs.add(pack);
        }
    }

    private void buildBiomes() throws Exception {
        for (String name : List.of("plains", "forest", "savanna", "nether_wastes")) {
            boolean overworld = !name.startsWith("nether");
            Map<MobCategory, List<MobSpawnSettings.SpawnerData>> spawns = overworld
                    ? Map.of(MobCategory.CREATURE, List.of(animal("sheep", 12), animal("pig", 10), animal("cow", 8)))
                    : Map.of();
            biomes.add(new Holder.Reference<>(new ResourceLocation("minecraft", name),
                    new Biome(new MobSpawnSettings(0.1F, spawns)), overworld ? Set.of(BiomeTags.f_215817_) : Set.of()));
        }
        List<BiomeModifier> modifiers = new ArrayList<>();
        for (Map.Entry<String, Path> file : data.entrySet()) {
            if (file.getKey().matches(BIOME_MODIFIER)) {
                JsonObject json = JsonParser.parseString(Files.readString(file.getValue())).getAsJsonObject();
                modifiers.add(ForgeRegistries.BIOME_MODIFIER_SERIALIZERS
                        .getValue(new ResourceLocation(json.get("type").getAsString())).decode(json));
            }
        }
        for (Holder.Reference<Biome> biome : biomes) {
            biome.m_203334_().modifiableBiomeInfo().applyBiomeModifiers(biome, modifiers);
        }
    }

    private static MobSpawnSettings.SpawnerData animal(String name, int weight) {
        return new MobSpawnSettings.SpawnerData(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(name)), weight, 4, 4);
    }

    // Chunks saved in world/ are loaded with their data, the others are new.
    @SuppressWarnings("unchecked")
    private void loadLevels() throws Exception {
        level = new ServerLevel(Level.f_46428_, biomes.subList(0, 3), 0);
        levels.put("minecraft:overworld", level);
        levels.put("minecraft:the_nether", new ServerLevel(new ResourceKey<>(new ResourceLocation("the_nether")), biomes.subList(3, 4), 0));
        Path file = gameDir.resolve("world/chunks.json");
        // Chunks come from one JSON file keyed by dimension and "[x, z]", not from Minecraft's
        // region files. Without the file, every chunk loads as new.
        JsonObject world = Files.exists(file) ? JsonParser.parseString(Files.readString(file)).getAsJsonObject() : new JsonObject();
        for (Map.Entry<String, ServerLevel> dimension : levels.entrySet()) {
            JsonObject saved = world.has(dimension.getKey()) ? world.getAsJsonObject(dimension.getKey()) : new JsonObject();
            for (int x = -RADIUS; x <= RADIUS; x++) {
                for (int z = -RADIUS; z <= RADIUS; z++) {
                    LevelChunk chunk = new LevelChunk(new ChunkPos(x, z));
                    String key = chunk.m_7697_().toString();
                    dimension.getValue().m_7726_().chunks.put(key, chunk);
                    if (saved.has(key)) {
                        MinecraftForge.EVENT_BUS.post(new ChunkDataEvent.Load(chunk, dimension.getValue(),
                                new CompoundTag(GSON.fromJson(saved.get(key), Map.class)), ChunkStatus.ChunkType.LEVELCHUNK));
                    }
                }
            }
        }
    }

    private void summonHorsemen() {
        List<String> horsemen = list("horsemen");
        for (int i = 0; i < horsemen.size(); i++) {
            String[] spec = horsemen.get(i).split(":");
            double z = i * 32 + 0.5;
            Mob horse = summon("skeleton_horse", 0.5, z);
            Mob rider = summon(spec[0], 0.5, z);
            int distance = spec.length > 1 ? Integer.parseInt(spec[1]) : 20;
            if (distance > 0) {
                rider.setTarget(summon("villager", 0.5 + distance, z));
            }
            rider.startRiding(horse);
        }
    }

    private Mob summon(String type, double x, double z) {
        Mob mob = (Mob) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(type)).m_20615_(level);
        mob.m_7678_(x, ServerLevel.GROUND, z, 0.0F, 0.0F);
        level.m_47205_(mob);
        return mob;
    }

    private void save() throws Exception {
        Map<String, Map<String, Object>> world = new LinkedHashMap<>();
        levels.forEach((dimension, saving) -> saving.m_7726_().chunks.forEach((key, chunk) -> {
            CompoundTag tag = new CompoundTag();
            MinecraftForge.EVENT_BUS.post(new ChunkDataEvent.Save(chunk, saving, tag));
            world.computeIfAbsent(dimension, name -> new LinkedHashMap<>()).put(key, tag.values);
        }));
        Files.createDirectories(gameDir.resolve("world"));
        Files.writeString(gameDir.resolve("world/chunks.json"), GSON.toJson(world));
    }

    private void report() throws Exception {
        line("== Biome spawns");
        for (Holder.Reference<Biome> biome : biomes) {
            for (MobCategory category : MobCategory.values()) {
                line(biome.key + " " + category + ": " + biome.m_203334_().m_47518_().m_151798_(category).unwrap());
            }
        }
        line("== Villager spawn rules");
        BlockPos ground = new BlockPos(0, ServerLevel.GROUND, 0);
        ForgeRegistries.ENTITY_TYPES.getEntries().forEach((id, type) -> {
            if (id.m_135827_().equals("annoyingvillagers")) {
                line(id + " " + SpawnPlacements.m_21752_(type) + " " + SpawnPlacements.m_21765_(type)
                        + ", spawns on solid ground: " + SpawnPlacements.m_217074_(type, level,
                        MobSpawnType.CHUNK_GENERATION, ground, level.m_213780_()));
            }
        });
        line("== Data packs, bottom to top");
        packs.forEach(pack -> line(pack.getId()));
        line("== Structure sets");
        for (Map.Entry<String, Path> file : data.entrySet()) {
            if (file.getKey().matches(STRUCTURE_SET)) {
                List<String> structures = new ArrayList<>();
                JsonParser.parseString(Files.readString(file.getValue())).getAsJsonObject().getAsJsonArray("structures")
                        .forEach(entry -> structures.add(entry.getAsJsonObject().get("structure").getAsString()));
                line(file.getKey().replaceAll(STRUCTURE_SET, "$1:$2") + " " + structures);
            }
        }
        line("== Entities");
        level.entities.forEach(entity -> line(describe(entity)));
        line("== Armor glints");
        for (String color : list("glints")) {
            ItemStack stack = new ItemStack(new Item());
            stack.getOrCreateTag().putString("quark:RuneColor", color);
            QuarkGlintBridge.setTargetStack(stack);
            line(color + " rune: " + QuarkGlintBridge.armorEntityGlint(RenderType.armorEntityGlint()));
        }
        line("== Stuck-item support");
        for (String model : list("models")) {
            line(model + ": " + StuckItemSupport.isSupported(
                    model.equals("null") ? null : Class.forName(model).getConstructor().newInstance()));
        }
    }

    private void line(String text) {
        report.append(text).append(System.lineSeparator());
    }

    private static String describe(Entity entity) {
        BlockPos pos = entity.m_20183_();
        StringBuilder text = new StringBuilder(name(entity)).append(String.format(" at (%.1f, %.1f, %.1f) chunk %s",
                entity.getX(), entity.getY(), entity.getZ(), new ChunkPos(pos.getX() >> 4, pos.getZ() >> 4)));
        if (entity.m_146895_() != null) {
            text.append(" rider ").append(name(entity.m_146895_()));
        }
        if (entity instanceof AbstractHorse horse) {
            text.append(" tamed ").append(horse.m_30614_());
        }
        if (entity instanceof Mob mob) {
            text.append(" persistent ").append(mob.isPersistenceRequired());
            if (mob.m_5448_() != null) {
                text.append(" target ").append(name(mob.m_5448_()))
                        .append(String.format(" at %.2f", Math.sqrt(mob.m_20280_(mob.m_5448_()))));
            }
            if (mob.m_21563_().getWanted() != null) {
                text.append(" looks at ").append(mob.m_21563_().getWanted());
            }
            List<String> goals = new ArrayList<>();
            for (WrappedGoal goal : mob.f_21345_.m_148105_()) {
                goals.add(goal.getPriority() + " " + goal.m_26015_().getClass().getSimpleName());
            }
            text.append(" goals ").append(goals);
        }
        return text.toString();
    }

    private static String name(Entity entity) {
        return ForgeRegistries.ENTITY_TYPES.getKey(entity.getType()) + "#" + entity.id;
    }
}
