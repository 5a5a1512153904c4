package me.choco.conditions.utils;

import java.util.Random;

import me.choco.conditions.Bleeding;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class BleedRandomizer implements Listener{

	/**
	 * This adds the player without checking the list, so callers must make sure the player is not
	 * already bleeding. Each call uses a fresh Random.
	 */
	public static void randomBleed(Player damaged){
		Random random = new Random(); //generate some objects for Random class
		int randomInt = random.nextInt(19); //create int, generate random int with rand.nextInt(19)
		randomInt += 1; //increment to prevent first int being 0. 1 - 19

		//If the number is 1 (1 in 19 chance of bleeding)...
		if(randomInt == 1){
			Bleeding.bleeding.add(damaged.getName()); //Add the player name to the 'bleeding' arraylist
			damaged.sendMessage(ChatColor.DARK_RED + "Condition> " + ChatColor.GRAY +  "You are now bleeding! Get a bandage fast to stop it!"); //Send a message to the player telling them they are now bleeding
		}
	}
}
