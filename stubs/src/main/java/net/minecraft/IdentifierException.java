// Stand-in for net.minecraft.IdentifierException: thrown for a malformed namespaced id.
package net.minecraft;

public class IdentifierException extends RuntimeException {
	public IdentifierException(String message) { super(message); }
}
