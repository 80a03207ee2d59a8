/*
 * Wraps vanilla interaction results so that item code can return a replacement held stack, and
 * maps a hand to its equipment slot.
 */
package hu.belnevik.cqrepoured.forge;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/** Builds interaction results carrying the transformed held stack, and maps hands to slots. */
public final class NativeUseResults {

    public static EquipmentSlot slot(InteractionHand hand) {
        return hand.asEquipmentSlot();
    }

    /**
     * The returned result tells vanilla to put the given stack in the hand.
     */
    public static InteractionResult success(ItemStack stack) {
        return InteractionResult.SUCCESS.heldItemTransformedTo(stack);
    }

    public static InteractionResult consume(ItemStack stack) {
        return InteractionResult.CONSUME.heldItemTransformedTo(stack);
    }

    /**
     * The stack is ignored and the held item stays as it is; fail below does the same.
     */
    public static InteractionResult pass(ItemStack stack) {
        return InteractionResult.PASS;
    }

    public static InteractionResult fail(ItemStack stack) {
        return InteractionResult.FAIL;
    }

    /**
     * The client gets SUCCESS and the server gets CONSUME, and both carry the replacement stack.
     * The overload below leaves the held item untouched.
     */
    public static InteractionResult sidedSuccess(ItemStack stack, boolean client) {
        return (client ? InteractionResult.SUCCESS : InteractionResult.CONSUME).heldItemTransformedTo(stack);
    }

    public static InteractionResult sidedSuccess(boolean client) {
        return client ? InteractionResult.SUCCESS : InteractionResult.CONSUME;
    }

    private NativeUseResults() {
    }
}
