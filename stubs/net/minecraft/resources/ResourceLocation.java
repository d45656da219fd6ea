// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation m_135820_(String id) {
        int colon = id.indexOf(':');
        return id.matches("([a-z0-9_.-]+:)?[a-z0-9/_.-]+")
                ? new ResourceLocation(colon < 0 ? "minecraft" : id.substring(0, colon), id.substring(colon + 1)) : null;
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
