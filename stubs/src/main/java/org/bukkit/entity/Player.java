// Stand-in for Bukkit's Player: health (damage to 0 is a death: a PlayerDeathEvent whose message is
// broadcast, then a respawn), potion effects that wear off by ticks, permissions, an inventory,
// metadata, remaining air, food level and a location. What the player is sent, sees and hears is
// printed by the server as "[NAME] ...".
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends Entity implements CommandSender {

	public static final double MAX_HEALTH = 20;

	private final String name;
	private final Set<String> permissions = new HashSet<String>();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	private final Map<String, Map<Plugin, FixedMetadataValue>> metadata = new HashMap<String, Map<Plugin, FixedMetadataValue>>();
	private final PlayerInventory inventory = new PlayerInventory();
	private double health = MAX_HEALTH;
	private int remainingAir = 300;
	private int foodLevel = 20;
	private Player killer;

	public Player(String name, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + ChatColor.stripColor(message));
	}

	public void spawnParticle(String particle, Location location, int count) {
		Bukkit.getServer().print("[" + name + "] sees " + count + " " + particle);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		Bukkit.getServer().print("[" + name + "] hears " + sound);
	}

	/**
	 * Only permissions added through addPermission count, whereas Bukkit also grants operators
	 * every permission and grants any permission whose default is true.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void addPermission(String permission) {
		permissions.add(permission);
	}

	public double getHealth() {
		return health;
	}

	/**
	 * Unlike Bukkit, no EntityDamageEvent fires. A death respawns the player at once at full
	 * health, keeping location, inventory, air and food level.
	 */
	public void damage(double amount) {
		health -= amount;
		if (health <= 0) {
			PlayerDeathEvent event = new PlayerDeathEvent(this, name + " died");
			Bukkit.getPluginManager().callEvent(event);
			if (event.getDeathMessage() != null) {
				Bukkit.getServer().broadcastMessage(event.getDeathMessage());
			}
			health = MAX_HEALTH;
			effects.clear();
			killer = null;
		}
	}

	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public PotionEffect getPotionEffect(PotionEffectType type) {
		return effects.get(type);
	}

	public List<PotionEffect> getActivePotionEffects() {
		return new ArrayList<PotionEffect>(effects.values());
	}

	/** One tick passes: each effect runs down, and those that end are gone. */
	public void tickEffects() {
		for (Iterator<Map.Entry<PotionEffectType, PotionEffect>> it = effects.entrySet().iterator(); it.hasNext();) {
			Map.Entry<PotionEffectType, PotionEffect> entry = it.next();
			PotionEffect effect = entry.getValue();
			if (effect.getDuration() <= 1) {
				it.remove();
			} else {
				entry.setValue(new PotionEffect(effect.getType(), effect.getDuration() - 1, effect.getAmplifier()));
			}
		}
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void setMetadata(String key, FixedMetadataValue value) {
		metadata.computeIfAbsent(key, k -> new HashMap<Plugin, FixedMetadataValue>()).put(value.getOwningPlugin(), value);
	}

	public boolean hasMetadata(String key) {
		return metadata.containsKey(key);
	}

	public void removeMetadata(String key, Plugin owner) {
		Map<Plugin, FixedMetadataValue> values = metadata.get(key);
		if (values != null) {
			values.remove(owner);
			if (values.isEmpty()) {
				metadata.remove(key);
			}
		}
	}

	public int getRemainingAir() {
		return remainingAir;
	}

	public void setRemainingAir(int remainingAir) {
		this.remainingAir = remainingAir;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}
}
