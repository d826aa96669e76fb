// Stand-in for FML's ModLoader.
package net.neoforged.fml;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.common.loot.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.registries.*;

public class ModLoader {
    private static final ClassLoader LOADER = ModLoader.class.getClassLoader();

    // Loads the mod for a side; a client also runs the integrated server, so both return the started server
    public static MinecraftServer load(Dist dist) throws Exception {
        for (Class<?> vanilla : List.of(Items.class, EntityType.class, MobEffects.class, DataComponents.class)) {
            Class.forName(vanilla.getName());
        }
        URL toml = LOADER.getResource("META-INF/neoforge.mods.toml");
        Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(read(toml));
        id.find();
        String modId = id.group(1);
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        ModContainer container = new ModContainer(modId, modBus);
        ModList.get().mods.put(modId, container);

        // The mod's classes are those beside its mods.toml
        List<Class<?>> classes = new ArrayList<>();
        for (String path : list(new URL(toml, "..")).keySet()) {
            if (path.endsWith(".class") && !path.contains("-")) {
                classes.add(Class.forName(path.substring(0, path.length() - 6).replace('/', '.'), false, LOADER));
            }
        }
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId) && List.of(mod.dist()).contains(dist)) {
                Constructor<?> ctor = c.getConstructors()[0];
                ctor.newInstance(Stream.of(ctor.getParameterTypes())
                        .map(t -> t == IEventBus.class ? modBus : t == ModContainer.class ? container : dist).toArray());
            }
            EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
            if (sub != null && sub.modid().equals(modId) && List.of(sub.value()).contains(dist)) subscribe(c, modBus);
        }

        // Only one RegisterEvent and no FMLCommonSetupEvent are posted, unlike FML, which posts a
        // RegisterEvent per registry and then common setup.
        modBus.post(new RegisterEvent());
        loadData();
        CreativeModeTabs.TABS.forEach((key, tab) -> modBus.post(new BuildCreativeModeTabContentsEvent(key, tab,
                new CreativeModeTab.ItemDisplayParameters(RegistryAccess.INSTANCE))));
        if (dist == Dist.CLIENT) {
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
            modBus.post(new FMLClientSetupEvent());
        }
        return new MinecraftServer();
    }

    // Each static @SubscribeEvent method goes on the mod bus if its event is a mod bus event, else on the game bus
    @SuppressWarnings("unchecked")
    private static void subscribe(Class<?> c, IEventBus modBus) {
        for (Method m : c.getDeclaredMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(m.getModifiers())) continue;
            Class<Event> type = (Class<Event>) m.getParameterTypes()[0];
            m.setAccessible(true);
            (IModBusEvent.class.isAssignableFrom(type) ? modBus : NeoForge.EVENT_BUS).addListener(type, event -> {
                try {
                    m.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e.getCause());
                }
            });
        }
    }

    // Data packs on the class path: data/<ns>/enchantment/*.json and the global loot modifiers
    private static void loadData() throws IOException {
        Registry<Enchantment> enchantments = RegistryAccess.INSTANCE.registryOrThrow(Registries.ENCHANTMENT);
        for (URL data : Collections.list(LOADER.getResources("data"))) {
            for (Map.Entry<String, URL> file : list(data).entrySet()) {
                String[] parts = file.getKey().split("/");
                // Only files directly in an enchantment folder are read, unlike Minecraft, which
                // also reads subfolders and puts them into the id.
                if (parts.length == 3 && parts[1].equals("enchantment")) {
                    enchantments.register(ResourceLocation.fromNamespaceAndPath(parts[0], parts[2].replace(".json", "")),
                            Enchantment.DIRECT_CODEC.parse(JavaOps.INSTANCE, json(file.getValue())).getOrThrow());
                }
            }
        }
        List<Object> lists = new ArrayList<>();
        for (URL url : Collections.list(LOADER.getResources("data/neoforge/loot_modifiers/global_loot_modifiers.json"))) {
            lists.add(json(url));
        }
        LootModifierManager.load(lists, path -> json(LOADER.getResource(path)));
    }

    private static Object json(URL url) {
        return new Gson().fromJson(read(url), Object.class);
    }

    private static String read(URL url) {
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // The files under a class path directory, by path relative to it
    private static Map<String, URL> list(URL dir) throws IOException {
        Map<String, URL> files = new TreeMap<>();
        try (Stream<Path> walk = Files.walk(Path.of(URI.create(dir.toString())))) {
            for (Path p : walk.filter(Files::isRegularFile).toList()) {
                files.put(Path.of(URI.create(dir.toString())).relativize(p).toString().replace('\\', '/'), p.toUri().toURL());
            }
        }
        return files;
    }
}
