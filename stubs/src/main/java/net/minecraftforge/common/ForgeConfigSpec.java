// Stand-in for net.minecraftforge.common.ForgeConfigSpec: a config spec; the project defines no entries, so it holds none.
package net.minecraftforge.common;

public final class ForgeConfigSpec {
	public static final class Builder {
		public ForgeConfigSpec build() { return new ForgeConfigSpec(); }
	}
}
