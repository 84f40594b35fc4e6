// Stand-in for the Bukkit API, which no registry here serves: only what this plug-in and the stand-in server use.
package org.bukkit.command;

/** The command handed to onCommand; the plug-in reads only the label it gets beside it. */
public class Command {
}
