// Stand-in for Forge's RegistryObject: the entry once it is registered.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public final class RegistryObject<T> {
    private final Supplier<? extends T> supplier;
    private T value;

    RegistryObject(Supplier<? extends T> supplier) {
        this.supplier = supplier;
    }

    T create() {
        return this.value = this.supplier.get();
    }

    public T get() {
        return this.value;
    }
}
