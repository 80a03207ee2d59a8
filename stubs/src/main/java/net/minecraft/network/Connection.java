// Stand-in for net.minecraft.network.Connection: one endpoint of a client-server link carrying (channel, bytes) messages.
package net.minecraft.network;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;

public class Connection {
	private Connection peer;
	private BiConsumer<Identifier, byte[]> receiver;
	private final List<Object[]> pending = new ArrayList<>();
	private volatile boolean connected = true;

	protected Connection() {}
	public static Connection[] pair() {
		Connection a = new Connection(), b = new Connection();
		a.peer = b;
		b.peer = a;
		return new Connection[] {a, b};
	}

	/**
	 * A message sent while disconnected is silently dropped here, unlike Minecraft's Connection,
	 * which queues packets sent before the channel is open and flushes them later.
	 */
	public void send(Identifier channel, byte[] data) { if (connected) transmit(channel, data.clone()); }
	protected void transmit(Identifier channel, byte[] data) { peer.receive(channel, data); }
	public void receive(Identifier channel, byte[] data) {
		BiConsumer<Identifier, byte[]> r;
		synchronized (this) {
			r = receiver;
			if (r == null) { pending.add(new Object[] {channel, data}); return; }
		}
		r.accept(channel, data);
	}
	public void setReceiver(BiConsumer<Identifier, byte[]> receiver) {
		List<Object[]> queued;
		synchronized (this) {
			this.receiver = receiver;
			queued = new ArrayList<>(pending);
			pending.clear();
		}
		for (Object[] m : queued) receiver.accept((Identifier) m[0], (byte[]) m[1]);
	}
	public boolean isConnected() { return connected; }
	/**
	 * Takes no reason, unlike Minecraft's disconnect, which is given a Component; the peer's flag
	 * is cleared too.
	 */
	public void disconnect() {
		connected = false;
		if (peer != null) peer.connected = false;
	}

	public static void listen(int port, Consumer<Connection> accepted) throws IOException {
		ServerSocket server = new ServerSocket(port);
		Thread t = new Thread(() -> {
			while (!server.isClosed()) {
				try { accepted.accept(new SocketConnection(server.accept())); } catch (IOException e) { return; }
			}
		}, "Connection listener " + port);
		t.setDaemon(true);
		t.start();
	}
	public static Connection connect(String host, int port) throws IOException { return new SocketConnection(new Socket(host, port)); }

	private static final class SocketConnection extends Connection {
		private final Socket socket;
		private final DataOutputStream out;

		SocketConnection(Socket socket) throws IOException {
			this.socket = socket;
			socket.setTcpNoDelay(true);
			out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
			DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
			Thread reader = new Thread(() -> {
				try {
					while (true) {
						Identifier channel = Identifier.parse(in.readUTF());
						byte[] data = new byte[in.readInt()];
						in.readFully(data);
						receive(channel, data);
					}
				} catch (IOException e) {
					disconnect();
				}
			}, "Connection reader " + socket.getRemoteSocketAddress());
			reader.setDaemon(true);
			reader.start();
		}
		@Override protected synchronized void transmit(Identifier channel, byte[] data) {
			try {
				out.writeUTF(channel.toString());
				out.writeInt(data.length);
				out.write(data);
				out.flush();
			} catch (IOException e) {
				disconnect();
			}
		}
		@Override public void disconnect() {
			super.disconnect();
			try { socket.close(); } catch (IOException ignored) {}
		}
	}
}
