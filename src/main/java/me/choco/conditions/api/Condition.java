/*
 * Lists the conditions PlayerStatus can set on and remove from a player.
 */
package me.choco.conditions.api;

public enum Condition {

	BLEEDING, INFECTION, VACCINATED, FOOD_POISONING, FROSTBITE, MYSTOPHOBIA, HUNGRY, ARACHNOPHOBIA, MALARIA, SLIMED;
}
