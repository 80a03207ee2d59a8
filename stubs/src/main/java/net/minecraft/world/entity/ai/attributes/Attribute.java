// Stand-in for net.minecraft.world.entity.ai.attributes.Attribute (and RangedAttribute): a named value with a default and a clamp range.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
	private final String descriptionId;
	private final double defaultValue, minValue, maxValue;
	private boolean syncable;

	/**
	 * Vanilla RangedAttribute rejects a minimum above the maximum or a default outside the range;
	 * this stub checks neither.
	 */
	public Attribute(String descriptionId, double defaultValue, double minValue, double maxValue) {
		this.descriptionId = descriptionId; this.defaultValue = defaultValue; this.minValue = minValue; this.maxValue = maxValue;
	}
	public String getDescriptionId() { return descriptionId; }
	public double getDefaultValue() { return defaultValue; }
	public double sanitizeValue(double value) { return Double.isNaN(value) ? minValue : Math.max(minValue, Math.min(maxValue, value)); }
	public Attribute setSyncable(boolean syncable) { this.syncable = syncable; return this; }
}
