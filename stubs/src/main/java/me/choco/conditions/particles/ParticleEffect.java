// Replacement for the outside particle library that the plugin was written against: display
// delivers the particles to each player named.
package me.choco.conditions.particles;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public enum ParticleEffect {

	BLOCK_DUST, SLIME, VILLAGER_HAPPY;

	/** What a particle is made of. */
	public abstract static class ParticleData {
		private final Material material;
		private final byte data;

		protected ParticleData(Material material, byte data) {
			this.material = material;
			this.data = data;
		}

		@Override
		public String toString() {
			return material + ":" + data;
		}
	}

	/** The block whose dust a BLOCK_DUST particle shows. */
	public static final class BlockData extends ParticleData {
		public BlockData(Material material, byte data) {
			super(material, data);
		}
	}

	public void display(ParticleData data, float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, Player... players) {
		for (Player player : players) {
			player.spawnParticle(name() + " of " + data, center, amount);
		}
	}

	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, Player... players) {
		for (Player player : players) {
			player.spawnParticle(name(), center, amount);
		}
	}
}
