// Stand-in for Bukkit's ShapedRecipe: a result, its grid rows and what each letter stands for
// (a material with its data value).
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe {

	private final ItemStack result;
	private final Map<Character, String> ingredients = new LinkedHashMap<Character, String>();
	private String[] rows;

	public ShapedRecipe(ItemStack result) {
		this.result = result.clone();
	}

	public ItemStack getResult() {
		return result.clone();
	}

	public ShapedRecipe shape(String... rows) {
		this.rows = rows.clone();
		return this;
	}

	public ShapedRecipe setIngredient(char key, Material ingredient) {
		return setIngredient(key, ingredient, 0);
	}

	public ShapedRecipe setIngredient(char key, Material ingredient, int data) {
		ingredients.put(key, ingredient + ":" + data);
		return this;
	}

	@Override
	public String toString() {
		return String.join("/", rows) + " " + ingredients;
	}
}
