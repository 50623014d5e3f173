// Stand-in for the Bukkit server's command, as declared in plugin.yml.
package org.bukkit.command;

public class Command {
	private final String name;
	private final String usage;
	private CommandExecutor executor;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor; when it returns false the sender gets the usage, as Bukkit does. */
	public void execute(CommandSender sender, String label, String[] args) {
		if (!executor.onCommand(sender, this, label, args)) {
			// An empty usage is still sent here; Bukkit sends none.
			sender.sendMessage(usage.replace("<command>", label));
		}
	}
}
