// Stand-in for Forge's DeferredRegister: collects entries and registers them when it is handed
// the mod's event bus (the stand-in loader has no registration event to wait for).
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public final class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modId;
    private final Map<String, RegistryObject<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modId) {
        this.registry = registry;
        this.modId = modId;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modId) {
        return new DeferredRegister<>(registry, modId);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(supplier);
        this.entries.put(name, object);
        return object;
    }

    public void register(IEventBus bus) {
        this.entries.forEach((name, object) -> this.registry.register(new ResourceLocation(this.modId, name), object.create()));
    }
}
