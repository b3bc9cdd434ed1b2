/*
 * Read-only holder of the player's name and uid; a fresh instance, as the tests pass it, has both
 * null.
 */
package com.weibo.game.eversdk.core;

/**
 * The game's own player.
 */
public class GameUser {
	private String name;
	private String uid;

	public String getName() {
		return name;
	}

	public String getUid() {
		return uid;
	}

	@Override
	public String toString() {
		return "GameUser[uid=" + uid + ",name=" + name + "]";
	}
}
