// Stand-in for net.minecraft.util.Prediction: whether an action is predicted on the client or done by the server only.
package net.minecraft.util;

public enum Prediction {
	SERVER_ONLY, CLIENT_AND_SERVER
}
