// Stand-in for the game's ResourceLocation: a namespaced resource name.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    @Override
    public String toString() {
        return this.namespace + ":" + this.path;
    }
}
