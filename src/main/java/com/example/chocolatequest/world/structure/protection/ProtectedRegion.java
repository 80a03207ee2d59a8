/*
 * Declares a class with an empty nested static Builder and no members of its own.
 */
package com.example.chocolatequest.world.structure.protection;

public class ProtectedRegion {
    public static class Builder {
    }
}
