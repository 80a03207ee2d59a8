// Stand-in for com.geckolib.constant.DataTickets: ticket factories and the built-in tickets the renderers fill.
package com.geckolib.constant;

import com.geckolib.animatable.manager.*;
import com.geckolib.constant.dataticket.*;
import com.google.common.reflect.*;
import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public final class DataTickets {
	public static final DataTicket<Float> PARTIAL_TICK = new DataTicket<>("partial_tick");
	public static final DataTicket<Long> ANIMATABLE_INSTANCE_ID = new DataTicket<>("animatable_instance_id");
	public static final DataTicket<Integer> RENDER_COLOR = new DataTicket<>("render_color");
	public static final DataTicket<AnimatableManager<?>> ANIMATABLE_MANAGER = new DataTicket<>("animatable_manager");
	public static final DataTicket<Map<EquipmentSlot, ItemStack>> EQUIPMENT_BY_SLOT = new DataTicket<>("equipment_by_slot");

	public static <D> DataTicket<D> create(String id, Class<D> type) { return new DataTicket<>(id); }
	public static <D> DataTicket<D> create(String id, TypeToken<D> type) { return new DataTicket<>(id); }

	private DataTickets() {}
}
