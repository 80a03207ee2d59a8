/*
 * Declares an empty interface, so implementers take on no methods.
 */
package com.example.chocolatequest.world.structure.protection;

public interface IProtectedRegionManager {

}
