// Stand-in for net.minecraft.server.permissions.PermissionSet: what a command source may do, by operator level.
package net.minecraft.server.permissions;

public interface PermissionSet {
	PermissionSet NO_PERMISSIONS = forLevel(0);
	PermissionSet ALL_PERMISSIONS = forLevel(4);

	boolean hasPermission(Permission permission);

	static PermissionSet forLevel(int level) { return permission -> permission.level() <= level; }
}
