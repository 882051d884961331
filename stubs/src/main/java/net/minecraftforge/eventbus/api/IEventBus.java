// Stand-in for Forge's event bus: the stand-in loader posts no events, so it has no members.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
}
