// Stand-in for net.minecraft.world.level.storage.LevelResource: named places inside the world folder.
package net.minecraft.world.level.storage;

public record LevelResource(String id) {
	public static final LevelResource ROOT = new LevelResource(".");
	public static final LevelResource PLAYER_DATA_DIR = new LevelResource("players/data");

	public String getId() { return id; }
}
