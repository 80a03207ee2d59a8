// Stand-in for net.minecraft.server.permissions.Permissions: the vanilla command permissions (operator levels 1-4).
package net.minecraft.server.permissions;

public final class Permissions {
	public static final Permission COMMANDS_MODERATOR = new Permission("commands.moderator", 1);
	public static final Permission COMMANDS_GAMEMASTER = new Permission("commands.gamemaster", 2);
	public static final Permission COMMANDS_ADMIN = new Permission("commands.admin", 3);
	public static final Permission COMMANDS_OWNER = new Permission("commands.owner", 4);

	private Permissions() {}
}
