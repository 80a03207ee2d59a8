// Stand-in for net.minecraft.world.phys.Vec3: an immutable double vector with the arithmetic the game uses.
package net.minecraft.world.phys;

public class Vec3 {
	public static final Vec3 ZERO = new Vec3(0, 0, 0);
	public final double x, y, z;

	public Vec3(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public double x() { return x; }
	public double y() { return y; }
	public double z() { return z; }
	public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }
	public Vec3 add(Vec3 o) { return add(o.x, o.y, o.z); }
	public Vec3 subtract(Vec3 o) { return add(-o.x, -o.y, -o.z); }
	public Vec3 scale(double f) { return multiply(f, f, f); }
	public Vec3 multiply(double fx, double fy, double fz) { return new Vec3(x * fx, y * fy, z * fz); }
	public double lengthSqr() { return x * x + y * y + z * z; }
	public double length() { return Math.sqrt(lengthSqr()); }
	public double distanceToSqr(double ox, double oy, double oz) { double a = ox - x, b = oy - y, c = oz - z; return a * a + b * b + c * c; }
	public double distanceToSqr(Vec3 o) { return distanceToSqr(o.x, o.y, o.z); }
	public Vec3 normalize() { double l = length(); return l < 1.0E-5 ? ZERO : new Vec3(x / l, y / l, z / l); }
	/**
	 * Uses exact double trigonometry, while the game computes this in float through its sine
	 * lookup table, so the last digits can differ.
	 */
	public static Vec3 directionFromRotation(float xRot, float yRot) {
		double p = Math.toRadians(xRot), w = Math.toRadians(-yRot);
		return new Vec3(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
	}
	@Override public boolean equals(Object o) { return o instanceof Vec3 v && Double.compare(v.x, x) == 0 && Double.compare(v.y, y) == 0 && Double.compare(v.z, z) == 0; }
	@Override public int hashCode() { return java.util.Objects.hash(x, y, z); }
	@Override public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
