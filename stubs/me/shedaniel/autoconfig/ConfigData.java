// AutoConfig stand-in.
package me.shedaniel.autoconfig;

/**
 * No validatePostLoad hook here, unlike AutoConfig.
 */
public interface ConfigData { }
