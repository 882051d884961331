// Stand-in for the game's Level: only which side it lives on.
package net.minecraft.world.level;

public class Level {
    public final boolean f_46443_;

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }
}
