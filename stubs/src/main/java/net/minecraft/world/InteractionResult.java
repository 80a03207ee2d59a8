// Stand-in for net.minecraft.world.InteractionResult: the sealed result of using an item or interacting; constants compare by identity.
package net.minecraft.world;

import net.minecraft.world.item.*;

public sealed interface InteractionResult permits InteractionResult.Success, InteractionResult.Fail, InteractionResult.Pass {
	Success SUCCESS = new Success(null);
	Success CONSUME = new Success(null);
	Fail FAIL = new Fail();
	Pass PASS = new Pass();

	default boolean consumesAction() { return false; }

	record Success(ItemStack heldItemTransformedTo) implements InteractionResult {
		@Override public boolean consumesAction() { return true; }
		public Success heldItemTransformedTo(ItemStack stack) { return new Success(stack); }
	}
	record Fail() implements InteractionResult {}
	record Pass() implements InteractionResult {}
}
