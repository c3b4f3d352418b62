// Stand-in for a Bukkit player: a command sender holding the permissions it joined with.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	public Player(String name, Set<String> permissions) {
		super(name, permissions);
	}
}
